// Stand-in for the app's ad-banner layer: ad services are not rebuilt here. LayoutMode.NONE shows no
// banner, so no view is attached and the lifecycle hooks have nothing to forward.
package com.Evreza.soccertips;

import android.app.Activity;
import android.widget.LinearLayout;

public class ActivityLifecycleHelper {

	public static void attachToLayout(Activity activity, LinearLayout layout, LayoutMode mode) {
	}

	public static void onActivityStarted(Activity activity) {
	}

	public static void onActivityStopped(Activity activity) {
	}

	public static void onActivityPaused(Activity activity) {
	}

	public static void onActivityResumed(Activity activity) {
	}

	public static void onActivityDestroyed(Activity activity) {
	}

	public static void onActivityBackPressed(Activity activity) {
	}

}
