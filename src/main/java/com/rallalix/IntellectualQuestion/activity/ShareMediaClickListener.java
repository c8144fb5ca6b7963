/*
 * Maps a tapped login button to a share platform and starts OAuth through the screen. The back
 * text closes the screen instead.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.rallalix.puzzlezhentan.R;

final class ShareMediaClickListener implements View.OnClickListener {
	private SHARE_MEDIA selectedMedia;
	final ShareLoginView view;

	ShareMediaClickListener(ShareLoginView view) {
		this.view = view;
	}

	@Override
	public void onClick(View view) {
		// The parameter shadows the field, so this.view is the screen and view is the tapped
		// button.
		switch (view.getId()) {
		case R.id.login_qzone:
			selectedMedia = SHARE_MEDIA.QZONE;
			break;
		case R.id.login_tencent:
			selectedMedia = SHARE_MEDIA.TENCENT;
			break;
		case R.id.login_back_txt:
			this.view.finish();
			return;
		}
		// The choice is kept in a field, so an id outside these cases passes on the platform
		// chosen last, or null if none was chosen yet.
		this.view.doOauth(selectedMedia);
	}
}
