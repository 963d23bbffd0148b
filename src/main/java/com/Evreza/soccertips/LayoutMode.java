package com.Evreza.soccertips;

// How ActivityLifecycleHelper attaches its banner to a page's layout; NONE attaches none.
public enum LayoutMode {
	NONE
}
