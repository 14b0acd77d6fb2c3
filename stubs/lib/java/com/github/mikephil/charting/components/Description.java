// Stand-in for MPAndroidChart's Description: only what this app calls.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
