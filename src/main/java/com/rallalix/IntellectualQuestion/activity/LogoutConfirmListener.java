/*
 * Positive-button handler of the logout alert. It reaches the settings activity through the stored
 * login listener and calls clearAuth.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener{
	
	final LoginClickListener loginListener;
	
	LogoutConfirmListener(LoginClickListener loginListener){
		this.loginListener=loginListener;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		loginListener.settingActivity.clearAuth();		
	}

}
