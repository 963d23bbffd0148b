/*
 * Robolectric tests that the About menu item opens a dialog and that other items fall through to
 * the page.
 */
package com.Evreza.soccertips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void aboutShowsTheAppNameAndVersion() {
		Custompage394577 page = Robolectric.buildActivity(Custompage394577.class).setup().get();
		// clickMenuItem returns true only when some handler takes the item.
		assertTrue(shadowOf(page).clickMenuItem(R.id.about));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Soccer Tips", shadowOf(dialog).getTitle().toString());
		// The expected text is about_version filled with the package's version name, so changing
		// that version breaks this check.
		assertEquals("Version 1.0", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void otherItemsAreLeftToThePage() {
		Custompage394574 page = Robolectric.buildActivity(Custompage394574.class).setup().get();
		// Home is not taken by handleMenuItem, while refresh is handled by the page: it reloads
		// once and opens no dialog.
		assertFalse(shadowOf(page).clickMenuItem(android.R.id.home));
		assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
		assertEquals(1, shadowOf((WebView) page.findViewById(R.id.webView1)).getReloadInvocations());
		assertNull(ShadowDialog.getLatestDialog());
	}

}
