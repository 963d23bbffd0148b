/*
 * Robolectric tests of a page's WebView behaviour: which activity launches, what each page loads
 * at start or from an intent extra, the refresh item and its progress spinner, back through
 * history, downloads and restoring saved history. Each test builds its own activity, and webViewOf
 * reads the Robolectric shadow of the page's webView1.
 */
package com.Evreza.soccertips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PageTest {

	/**
	 * Intent extra holding a path that the page loads from its own asset folder.
	 */
	private static final String PAGE_EXTRA = "com.Evreza.soccertips.NAVIGATION_PAGE";

	private static ShadowWebView webViewOf(Activity page) {
		return shadowOf((WebView) page.findViewById(R.id.webView1));
	}

	@Test
	public void launcherPageOpensWithBarAndStartContent() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		// The launcher entry resolves to Custompage394574.
		assertEquals(Custompage394574.class.getName(), launcher.activityInfo.name);

		Custompage394574 page = Robolectric.buildActivity(Custompage394574.class).setup().get();
		assertNotNull(page.getSupportActionBar());
		// The start URL comes from the Custompage394574_webview_content string.
		assertEquals(page.getString(R.string.Custompage394574_webview_content), webViewOf(page).getLastLoadedUrl());
	}

	@Test
	public void otherPagesLoadTheirOwnStartContent() {
		// Each page starts at index.html in an asset folder named after its class.
		assertEquals("file:///android_asset/Custompage394577/index.html",
				webViewOf(Robolectric.buildActivity(Custompage394577.class).setup().get()).getLastLoadedUrl());
		assertEquals("file:///android_asset/Custompage394580/index.html",
				webViewOf(Robolectric.buildActivity(Custompage394580.class).setup().get()).getLastLoadedUrl());
		assertEquals("file:///android_asset/Custompage394583/index.html",
				webViewOf(Robolectric.buildActivity(Custompage394583.class).setup().get()).getLastLoadedUrl());
	}

	@Test
	public void pageExtraLoadsThatAssetAndAnEmptyOneTheStartContent() {
		Intent named = new Intent().putExtra(PAGE_EXTRA, "/tips.html");
		Activity page = Robolectric.buildActivity(Custompage394574.class, named).setup().get();
		assertEquals("file:///android_asset/Custompage394574/tips.html", webViewOf(page).getLastLoadedUrl());

		// An empty extra counts as none, so index.html loads.
		Intent empty = new Intent().putExtra(PAGE_EXTRA, "");
		page = Robolectric.buildActivity(Custompage394574.class, empty).setup().get();
		assertEquals("file:///android_asset/Custompage394574/index.html", webViewOf(page).getLastLoadedUrl());
	}

	@Test
	public void refreshReloadsAndShowsTheSpinnerWhileLoading() {
		// Only create has run, so the menu does not exist yet.
		ActivityController<Custompage394574> controller = Robolectric.buildActivity(Custompage394574.class).create();
		ShadowWebView webView = webViewOf(controller.get());
		// Progress before the menu exists is ignored.
		webView.getWebChromeClient().onProgressChanged(null, 10);
		assertFalse(controller.get().showProgressOnMenu);

		// The rest of the lifecycle builds the menu, and with it refreshItem, which is read by
		// reflection below.
		controller.start().postCreate(null).resume().visible();
		MenuItem refresh = ReflectionHelpers.getField(controller.get(), "refreshItem");
		assertTrue(shadowOf(controller.get()).clickMenuItem(R.id.refresh));
		// Each refresh click reloads once.
		assertEquals(1, webView.getReloadInvocations());
		// Progress below 100 puts a spinner on the refresh item; 100 takes it off.
		webView.getWebChromeClient().onProgressChanged(null, 40);
		assertNotNull(refresh.getActionView());
		webView.getWebChromeClient().onProgressChanged(null, 100);
		assertNull(refresh.getActionView());
	}

	@Test
	public void backStepsThroughHistoryThenLeaves() {
		Activity page = Robolectric.buildActivity(Custompage394574.class).setup().get();
		// With history, back is consumed by one goBack and the page stays.
		webViewOf(page).setCanGoBack(true);
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, webViewOf(page).getGoBackInvocations());
		assertFalse(page.isFinishing());

		// Without history the key goes to the activity, which finishes. Both down and up are sent
		// because default back handling acts on the key up, and goBack is not called again.
		webViewOf(page).setCanGoBack(false);
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, webViewOf(page).getGoBackInvocations());
		assertTrue(page.isFinishing());
	}

	@Test
	public void downloadLinkOpensAViewIntent() {
		Activity page = Robolectric.buildActivity(Custompage394574.class).setup().get();
		// Only the URL matters here: it becomes the data of an ACTION_VIEW intent.
		webViewOf(page).getDownloadListener().onDownloadStart("http://localhost/tips.pdf", "", "", "application/pdf", 1);
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://localhost/tips.pdf"), view.getData());
	}

	@Test
	public void recreationRestoresTheSavedHistory() {
		ActivityController<Custompage394574> first = Robolectric.buildActivity(Custompage394574.class).setup();
		// The page has since moved on to another asset.
		webViewOf(first.get()).pushEntryToHistory("file:///android_asset/Custompage394574/tips.html");
		Bundle saved = new Bundle();
		// saveInstanceState stores the WebView history that setup(saved) passes to the new
		// activity.
		first.saveInstanceState(saved);

		Activity page = Robolectric.buildActivity(Custompage394574.class).setup(saved).get();
		// The restored page stands, and the start content is not loaded over it.
		assertEquals("file:///android_asset/Custompage394574/tips.html", webViewOf(page).getLastLoadedUrl());
	}

}
