// Stand-in for the Umeng update SDK: checks nothing and offers no update.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void update(Context context) {
	}
}
