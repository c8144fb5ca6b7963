// Stand-in for the feng (mmad) ad SDK: takes the app's settings and loads no ads.
package cn.android.vip.feng.ui;

import android.content.Context;
import android.view.ViewGroup;

public class DevInstance {
	private static final DevInstance INSTANCE = new DevInstance();

	public static DevInstance getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context, String uid, String key) {
	}

	public void setDownProgressStyle(int style) {
	}

	public void setTestMode(boolean testMode) {
	}

	public void setScoreRemind(boolean remind) {
	}

	/** There is no ad to put into the container, so it is left as it is. */
	public void loadInterDev(int type, int position, ViewGroup container) {
	}

	public void finalize(Context context) {
	}
}
