// Stand-in for MPAndroidChart's AxisBase: the label settings both axes share.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class AxisBase {

    private int mTextColor = Color.BLACK;
    private float mTextSize = 10f;

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** In dp. */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    // The chart draws no grid, no bottom axis line and no right axis, the parts its one caller
    // switches off, so these switches only confirm that.
    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setEnabled(boolean enabled) {
    }
}
