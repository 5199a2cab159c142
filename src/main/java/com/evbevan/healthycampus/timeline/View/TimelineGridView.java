/*
 * A GridView that builds its own TimelinePresenter to fill itself with timeline cells, and that
 * does not scroll itself. Call registerCellClass before init, because init passes the stored class
 * name and layout id to the new presenter. init sets the column count from the params, initialises
 * the presenter, and adds its adapter. Item taps forward their position to the presenter.
 * setMessageClickListener and getTimelineNow need init to have run first.
 */
package com.evbevan.healthycampus.timeline.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.Presenter.TimelinePresenter;

public class TimelineGridView extends GridView implements AdapterView.OnItemClickListener {
	TimelinePresenter mTimelinePresenter;
	Context mContext;
	String mCellClassName;
	int mResId;
/**
 * @param context -------Context
 */
public TimelineGridView(Context context) {
	super(context);
	mContext = context;
}
/**
 * @param context -------Context
 * @param attrs
 */
public TimelineGridView(Context context, AttributeSet attrs) {
	super(context, attrs);
	mContext = context;
}
/**
 * @param context -------Context
 * @param attrs
 * @param defStyle
 */
public TimelineGridView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
	mContext = context;
}
//增加监听的回调函数
public void setMessageClickListener(TimelineMessageClickListener listener){
	// The presenter exists only after init, so this must be called after init.
	mTimelinePresenter.setMessageClickListener(listener);
}
//下面的方法似乎下面的方法一模一样
public void init(MessageType type, int subType, TimelineParamsBean params, TimelineSuccessListener listener){
	// Same steps as the three-argument init below. The listener argument is not passed on by this
	// body.
	mTimelinePresenter = new TimelinePresenter(mContext, this);
	mTimelinePresenter.registerCellClass(mCellClassName,mResId);
	// The column count is set before the presenter builds its adapter.
	setNumColumns(params.getNumColumns());
	mTimelinePresenter.init(type, subType, params);

	mTimelinePresenter.initAdapter();//这里获得adpter和数据

	mTimelinePresenter.addAdapter();

	setOnItemClickListener(this);
}

public void init(MessageType type, int subType, TimelineParamsBean params){
	mTimelinePresenter = new TimelinePresenter(mContext, this);
	mTimelinePresenter.registerCellClass(mCellClassName,mResId);
	setNumColumns(params.getNumColumns());
	mTimelinePresenter.init(type, subType, params);

	mTimelinePresenter.initAdapter();//这里获得adpter和数据

	mTimelinePresenter.addAdapter();

	setOnItemClickListener(this);
}

//拦截滑动事件,使表格自身不滚动
@Override
public boolean dispatchTouchEvent(MotionEvent ev) {
	// Only move events are swallowed. Down and up still reach the superclass, so a tap (down then
	// up) can still fire onItemClick, while a drag produces no scrolling.
	if(ev.getAction() == MotionEvent.ACTION_MOVE){
		return true;
	}
	return super.dispatchTouchEvent(ev);
}
public void getTimelineNow(){
	mTimelinePresenter.getTimeLine(false);
}
@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	// Forwards the tapped position unchanged.
	mTimelinePresenter.clickOnMessage(position);
}
public void registerCellClass(String className,int resId){
	// Stored only. It takes effect at the next init, so it must come before init.
	mCellClassName = className;
	mResId = resId;
}

}
