// Stand-in for MPAndroidChart's YAxis: its range is the one given, or the data's when none is.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float mAxisMinimum = Float.NaN;
    private float mAxisMaximum = Float.NaN;

    public void setAxisMinValue(float min) {
        mAxisMinimum = min;
    }

    /** NaN until set. */
    public float getAxisMinValue() {
        return mAxisMinimum;
    }

    public void setAxisMaxValue(float max) {
        mAxisMaximum = max;
    }

    public float getAxisMaxValue() {
        return mAxisMaximum;
    }

    /** The stand-in draws no limit lines, so there is nothing to put behind the data. */
    public void setDrawLimitLinesBehindData(boolean enabled) {
    }
}
