/*
 * A Fragment that shows timeline messages in a pull-to-refresh grid driven by a TimelinePresenter.
 * Before the fragment's activity is created, the caller must call init (message type, subtype,
 * params) and registerCellClass (cell class name, layout id). onActivityCreated reads those values
 * to set the column count and the refresh and load-more flags, and to build the presenter.
 * onCreateView inflates the layout and keeps the refresh layout and the grid. onActivityCreated
 * then wires pull-down refresh to getTimeLine(false) and load-more to getTimeLine(true), and
 * starts the first load. A tap on a grid item passes its position to the presenter.
 */
package com.evbevan.healthycampus.timeline.View;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableGridView;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.Presenter.TimelinePresenter;

public class TimelineGridFragment extends Fragment implements AdapterView.OnItemClickListener {




    private PullableGridView      mGridView;
    public PullToRefreshLayout mPullToRefreshLayout;//下拉刷新
    public TimelinePresenter   mTimelinePresenter;

    /**
     * Kept so it can be handed to the presenter once the presenter exists in onActivityCreated.
     */
    private TimelineMessageClickListener mMessageClickListener;

    public PullToRefreshLayout getPullToRefreshLayout() {
        return mPullToRefreshLayout;
    }

    public void setPullToRefreshLayout(PullToRefreshLayout mPullToRefreshLayout) {
        this.mPullToRefreshLayout = mPullToRefreshLayout;
    }

    public PullableGridView getGridView() {
        return mGridView;
    }

    public void setGridView(PullableGridView mGridView) {
        this.mGridView = mGridView;
    }

    /**
     * These fields are only stored by init and registerCellClass and are used later in
     * onActivityCreated. mTimelineParams must therefore be set before then, or getNumColumns below
     * fails.
     */
    private MessageType          mMessageType;
    private int                  mSubType;
    private TimelineParamsBean   mTimelineParams;
    private String               mCellClassName;
    private int mResId;
    public void init(MessageType type, int subType, TimelineParamsBean timelineParams){
        // Only stores its arguments. The presenter is not created until onActivityCreated.
        mMessageType = type;
        mSubType = subType;
        mTimelineParams = timelineParams;

    }

    public void registerCellClass(String className,int resId){
        mCellClassName = className;
        mResId = resId;
    }

    //设置监听
    public void setMessageClickListener(TimelineMessageClickListener listener){
        // Before onActivityCreated the presenter is still null, so the listener is only stored and
        // is applied when the presenter is built. After that it is forwarded at once.
        mMessageClickListener = listener;
        if(mTimelinePresenter != null) {
            mTimelinePresenter.setMessageClickListener(listener);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with the activity's base Context and no parent. The framework attaches the
        // returned view to the container.
        View view = LayoutInflater.from(getActivity().getBaseContext()).inflate(R.layout.timeline_grid_fragment,null);
        if(view == null){
            Log.e("test",  "mViewNull");
        }
        mPullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.timeline_grid_fragment_view);
        mGridView = (PullableGridView) view.findViewById(R.id.timeline_grid_view);
        if(mGridView == null)
        {
        }
        // The click listener is set here and set again in onActivityCreated.
        mGridView.setOnItemClickListener(this);




        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        mGridView.setOnItemClickListener(this);
        // The column count comes straight from the params given to init.
        mGridView.setNumColumns(mTimelineParams.getNumColumns());

        // Both flags come from the params, so a params object decides whether pull-down refresh
        // and load-more are active for this grid.
        mPullToRefreshLayout.setInfinteable(mTimelineParams.getIsInfiniteable());
        mPullToRefreshLayout.setRefreshable(mTimelineParams.getIsRefreshable());
        // 设置下拉刷新监听器
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                mTimelinePresenter.getTimeLine(false);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作
                mTimelinePresenter.getTimeLine(true);
            }
        });
        // The presenter is built here, after the views exist and with this fragment. Refresh and
        // item-click callbacks rely on it being non-null.
        mTimelinePresenter = new TimelinePresenter(this);
        // The cell class and layout id are registered before init and initAdapter, which prepares
        // the adapter and data.
        mTimelinePresenter.registerCellClass(mCellClassName,mResId);
        mTimelinePresenter.init(mMessageType, mSubType, mTimelineParams);

        mTimelinePresenter.initAdapter();//这里获得adpter和数据
        mTimelinePresenter.addAdapter();
        // Applies any listener stored earlier through setMessageClickListener. This may be null if
        // none was set.
        mTimelinePresenter.setMessageClickListener(mMessageClickListener);
        // First load, with the same false flag used by pull-down refresh.
        mTimelinePresenter.getTimeLine(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position is passed to the presenter unchanged.
        mTimelinePresenter.clickOnMessage(position);
    }
}
