/*
 * Replaces how the chart library's line renderer draws each point's value label. The entry's data
 * object is turned into a string and parsed as an integer flag, and only flag 1 produces a label.
 * Null or non-integer data makes parseInt throw NumberFormatException.
 */
package com.evbevan.healthycampus.customcontrol;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Build;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MyRender extends LineChartRenderer {

    public MyRender(LineDataProvider chart,ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
    //重写drawValue方法
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void drawValue(Canvas c, ValueFormatter formatter, float value, Entry entry,
			int dataSetIndex, float x, float y, int color) {

		//将圆形变成圆角矩形显示
		//设置背景色
		mValuePaint.setColor(Color.parseColor("#5FD518"));
		//获取data信息中的Data
		int flag = Integer.parseInt(""+entry.getData());
		//进行判断根据不同的条件设置显示
		if (flag == 1) {
			//创建圆角矩形
			RectF oval3 = new RectF(x-40, y-20, x+10, y+5);  
	        // The rounded box spans 50 by 25 pixels, from x-40 to x+10 and y-20 to y+5, and the
	        // text starts at x-15, y-2 inside it. The shared value paint keeps text size 12
	        // afterwards, but its color is reset at the start of each call.
	        c.drawRoundRect(oval3, 10, 10, mValuePaint);
			//设置文字颜色
	        mValuePaint.setColor(Color.parseColor("#ffffff"));
			//设置字号
	        mValuePaint.setTextSize(12);
			//画文字
	        c.drawText(formatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler), x-15, y-2, mValuePaint);
		}
	}
}
