// Stand-in for MPAndroidChart's XAxis: the chart draws its labels along the bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /** BOTTOM, the only position, is where the chart draws the labels. */
    public void setPosition(XAxisPosition position) {
    }
}
