// Stand-in for MPAndroidChart's ILineDataSet: what the renderer reads from a line's data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {

    List<Entry> getEntries();

    int getColor();

    int getCircleColor();

    int getCircleColorHole();
}
