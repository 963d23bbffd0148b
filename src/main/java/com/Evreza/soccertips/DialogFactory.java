/*
 * Builds the About dialog: it reads the running package's version name and fills it into the
 * about_version string under the app name, with one OK button that only closes the dialog.
 */
package com.Evreza.soccertips;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

public class DialogFactory {

	// The About dialog: the app's name and its version name.
	public static Dialog create(Activity activity) {
		String versionName;
		try {
			versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(activity.getString(R.string.about_version, versionName))
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}

}
