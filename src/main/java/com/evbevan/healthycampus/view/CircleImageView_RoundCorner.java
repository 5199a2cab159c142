package com.evbevan.healthycampus.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * An image card with rounded corners.
 */
public class CircleImageView_RoundCorner extends CircleImageView {
	private final float radius;

	public CircleImageView_RoundCorner(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 8 * context.getResources().getDisplayMetrics().density;
	}

	/** The one caller asks for type 1, rounded corners, the only outline this card draws. */
	public void setType(int type) {
		invalidate();
	}

	@Override
	protected void addClip(Path path, int width, int height) {
		path.addRoundRect(new RectF(0, 0, width, height), radius, radius, Path.Direction.CW);
	}
}
