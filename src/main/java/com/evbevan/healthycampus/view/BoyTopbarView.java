/*
 * Custom title bar that inflates the public_top_bar layout into itself and offers setters for the
 * title, right-hand text, left and right icons, bottom divider and background. The constructor
 * reads the TopBar styled attributes into fields first, because init then applies them to the
 * freshly inflated views. Clicks on the left icon, right text and right icon all go through one
 * onClick, which dispatches to optional listeners; a left-icon click with no listener set finishes
 * the hosting Activity.
 */
package com.evbevan.healthycampus.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbevan.healthycampus.R;

/**
 * 自定义topbar
 */
public class BoyTopbarView extends LinearLayout implements View.OnClickListener {
	private LinearLayout ll_top_bar;
	private RelativeLayout rl_bg;
	private TextView tv_left, tv_right, tv_title;
	private ImageView iv_left, iv_right;
	/** 右边的Tv文字 */
	private String right_tv_string;
	/** 控件资源 */
	private int left_iv_res, right_iv_res;
	/**
	 * Obtained by casting the constructor's context, so the bar must be created with an Activity
	 * context or init throws ClassCastException.
	 */
	private Activity activity;
	/** 各控件的点击事件监听 */
	private OnLeftIvClickListener onLeftIvClickListener;
	private OnRightTvClickListener onRightTvClickListener;
	private OnRightIvClickListener onRightIvClickListener;

	/** 设置左边ImageView点击事件 */
	public void setOnLeftIvClickListener(OnLeftIvClickListener onLeftIvClickListener) {
		this.onLeftIvClickListener = onLeftIvClickListener;
	}

	/** 设置右边TextView的点击事件 */
	public void setOnRightTvClickListener(OnRightTvClickListener onRightTvClickListener) {
		this.onRightTvClickListener = onRightTvClickListener;
	}

	/** 设置右边ImageView的点击事件 */
	public void setOnRightIvClickListener(OnRightIvClickListener onRightIvClickListener) {
		this.onRightIvClickListener = onRightIvClickListener;
	}

	/** 设置右边Tv文字 */
	public void setRightTvText(String rightString) {
		tv_right.setText(rightString);
	}

	/** 设置Title文字 */
	public void setTitle(String title) {
		tv_title.setText(title);
	}

	/** 隐藏左边ImageView */
	public void setLeftImgInVisible() {
		iv_left.setVisibility(View.GONE);
	}

	/** 显示左边ImageView */
	public void setLeftImgVisible() {
		iv_left.setVisibility(View.VISIBLE);
	}

	/** 隐藏右边ImageView */
	public void setRightImgInVisible() {
		iv_right.setVisibility(View.GONE);
	}

	/** 显示右边ImageView */
	public void setRightImgVisible() {
		iv_right.setVisibility(View.VISIBLE);
	}

	/** 设置LeftImg图片 */
	public void setLeftImgRes(int imgRes) {
		iv_left.setImageResource(imgRes);
	}

	/** 设置RightImg图片 */
	public void setRightImgRes(int imgRes) {
		iv_right.setImageResource(imgRes);
	}

	/** 获取右边ImageView */
	public ImageView getRightImageView() {
		return iv_right;
	}

	/**
	 * Bottom divider, looked up in init; hideLine and showLine rely on the constructor having run.
	 */
	private View line;

	/** 隐藏底部分割线 */
	public void hideLine() {
		line.setVisibility(View.GONE);
	}

	/** 显示底部分割线 */
	public void showLine() {
		line.setVisibility(View.VISIBLE);
	}

	private int bgColor;
	private View view;

	/** 设置标题字体颜色 */
	public void setTitleColor(String colorString) {
		// Color.parseColor expects a string like "#333333" or "#AARRGGBB" and throws
		// IllegalArgumentException on anything it cannot parse.
		tv_title.setTextColor(Color.parseColor(colorString));
	}

	/** 设置左边图片以及其颜色 */
	public void setLeftImg222(int resId, String color) {
		iv_left.setImageResource(resId);
		// SRC_IN paints the given color only where the icon has pixels, so the icon's shape and
		// transparency are kept.
		iv_left.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
	}

	/** 设置该控件背景颜色 */
	public void setBgColor(int colorRes) {
		// The argument is used directly as an ARGB color value, for example 0xFF2196F3, so a color
		// resource id has to be resolved to its value first.
		rl_bg.setBackgroundColor(colorRes);
	}

	private String image_name;

	public BoyTopbarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 获取声明好的资源
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
		// 获取右边Tv的文本
		right_tv_string = typedArray.getString(R.styleable.TopBar_barRightText);
		// 获取该图片的名字
		image_name = typedArray.getString(R.styleable.TopBar_imageName);
		// 获取左边ImageView的资源
		left_iv_res = typedArray.getResourceId(R.styleable.TopBar_leftImage, 0);
		// 获取右边ImageView的资源
		right_iv_res = typedArray.getResourceId(R.styleable.TopBar_rightImage, 0);
		// Every attribute is read before this call, as the TypedArray must not be used after
		// recycle.
		typedArray.recycle(); // 回收资源
		init(context); // 界面初始化
	}

	/** 界面初始化 */
	private void init(Context context) {
		activity = (Activity) context;
		// Inflated without a parent; addView below supplies MATCH_PARENT width and WRAP_CONTENT
		// height for the inflated root.
		view = LayoutInflater.from(context).inflate(R.layout.public_top_bar, null);

		ll_top_bar = (LinearLayout) view.findViewById(R.id.ll_top_bar);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_left = (TextView) view.findViewById(R.id.tv_left);
		tv_right = (TextView) view.findViewById(R.id.tv_right);
		rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);

		iv_left = (ImageView) view.findViewById(R.id.iv_left);
		iv_right = (ImageView) view.findViewById(R.id.iv_right);
		line = view.findViewById(R.id.line);
		// 注册点击事件
		tv_right.setOnClickListener(this);
		iv_left.setOnClickListener(this);
		iv_right.setOnClickListener(this);

		// If barRightText was not set in XML, the string is null and the right text shows empty.
		tv_right.setText(right_tv_string);
		// 根据ID设置左边ImageView图片
		if (left_iv_res != 0) {
			// Zero is the default passed to getResourceId, meaning the attribute was absent, so
			// the image from the layout is kept.
			iv_left.setImageResource(left_iv_res);
		}
		// 根据ID设置右边ImageView图片
		if (right_iv_res != 0) {
			iv_right.setImageResource(right_iv_res);
		}
		// 添加当前视图到LinearLayout当中
		addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onClick(View view) {
		// Only the three views registered in init reach here; tv_left has no click listener.
		switch (view.getId()) {
		case R.id.iv_left:
			if (onLeftIvClickListener != null) {
				onLeftIvClickListener.leftIvClick();
			} else {
				// Without a listener, the left icon acts as a back button.
				activity.finish(); // 设置默认点击事件
			}
			break;
		case R.id.tv_right:
			if (onRightTvClickListener != null) {
				onRightTvClickListener.rightTvClick();
			}
			break;
		case R.id.iv_right:
			if (onRightIvClickListener != null) {
				onRightIvClickListener.rightIvClick();
			}
			break;
		}
	}

	/** 左边ImageView点击事件 */
	public interface OnLeftIvClickListener {

		void leftIvClick();
	}

	/** 右边的TextView点击事件 */
	public interface OnRightTvClickListener {

		void rightTvClick();
	}

	/** 右边ImageView点击事件 */
	public interface OnRightIvClickListener {

		void rightIvClick();
	}
}
