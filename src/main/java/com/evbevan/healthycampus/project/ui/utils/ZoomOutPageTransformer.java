package com.evbevan.healthycampus.project.ui.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks and fades the pages beside the current one. The position is corrected by the pager's
 * left padding, so the centred page stays at full size.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.85f;
	private static final float MIN_ALPHA = 0.5f;

	@Override
	public void transformPage(View page, float position) {
		ViewPager pager = (ViewPager) page.getParent();
		int clientWidth = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
		if (clientWidth > 0) {
			position -= (float) pager.getPaddingLeft() / clientWidth;
		}
		float offset = Math.min(1f, Math.abs(position));
		float scale = 1f - offset * (1f - MIN_SCALE);
		page.setScaleX(scale);
		page.setScaleY(scale);
		page.setAlpha(1f - offset * (1f - MIN_ALPHA));
	}
}
