// Stand-in for MPAndroidChart 2.x's LineChart: a view that draws its left axis, x labels, lines, values and description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class LineChart extends View implements LineDataProvider {

    private static final int Y_LABELS = 6;

    private final ChartAnimator mAnimator = new ChartAnimator();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mFormat = new DecimalFormat("0.#");
    private LineChartRenderer mRenderer;
    private LineData mData;
    private String mDescription;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /** The one caller switches the right axis off; the chart draws none. */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    // The stand-in neither zooms nor drags, so these switches only confirm that.
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setRenderer(LineChartRenderer renderer) {
        mRenderer = renderer;
    }

    public void setDescription(String desc) {
        mDescription = desc;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    /**
     * Unlike MPAndroidChart, which maps values through a Transformer, this stub spaces x indexes
     * evenly. For example, 5 labels in a rect from 20 to 120 put index 2 at 20 + 100 * 2 / 4 = 70.
     */
    @Override
    public float getPixelX(int xIndex) {
        RectF r = mViewPortHandler.getContentRect();
        int n = mData.getXVals().size();
        return n < 2 ? r.centerX() : r.left + r.width() * xIndex / (n - 1);
    }

    @Override
    public float getPixelY(float value) {
        RectF r = mViewPortHandler.getContentRect();
        return mYMax == mYMin ? r.centerY() : r.bottom - r.height() * (value - mYMin) / (mYMax - mYMin);
    }

    @Override
    protected void onDraw(Canvas c) {
        // With no data this stub draws nothing, whereas MPAndroidChart draws its no-data text
        // instead.
        if (mData == null) {
            return;
        }
        // the range: the left axis' own, or the data's where it was not given
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                mYMin = Math.min(mYMin, e.getVal());
                mYMax = Math.max(mYMax, e.getVal());
            }
        }
        // Unset limits leave the data's exact range here, whereas MPAndroidChart pads it by 10%
        // above and below by default.
        if (!Float.isNaN(mAxisLeft.getAxisMinValue())) mYMin = mAxisLeft.getAxisMinValue();
        if (!Float.isNaN(mAxisLeft.getAxisMaxValue())) mYMax = mAxisLeft.getAxisMaxValue();

        float d = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(mAxisLeft.getTextSize() * d);
        float yLabelWidth = 0;
        for (int i = 0; i < Y_LABELS; i++) {
            yLabelWidth = Math.max(yLabelWidth, mPaint.measureText(mFormat.format(yLabel(i))));
        }
        mPaint.setTextSize(mXAxis.getTextSize() * d);
        float line = mPaint.getFontSpacing();
        float left = yLabelWidth + 10 * d;
        float right = getWidth() - 15 * d;
        float bottom = getHeight() - 2 * line - 5 * d;
        mViewPortHandler.setContentRect(left, 15 * d, right, bottom);

        // the left axis line
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(d);
        c.drawLine(left, 15 * d, left, bottom, mPaint);

        mRenderer.drawData(c);
        mRenderer.drawValues(c);

        // x labels along the bottom, y labels left of the axis, the description in the bottom right corner
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mData.getXVals().size(); i++) {
            c.drawText(mData.getXVals().get(i), getPixelX(i), bottom + line, mPaint);
        }
        mPaint.setColor(mAxisLeft.getTextColor());
        mPaint.setTextSize(mAxisLeft.getTextSize() * d);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < Y_LABELS; i++) {
            c.drawText(mFormat.format(yLabel(i)), left - 5 * d, getPixelY(yLabel(i)) + mPaint.getTextSize() / 3, mPaint);
        }
        if (mDescription != null) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(9 * d);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(mDescription, right, getHeight() - 5 * d, mPaint);
        }
    }

    /**
     * MPAndroidChart rounds the label step to a round number, but this stub splits the range
     * evenly, so 0 to 7 gives 0, 1.4, 2.8, 4.2, 5.6 and 7.
     */
    private float yLabel(int i) {
        return mYMin + (mYMax - mYMin) * i / (Y_LABELS - 1);
    }
}
