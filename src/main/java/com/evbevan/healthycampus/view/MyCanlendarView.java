/*
 * Draws a seven-column grid for one month: the first row holds the weekday names, and day d sits
 * in cell offset + d − 1 counted from the second row. Here offset is the number of blanks before
 * day 1. The month field stays on day 1 of the shown month, and selected and today are compared
 * against it, so each is marked only while its month is shown. A finished touch maps back to a
 * cell, updates selected, redraws and calls the listener.
 */
package com.evbevan.healthycampus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * A month calendar drawn in code: a row of weekday names (Sunday first) and the days of the
 * month. Tapping a day selects it and reports it; clickLeftMonth / clickRightMonth change month.
 */
public class MyCanlendarView extends View {
	private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

	public interface OnItemClickListener {
		void OnItemClick(Date date);
	}

	private OnItemClickListener onItemClickListener;
	/** The first day of the month shown. */
	private final Calendar month = Calendar.getInstance();
	/**
	 * Captured at construction, so the today mark does not move past midnight while the view
	 * lives.
	 */
	private final Calendar today = Calendar.getInstance();
	/**
	 * Starts as the current date, and the selected style is checked first, so today is drawn as
	 * selected until the user taps another day.
	 */
	private Calendar selected = Calendar.getInstance();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float rowHeight;

	public MyCanlendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		rowHeight = 40 * density;
		paint.setTextSize(14 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		month.set(Calendar.DAY_OF_MONTH, 1);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	public void clickLeftMonth() {
		month.add(Calendar.MONTH, -1);
		invalidate();
	}

	public void clickRightMonth() {
		month.add(Calendar.MONTH, 1);
		invalidate();
	}

	/** Empty cells before day 1 in its week. */
	private int firstOffset() {
		// With month on day 1, a month that starts on a Wednesday gives 4 − 1 = 3 blank cells.
		return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Seven rows: one for the names plus six, the most weeks any month spans. A 31-day month
		// starting on Saturday needs 6 + 31 = 37 cells, which is six rows.
		int height = (int) (rowHeight * 7);
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cellWidth = getWidth() / 7f;
		float textOffset = (paint.descent() + paint.ascent()) / 2;
		paint.setColor(Color.GRAY);
		for (int i = 0; i < 7; i++) {
			canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), rowHeight / 2 - textOffset, paint);
		}
		int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		int offset = firstOffset();
		for (int day = 1; day <= days; day++) {
			int cell = offset + day - 1;
			float x = cellWidth * (cell % 7 + 0.5f);
			float y = rowHeight * (cell / 7 + 1.5f);
			if (isDay(selected, day)) {
				paint.setColor(Color.parseColor("#3FD1E6"));
				canvas.drawCircle(x, y, Math.min(cellWidth, rowHeight) * 0.4f, paint);
				paint.setColor(Color.WHITE);
			} else if (isDay(today, day)) {
				paint.setColor(Color.RED);
			} else {
				paint.setColor(Color.DKGRAY);
			}
			canvas.drawText(String.valueOf(day), x, y - textOffset, paint);
		}
	}

	private boolean isDay(Calendar cal, int day) {
		return cal.get(Calendar.YEAR) == month.get(Calendar.YEAR)
				&& cal.get(Calendar.MONTH) == month.get(Calendar.MONTH)
				&& cal.get(Calendar.DAY_OF_MONTH) == day;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int col = (int) (event.getX() / (getWidth() / 7f));
			int row = (int) (event.getY() / rowHeight) - 1;
			// A touch in column 2 of the first day row, in a month with offset 3, gives 0·7 + 2 −
			// 3 + 1 = 0, a blank cell that the check below rejects.
			int day = row * 7 + col - firstOffset() + 1;
			if (row >= 0 && col < 7 && day >= 1 && day <= month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
				selected = (Calendar) month.clone();
				selected.set(Calendar.DAY_OF_MONTH, day);
				invalidate();
				if (onItemClickListener != null) {
					onItemClickListener.OnItemClick(selected.getTime());
				}
			}
		}
		return true;
	}
}
