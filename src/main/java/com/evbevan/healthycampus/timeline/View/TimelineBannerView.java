/*
 * Wraps a ConvenientBanner carousel inside a LinearLayout and lets a TimelinePresenter fill it
 * with banner data. initView inflates the banner layout, sets the banner to the height the caller
 * passes, and attaches it to this view. init then builds the presenter, gives it this view, and
 * asks it to prepare its adapter and show the banner. Call initView first and then init.
 * getTimelineNow works only after init, because the presenter is created there.
 */
package com.evbevan.healthycampus.timeline.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.Presenter.TimelinePresenter;

public class TimelineBannerView extends LinearLayout {
    private Context           mContext;
    private LayoutInflater    layoutInflater;
    private TimelinePresenter mTimelinePresenter;
    /**
     * Null until initView runs or a caller sets it with setConvenientBanner.
     */
    private ConvenientBanner mConvenientBanner;    //顶部广告栏

    public ConvenientBanner getConvenientBanner() {
        return mConvenientBanner;
    }

    public void setConvenientBanner(ConvenientBanner ConvenientBanner) {
        mConvenientBanner = ConvenientBanner;
    }

    /**
     * @param context -------Context
     */
    public TimelineBannerView(Context context) {
        super(context);
        // Kept so that initView can inflate the layout and init can build the presenter with the
        // same Context.
        mContext = context;
    }

    /**
     * @param context -------Context
     * @param attrs
     */
    public TimelineBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * @param context -------Context
     * @param attrs
     * @param defStyle
     */
    public TimelineBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /*
     * 添加xml翻译
     */
    public void initView(int height) {

        layoutInflater = LayoutInflater.from(mContext);
        // The layout is inflated with no parent, so it is not attached until addView runs below.
        View view = layoutInflater.inflate(R.layout.timeline_banner_view, null);

        mConvenientBanner = (ConvenientBanner) view.findViewById(R.id.convenient_banner);

        // The banner's LayoutParams come from its parent inside the inflated layout. Only the
        // height is replaced: with height 300, the width stays as the XML gives it and the height
        // becomes 300.
        ViewGroup.LayoutParams lp = mConvenientBanner.getLayoutParams();
        lp.height = height;
        mConvenientBanner.setLayoutParams(lp);
        mConvenientBanner.invalidate();

        /*
        * 将xml添加进来
        * */
        addView(view);

    }

    public void init(MessageType type, int subType, TimelineParamsBean params) {
        /*
        * 新建timelinePresenter,并获得banner数据
        * */
        mTimelinePresenter = new TimelinePresenter(mContext, this);
        // Order matters here: the presenter is initialised with the message type, subtype and
        // params before initAdapter, and showBanner comes last.
        mTimelinePresenter.init(type, subType, params);
        mTimelinePresenter.initAdapter();

        /*
        *将banner添加到viewpager里面
        * */
        mTimelinePresenter.showBanner();
    }

    public void getTimelineNow() {
        // Passes false, which is the same flag the fragments use for a pull-down refresh, not for
        // load-more.
        mTimelinePresenter.getTimeLine(false);
    }

}
