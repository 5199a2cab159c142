/*
 * Hosts a CenterViewPager inside a LinearLayout and lets a TimelinePresenter fill it with pages.
 * initView inflates the pager layout, sets a page margin of 20, applies the height the caller
 * gives, and attaches the pager. init creates the presenter for this view, initialises it, and
 * calls showCenterViewPager. setAdapter installs an adapter, turns on centre locking of the child
 * pages, and adds a zoom-out page transformer. The presenter field is set only by init or
 * setmTimelinePresenter, so the listener and refresh calls depend on one of those running first.
 */
package com.evbevan.healthycampus.timeline.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.project.ui.utils.ZoomOutPageTransformer;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.Presenter.TimelinePresenter;
import com.evbevan.healthycampus.timeline.adapter.CenterViewPagerAdapter;

public class TimelineCenterViewpager extends LinearLayout {
    private Context           mContext;
    private LayoutInflater    layoutInflater;
    private TimelinePresenter mTimelinePresenter;
    private TimelineMessageClickListener mMessageClickListener;
    /**
     * Null until initView runs, so setAdapter needs initView to have been called first.
     */
    private CenterViewPager mCenterViewPager;

    public TimelinePresenter getmTimelinePresenter() {
        return mTimelinePresenter;
    }

    public void setmTimelinePresenter(TimelinePresenter mTimelinePresenter) {
        this.mTimelinePresenter = mTimelinePresenter;
    }

    public CenterViewPager getCenterViewPager() {
        return mCenterViewPager;
    }

    public void setCenterViewPager(CenterViewPager CenterViewPager) {
        mCenterViewPager = CenterViewPager;
    }


    /**
     * @param context -------Context
     */
    public TimelineCenterViewpager(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * @param context -------Context
     * @param attrs
     */
    public TimelineCenterViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    /*
     * 添加xml翻译
     */
    public void initView(int height) {

        layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.timelin_centerviewpager, null);


        mCenterViewPager = (CenterViewPager) view.findViewById(R.id.centerviewpager);
        // Sets a gap of 20 between neighbouring pages before the height is applied.
        mCenterViewPager.setPageMargin(20);


        // The pager keeps the width from its XML parent and takes only the height from the caller.
        ViewGroup.LayoutParams lp = mCenterViewPager.getLayoutParams();
        lp.height = height;
        mCenterViewPager.setLayoutParams(lp);
        mCenterViewPager.invalidate();

        /*
        * 将xml添加进来
        * */
        addView(view);

    }

    //设置监听
    public void setMessageClickListener(TimelineMessageClickListener listener) {
        // The listener always goes into the field. It reaches the presenter only if one already
        // exists, so to take effect there it must be set after init or setmTimelinePresenter.
        mMessageClickListener = listener;
        if (mTimelinePresenter != null) {
            mTimelinePresenter.setMessageClickListener(listener);

        }
    }

    public void setAdapter(CenterViewPagerAdapter adapter) {
        mCenterViewPager.setAdapter(adapter);
        // Centre locking is switched on only after the adapter is set, and the
        // ZoomOutPageTransformer is attached after that.
        mCenterViewPager.enableCenterLockOfChilds();          //该viewPager就支持了中间锁定对齐
        mCenterViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
    }

    public void init(MessageType type, int subType, TimelineParamsBean params) {
        /*
        * 新建timelinePresenter,并获得数据
        * */
        mTimelinePresenter = new TimelinePresenter(mContext, this);
        // The presenter is initialised and its adapter prepared before showCenterViewPager is
        // given the Context.
        mTimelinePresenter.init(type, subType, params);
        mTimelinePresenter.initAdapter();

        /*
        *将数据添加到viewpager里面
        * */
        mTimelinePresenter.showCenterViewPager(mContext);
    }

    public void getTimelineNow() {
        // false is the same flag the fragments pass for a pull-down refresh.
        mTimelinePresenter.getTimeLine(false);
    }
}
