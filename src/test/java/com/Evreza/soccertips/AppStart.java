package com.Evreza.soccertips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import com.actionbarsherlock.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

// The start: does the host's part. It resolves the package's launcher activity, starts it under
// Robolectric and prints what it shows. Run it with: mvn -B -q test -Dtest=AppStart
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
		main.setClassName(context, launcher.activityInfo.name);
		Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity page = Robolectric.buildActivity(type, main).setup().get();

		System.out.println("Page: " + page.getTitle() + " (" + launcher.activityInfo.name + ")");
		WebView webView = (WebView) page.findViewById(R.id.webView1);
		System.out.println("WebView loaded: " + shadowOf(webView).getLastLoadedUrl());
		Spinner pages = findSpinner(page.getWindow().getDecorView());
		for (int i = 0; i < pages.getCount(); i++) {
			String mark = i == pages.getSelectedItemPosition() ? "* " : "  ";
			System.out.println("Page list: " + mark + pages.getItemAtPosition(i));
		}
		// The menu that the page built at start, as ActionBarSherlock holds it.
		Menu menu = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mSherlock"), "mMenu");
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("Menu: " + menu.getItem(i).getTitle());
		}
	}

	// The action bar's page list is the one Spinner in the window.
	private static Spinner findSpinner(View view) {
		if (view instanceof Spinner) {
			return (Spinner) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Spinner found = findSpinner(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

}
