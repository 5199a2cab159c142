// Stand-in for MPAndroidChart 2.x's LineChartRenderer: draws each line with its circles, and each entry's value through drawValue.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

public class LineChartRenderer {

    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    private static final float CIRCLE_RADIUS = 4f * DENSITY;

    protected LineDataProvider mChart;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final ValueFormatter mValueFormatter = new ValueFormatter() {
        private final DecimalFormat mFormat = new DecimalFormat("0.#");

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return mFormat.format(value);
        }
    };

    /** The animator is not kept: the app starts no animation. */
    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStrokeWidth(DENSITY);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(9f * DENSITY);
    }

    public void drawData(Canvas c) {
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = mChart.getPixelX(entries.get(i).getXIndex());
                float y = mChart.getPixelY(entries.get(i).getVal());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            c.drawPath(path, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float x = mChart.getPixelX(e.getXIndex());
                float y = mChart.getPixelY(e.getVal());
                mRenderPaint.setColor(set.getCircleColor());
                c.drawCircle(x, y, CIRCLE_RADIUS, mRenderPaint);
                mRenderPaint.setColor(set.getCircleColorHole());
                c.drawCircle(x, y, CIRCLE_RADIUS / 2, mRenderPaint);
            }
        }
    }

    /** Each value is placed just above its circle. */
    public void drawValues(Canvas c) {
        List<ILineDataSet> sets = mChart.getLineData().getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getEntries()) {
                // MPAndroidChart draws values in the data set's value colour, black by default,
                // through the set's own formatter. This stub uses the line colour and always
                // "0.#", so 7.25 shows as 7.2.
                drawValue(c, mValueFormatter, e.getVal(), e, i, mChart.getPixelX(e.getXIndex()),
                        mChart.getPixelY(e.getVal()) - CIRCLE_RADIUS * 1.75f, sets.get(i).getColor());
            }
        }
    }

    public void drawValue(Canvas c, ValueFormatter formatter, float value, Entry entry,
                          int dataSetIndex, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(formatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler), x, y, mValuePaint);
    }
}
