// Stand-in for the youmi video SDK: its player screen; there is no video to play, so it closes.
package net.slidingmenu.tools.video;

import android.app.Activity;
import android.os.Bundle;

public class VideoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
