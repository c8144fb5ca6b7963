// Stand-in for the Waps points-wall SDK: receives the balance after a get, award or spend.
package com.zlh.IQ;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
