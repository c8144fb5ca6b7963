/*
 * Shows a WebView with JavaScript enabled and loads one fixed web page into it as soon as the
 * activity is created.
 */
package com.rallalix.IntellectualQuestion.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.rallalix.puzzlezhentan.R;

public class AdsOfBaiDuActivity extends InterAdActivity {
	private WebView webView = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ads_of_baidu_layout);
		webView = (WebView)findViewById(R.id.webView);
		// Both JavaScript settings are applied before loadUrl so the page's scripts, and any
		// windows they open, work from the first load.
		webView.getSettings().setJavaScriptEnabled(true);  
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  
		webView.loadUrl("http://m.baidu.com/app?action=content&uid=0&from=2001a&ssid=0&bd_page_type=1&pu=sz@1320_1001,ta@iphone_2_4.1_3_537,at@1,gt@111111_0_0&itj=app_a#docid=6404073&f=topupsoft@1@1&sample=ab_topupsoft_0");
		
	}
	
	
}
