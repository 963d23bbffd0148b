// Stand-in for the app's hook to an analytics service, which this project does not have: it only
// logs the page viewed.
package com.Evreza.soccertips;

import android.app.Activity;
import android.util.Log;

public class AnalyticsHelper {

	public static void init(Activity activity) {
		Log.i("AnalyticsHelper", "page viewed: " + activity.getClass().getSimpleName());
	}

}
