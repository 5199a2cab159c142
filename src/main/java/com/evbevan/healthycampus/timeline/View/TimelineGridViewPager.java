/*
 * A GridViewPager that builds a TimelinePresenter to fill itself with timeline cells. As in the
 * other timeline views, registerCellClass must be called before init, because init hands the
 * stored class name and layout id to the presenter. The presenter then initialises and adds its
 * adapter. The three listener setters and getTimelineNow forward straight to the presenter, so
 * they need init or setmTimelinePresenter to have run first.
 */
package com.evbevan.healthycampus.timeline.View;

import android.content.Context;
import android.util.AttributeSet;

import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.Presenter.TimelinePresenter;

import net.masonliu.gridviewpager.GridViewPager;

public class TimelineGridViewPager extends GridViewPager {

    Context mContext;

    TimelinePresenter mTimelinePresenter;

    int toch_index;

    public TimelinePresenter getmTimelinePresenter() {
        return mTimelinePresenter;
    }

    public void setmTimelinePresenter(TimelinePresenter mTimelinePresenter) {
        this.mTimelinePresenter = mTimelinePresenter;
    }

    String                    mCellClassName;

    int mResId;
    /**
     * @param context -------Context
     */
    public TimelineGridViewPager(Context context) {
        super(context);
        mContext = context;
    }
    /**
     * @param context -------Context
     * @param attrs
     */
    public TimelineGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }
    //增加监听的回调函数
    public void setMessageClickListener(TimelineMessageClickListener listener){

        // Needs the presenter to exist, since the call goes straight to it.
        mTimelinePresenter.setMessageClickListener(listener);
    }

    public void setMessageOnItemClickListener(TimelineMessageOnItemClickListener OnItemlistener){

        // Forwards an item-click listener to the presenter. This is separate from the message
        // click listener above.
        mTimelinePresenter.setMessageOnItemClickListener(OnItemlistener);
    }

    public void setOnTuchListener(TimelineMessageOnTouchListener onTuchListener){
        // Forwards a touch listener that receives an int index.
        mTimelinePresenter.setMessageOntouchListener(onTuchListener);
    }


    public void init(MessageType type, int subType, TimelineParamsBean params){
        // A new presenter replaces any earlier one each time init runs.
        mTimelinePresenter = new TimelinePresenter(mContext, this);
        mTimelinePresenter.registerCellClass(mCellClassName,mResId);

        mTimelinePresenter.init(type, subType, params);

        mTimelinePresenter.initAdapter();//这里获得adpter和数据

        mTimelinePresenter.addAdapter();


    }

    public void getTimelineNow(){
        // false matches the flag used elsewhere for a refresh.
        mTimelinePresenter.getTimeLine(false);
    }

    //注册单个itemBean
    public void registerCellClass(String className,int resId){
        // Stored only. It is read by the next call to init.
        mCellClassName = className;
        mResId = resId;
    }

    public interface getToch_Index{
    }

}
