package com.Evreza.soccertips;

import android.content.Context;

import java.util.Arrays;

public class ListHelper {

	// The position of the context's own class name in the string array called name, -1 where it is
	// not listed.
	public int lookup(Context context, String name) {
		int arrayId = context.getResources().getIdentifier(name, "array", context.getPackageName());
		String[] entries = context.getResources().getStringArray(arrayId);
		return Arrays.asList(entries).indexOf(context.getClass().getName());
	}

}
