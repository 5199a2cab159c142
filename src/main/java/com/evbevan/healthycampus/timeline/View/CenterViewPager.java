package com.evbevan.healthycampus.timeline.View;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that, once enableCenterLockOfChilds is called, keeps the current page in the
 * middle with part of each neighbour showing beside it.
 */
public class CenterViewPager extends ViewPager {
	/** Share of the width left on each side for the neighbouring pages. */
	private static final float SIDE = 0.15f;

	private boolean centerLock;

	public CenterViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void enableCenterLockOfChilds() {
		centerLock = true;
		setClipChildren(false);
		setClipToPadding(false);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (centerLock) {
			int side = (int) (MeasureSpec.getSize(widthMeasureSpec) * SIDE);
			if (getPaddingLeft() != side || getPaddingRight() != side) {
				setPadding(side, getPaddingTop(), side, getPaddingBottom());
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
