/*
 * Negative-button handler of the logout alert. It does nothing, so the alert simply closes and the
 * user stays signed in.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener{
	
	final LoginClickListener loginListener;
	
	LogoutCancelListener(LoginClickListener loginListener){
		this.loginListener=loginListener;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// 取消时不做处理
	}
}
