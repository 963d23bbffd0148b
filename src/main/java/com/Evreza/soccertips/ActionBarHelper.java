/*
 * Static helpers that each page activity calls to set up its ActionBarSherlock bar; none of them
 * keeps state. getActionBarStyle reads the app colour that applyActionBarStyle and
 * refreshActionBar paint as the bar background. configureActionBar adds the page list, and
 * addMenuItems with handleMenuItem supply the About entry.
 */
package com.Evreza.soccertips;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public class ActionBarHelper {

	public static int getActionBarStyle(Context context) {
		return context.getResources().getColor(R.color.actionbar_color);
	}

	// Where page is listed, the bar shows the list of pages with that page selected; choosing
	// another one starts its activity and puts the selection back on page.
	public static void configureActionBar(final ActionBar actionBar, boolean homeAsUp, final int page) {
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		// A negative page, such as the -1 that ListHelper.lookup gives for an unlisted class,
		// keeps only the up setting.
		if (page < 0) {
			return;
		}
		final Context context = actionBar.getThemedContext();
		// Titles come from list_titles and class names from list at the same position, so both
		// arrays must keep one order and length.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.list_titles,
				R.layout.sherlock_spinner_item);
		adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
				// Setting the selection back to page may call here again; this check keeps that
				// from starting anything.
				if (itemPosition != page) {
					Intent intent = new Intent();
					intent.setClassName(context, context.getResources().getStringArray(R.array.list)[itemPosition]);
					context.startActivity(intent);
					actionBar.setSelectedNavigationItem(page);
				}
				return true;
			}
		});
		actionBar.setSelectedNavigationItem(page);
	}

	public static void applyActionBarStyle(Activity activity, ActionBar actionBar, int style) {
		refreshActionBar(actionBar, style);
	}

	public static void refreshActionBar(ActionBar actionBar, int style) {
		// A new drawable is set on each call, so any background set in between is replaced.
		actionBar.setBackgroundDrawable(new ColorDrawable(style));
	}

	public static void addMenuItems(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.about_menu, menu);
	}

	/**
	 * Any other item returns false, so the page's own handling runs.
	 */
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			return true;
		}
		return false;
	}

}
