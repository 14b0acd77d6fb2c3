// Stand-in for MPAndroidChart's Highlight: only what this app calls.
package com.github.mikephil.charting.highlight;

/** A selected point; this stand-in selects none, the type exists for the listener. */
public class Highlight {
}
