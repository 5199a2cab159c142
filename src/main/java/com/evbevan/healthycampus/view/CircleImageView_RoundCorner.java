package com.evbevan.healthycampus.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * An image card: type 0 draws it as a circle, type 1 with rounded corners.
 */
public class CircleImageView_RoundCorner extends CircleImageView {
	public static final int TYPE_CIRCLE = 0;
	public static final int TYPE_ROUND = 1;

	private int type = TYPE_CIRCLE;
	private final float radius;

	public CircleImageView_RoundCorner(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 8 * context.getResources().getDisplayMetrics().density;
	}

	public void setType(int type) {
		this.type = type;
		invalidate();
	}

	@Override
	protected void addClip(Path path, int width, int height) {
		if (type == TYPE_ROUND) {
			path.addRoundRect(new RectF(0, 0, width, height), radius, radius, Path.Direction.CW);
		} else {
			super.addClip(path, width, height);
		}
	}
}
