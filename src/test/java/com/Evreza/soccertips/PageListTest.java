/*
 * Robolectric tests of the page list that configureActionBar builds and of the bar colour from
 * getActionBarStyle.
 */
package com.Evreza.soccertips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PageListTest {

	@Test
	public void choosingAnotherPageStartsItAndTheListStaysOnThisPage() {
		Activity page = Robolectric.buildActivity(Custompage394574.class).setup().get();
		// Nothing is started during setup, so the next check sees only the start caused by the
		// list.
		assertNull(shadowOf(page).getNextStartedActivity());

		page.getActionBar().setSelectedNavigationItem(2);
		// Idling the main looper lets any posted selection callback run.
		shadowOf(Looper.getMainLooper()).idle();
		// Position 2 of list names Custompage394580.
		assertEquals(Custompage394580.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, page.getActionBar().getSelectedNavigationIndex());
		// Setting the list back to 0, this page's own entry, starts nothing more.
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void eachPageOpensWithItsOwnEntrySelected() {
		// Each page's selected index is the position of its class in list.
		assertEquals(1, Robolectric.buildActivity(Custompage394577.class).setup().get().getActionBar()
				.getSelectedNavigationIndex());
		assertEquals(2, Robolectric.buildActivity(Custompage394580.class).setup().get().getActionBar()
				.getSelectedNavigationIndex());
		assertEquals(3, Robolectric.buildActivity(Custompage394583.class).setup().get().getActionBar()
				.getSelectedNavigationIndex());
	}

	@Test
	public void barTakesTheAppColourAtCreateAndAgainOnEveryStart() {
		ActivityController<Custompage394574> controller = Robolectric.buildActivity(Custompage394574.class).setup();
		int appColour = controller.get().getResources().getColor(R.color.actionbar_color);
		assertEquals(appColour, barColour(controller.get()));

		controller.get().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// After white is painted over the bar, a stop and restart must paint the app colour again.
		controller.pause().stop().restart().start();
		assertEquals(appColour, barColour(controller.get()));
	}

	// The colour that the bar's container paints behind it.
	private static int barColour(Activity page) {
		// The bar is the platform's own, found by the android action_bar_container id; its
		// background is read from the mBackground field, which assumes a ColorDrawable.
		Object container = page.getWindow().getDecorView().findViewById(
				page.getResources().getIdentifier("action_bar_container", "id", "android"));
		return ((ColorDrawable) ReflectionHelpers.getField(container, "mBackground")).getColor();
	}

}
