// Stand-in for MPAndroidChart's LineDataProvider: the chart's data and where a value lies on its canvas.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {

    LineData getLineData();

    float getPixelX(int xIndex);

    float getPixelY(float value);
}
