// Stand-in for the AdsMogo SDK: the keys one ad network is configured with.
package com.adsmogo.model.obj;

public class Ration {
	public String key;
	public String key2;
}
