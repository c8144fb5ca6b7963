// Stand-in for the zmedia banner SDK: takes the publisher id; there is no ad service to give it to.
package com.zmedia.cn.adview;

import android.content.Context;

public class Manager {

	public static void setPublishID(String id, Context context) {
	}
}
