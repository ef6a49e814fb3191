/*
 * Full-screen web page activity. start() puts a URL into the "web_url" extra, and onCreate reads
 * it back, finishes when it is missing or empty, and otherwise loads HttpConfig.mapUrl(url) into
 * the ProgressWebView. Back presses step through the page history before closing the activity.
 */
package com.privevia.assemble.base;

import app.common.base.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltazo.keyuanbao.R;
import com.privevia.assemble.webview.ProgressWebView;
import net.client.HttpConfig;

public class H5WebviewActivity extends BaseActivity {

	public ProgressWebView webView;
	public String url;

	public static void start(Context context ,String url){
		Intent intent = new Intent(context,H5WebviewActivity.class);
		intent.putExtra("web_url",url);
		context.startActivity(intent);
	}
	
	@Override
	public void onBackPressed() {
		if(webView.canGoBack()) {
			webView.goBack();
		}else {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bm_activity_webview);
		ToastUtil.initStatusBar(this);
		// The view is bound before the early finish() paths below, so onDestroy's
		// webView.destroy() still has a view when no URL was given.
		webView=(ProgressWebView) findViewById(R.id.progressWebview); 
		// 获取请求链接的参数
		Intent intent = this.getIntent();
		if (intent==null) {
			finish();
			return;
		}
		url = intent.getStringExtra("web_url");
		if (TextUtils.isEmpty(url)) {
			finish();
			return;
		}
		webView.loadUrl(HttpConfig.mapUrl(url));
	}

	@Override
	public void onDestroy() {
		// The web view is torn down before super.onDestroy, which is also where BaseActivity
		// unregisters from EventBus.
		webView.destroy();
		super.onDestroy();
	}
	
}
