/*
 * Shows a web page whose header title and address come from the "title" and "url" extras of the
 * launching intent. MyWebViewClient keeps followed links inside this WebView, and the settings
 * enable JavaScript, wide viewport and zoom while turning file access off.
 */
package com.ixvetor.rookie.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvetor.takeout.R;

public class LoadUrlActivity extends Activity {
	
	private WebView webView;
	private TextView titleView;
	
	/**
	 * Returning true after loadUrl tells the WebView the navigation is handled here, so links open
	 * in place instead of in another app.
	 */
	private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	view.loadUrl(url);//show webview
            return true;
        }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loadurl);
		titleView = (TextView)findViewById(R.id.header_title);
		((ImageView)findViewById(R.id.back_btn)).setOnClickListener(new LoadUrlBackListener(this));
		webView = (WebView) findViewById(R.id.webview);
		webView.setWebViewClient(new MyWebViewClient());
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setSupportZoom(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		// A missing "title" extra leaves the header text empty.
		titleView.setText(title);
		
		String url = intent.getStringExtra("url");
		webView.loadUrl(url);
	}

}
