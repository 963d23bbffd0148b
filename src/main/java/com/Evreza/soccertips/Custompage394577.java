/*
 * Shows one web page inside an action-bar activity, choosing it from a navigation extra, saved
 * state or a string resource. onCreate configures the WebView and installs the inner chrome
 * client, navigation client and download listener. While a page loads, the chrome client swaps the
 * refresh menu item for a spinner, sharing refreshItem and showProgressOnMenu with
 * onCreateOptionsMenu. Lifecycle callbacks notify ActivityLifecycleHelper and pause or resume the
 * WebView and cookie syncing. The back key steps through page history before leaving.
 */
package com.Evreza.soccertips;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage394577 extends SherlockActivity {

	/**
	 * Static, so all instances share one helper; onCreate asks it for the "list" entry handed to
	 * the action bar.
	 */
	private static ListHelper listHelper = new ListHelper();
	/**
	 * Null until onCreateOptionsMenu runs, so showProgress, hideProgress and the progress callback
	 * check it before touching the menu.
	 */
	private MenuItem refreshItem;
	/**
	 * -1 means not yet resolved; onCreate fills it from ActionBarHelper and onStart reuses it.
	 */
	int actionBarStyle = -1;
	private int savedIndex = -1;
	boolean enabledFlag = true;
	/**
	 * True while the refresh item shows the spinner, so a rebuilt menu can show it again and each
	 * load swaps the item once.
	 */
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	WebView webView;

	// Invokes a no-argument WebView method by name, ignoring any failure.
	private void invokeWebViewMethod(String name) {
			// Called by reflection so it runs on platform levels where WebView lacks a public
			// method of that name; a missing or failing method is skipped and the page keeps
			// running.
			if (webView != null) {
				try {
					Method method = WebView.class.getMethod(name);
					method.invoke(webView);
				} catch (NoSuchMethodException e) {
						// ignore
				} catch (IllegalAccessException e) {
						// ignore
				} catch (InvocationTargetException e) {
						// ignore
				}
			}
	}

	private class Custompage394577ChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Example: progress 10 sets the flag and shows the spinner, 60 changes nothing, and
			// 100 clears the flag and restores the button. With no menu yet, the flag stays false.
			if (refreshItem != null) {
				if (newProgress < 100 && !showProgressOnMenu) {
					showProgressOnMenu = true;
					showProgress();
				} else if (newProgress == 100 && showProgressOnMenu) {
					showProgressOnMenu = false;
					hideProgress();
				}
			}
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			if (geolocationEnabled) {
				// Grants the origin and asks WebView to retain the grant, so that origin is not
				// prompted again.
				callback.invoke(origin, true, true);
			} else {
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}
		}
	}

	/**
	 * Installing a WebViewClient, even with no overrides, keeps link navigation inside this
	 * WebView instead of handing it to another app.
	 */
	private class Custompage394577WebViewClient extends WebViewClient {
	}

	private class Custompage394577DownloadListener implements DownloadListener {

		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
						long contentLength) {
				// Nothing is saved here: the URL goes to whatever app handles ACTION_VIEW for it,
				// and if none exists the request is dropped.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
						// ignore: no installed app opens this link
				}
		}

	}


	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		setContentView(R.layout.custompage394577);

		if (actionBarStyle == -1) {
			actionBarStyle = ActionBarHelper.getActionBarStyle(this);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.configureActionBar(actionBar, false, listHelper.lookup(this, "list"));
			ActionBarHelper.applyActionBarStyle(this, actionBar, actionBarStyle);
		}

		// Must run before onPause and onResume call CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Custompage394577ChromeClient());
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Custompage394577WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new Custompage394577DownloadListener());

		String pageToRender = "";
		Intent navigationIntent = getIntent();
		if (navigationIntent != null) {
				pageToRender = navigationIntent.getStringExtra("com.Evreza.soccertips.NAVIGATION_PAGE");
		}
		if (pageToRender != null && !pageToRender.equals("")) {
				webView.loadUrl("file:///android_asset/Custompage394577" + pageToRender);
		} else {
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {

						webView.loadUrl(getString(R.string.Custompage394577_webview_content));
				}
		}

		LinearLayout layout = (LinearLayout) findViewById(R.id.contentLayout);

		ActivityLifecycleHelper.attachToLayout(this, layout, LayoutMode.NONE);

		AnalyticsHelper.init(this);
	}

	@Override
	protected Dialog onCreateDialog(int dialogId) {
		// Only dialog id 0 is built here, by DialogFactory; other ids get the default.
		switch (dialogId) {
				case 0:
						return DialogFactory.create(this);
				default:
						return super.onCreateDialog(dialogId);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addMenuItems(inflater, menu);
		// If a load is already in progress when the menu is rebuilt, the spinner is put back at
		// once.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu) {
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroyed(this);
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = true;
		// Back walks page history first and consumes the key; with no history the default key
		// handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue = true;
		switch (item.getItemId()) {
			case R.id.refresh:
				if (webView != null) {
					webView.reload();
				}
				break;
			default:
				if (!ActionBarHelper.handleMenuItem(this, item)) {	
					returnValue = super.onOptionsItemSelected(item);
				}
		}
		return returnValue;
	}

	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onActivityPaused(this);
		super.onPause();
		// The helper is told before the activity pauses; then the WebView pauses and cookie
		// syncing stops until onResume restarts it.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int dialogId, Dialog dialog) {
		super.onPrepareDialog(dialogId, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Mirrors onPause in reverse: the WebView and cookie syncing resume before the helper is
		// told.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onActivityResumed(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the page and history that restoreState in onCreate reads back when no navigation
		// extra is present.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onActivityStarted(this);
		// Reapplies the style resolved in onCreate each time the activity becomes visible.
		ActionBarHelper.refreshActionBar(getSupportActionBar(), actionBarStyle);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onActivityStopped(this);
	}

}
