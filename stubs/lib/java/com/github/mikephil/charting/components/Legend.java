// Stand-in for MPAndroidChart's Legend: only what this app calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
