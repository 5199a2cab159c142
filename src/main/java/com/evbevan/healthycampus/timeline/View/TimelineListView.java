/*
 * A ListView that builds its own TimelinePresenter to fill itself with timeline cells. Call
 * registerCellClass before init, because init passes the stored class name and layout id to the
 * presenter. init then initialises the presenter and adds its adapter. A tapped row's position
 * goes to the presenter's clickOnMessage. setMessageClickListener and getTimelineNow need init to
 * have run first.
 */
package com.evbevan.healthycampus.timeline.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.Presenter.TimelinePresenter;

public class TimelineListView extends ListView implements AdapterView.OnItemClickListener{

	TimelinePresenter mTimelinePresenter;
	Context           mContext;
	 String               mCellClassName;
	 int mResId;
	private TimelineParamsBean   mTimelineParams;
/**
 * @param context -------Context
 */
public TimelineListView(Context context) {
	super(context);
	mContext = context;
}
/**
 * @param context -------Context
 * @param attrs
 */
public TimelineListView(Context context, AttributeSet attrs) {
	super(context, attrs);
	mContext = context;
}
/**
 * @param context -------Context
 * @param attrs
 * @param defStyle
 */
public TimelineListView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
	mContext = context;
}
public void setMessageClickListener(TimelineMessageClickListener listener){

	// The presenter exists only after init.
	mTimelinePresenter.setMessageClickListener(listener);
}

public void init(MessageType type, int subType, TimelineParamsBean timelineParams){
	mTimelinePresenter = new TimelinePresenter(mContext, this);
	// Uses whatever registerCellClass stored earlier. Both fields are still null or 0 if it was
	// never called.
	mTimelinePresenter.registerCellClass(mCellClassName,mResId);
	// The item listener is set before the adapter is added.
	setOnItemClickListener(this);
	mTimelinePresenter.init(type, subType, timelineParams);

	mTimelinePresenter.initAdapter();//这里获得adpter和数据

	mTimelinePresenter.addAdapter();
}

public void registerCellClass(String className,int resId){
	mCellClassName = className;
	// Stored only. It is read by the next init.
	mResId = resId;
}
public void getTimelineNow(){
	mTimelinePresenter.getTimeLine(false);
}





@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	Log.e("itemclick", "----------------1");
	// Forwards the tapped row's position after logging it.
	mTimelinePresenter.clickOnMessage(position);
}
}
