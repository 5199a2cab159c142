/*
 * A support-library Fragment that shows timeline messages in a pull-to-refresh list driven by a
 * TimelinePresenter. Before the fragment's activity is created, the caller must call init and one
 * of the registerCellClass overloads. onActivityCreated reads the params for the refresh and
 * load-more flags, then builds the presenter. Whether a QuestionZoneCell click callback was
 * registered decides which adapter setup runs. Pull-down refresh calls getTimeLine(false),
 * load-more calls getTimeLine(true), and the first load runs at the end of onActivityCreated. The
 * list uses single-choice mode, and a tap sends its position to the presenter.
 */
package com.evbevan.healthycampus.timeline.View;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableListView;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.project.ui.cell.QuestionZoneCell;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.Presenter.TimelinePresenter;

public class TimelineListFragment extends Fragment implements AdapterView.OnItemClickListener{


    public   PullableListView   mListView;
    /**
     * Set only by the three-argument registerCellClass. When non-null it selects the
     * callback-aware adapter setup in onActivityCreated.
     */
    private  QuestionZoneCell.Clickcallback listener;
    public PullToRefreshLayout mPullToRefreshLayout;//下拉刷新
    public TimelinePresenter   mTimelinePresenter;

    /**
     * Stored so it can be applied once the presenter exists.
     */
    private TimelineMessageClickListener mMessageClickListener;

    public PullToRefreshLayout getPullToRefreshLayout() {
        return mPullToRefreshLayout;
    }

    public void setPullToRefreshLayout(PullToRefreshLayout mPullToRefreshLayout) {
        this.mPullToRefreshLayout = mPullToRefreshLayout;
    }

    public PullableListView getListView() {
        return mListView;
    }

    public void setListView(PullableListView mListView) {
        this.mListView = mListView;
    }

    /**
     * Captured by init and registerCellClass and consumed in onActivityCreated, so they must be
     * set before that callback runs.
     */
    private MessageType          mMessageType;
    private int                  mSubType;
    private TimelineParamsBean   mTimelineParams;
    private String               mCellClassName;
    private int mResId;
    public void init(MessageType type, int subType, TimelineParamsBean timelineParams){
        mMessageType = type;
        mSubType = subType;
        mTimelineParams = timelineParams;

    }

    public void registerCellClass(String className, int resId){
        mCellClassName = className;
        mResId = resId;
    }
    public void registerCellClass(String className, int resId,QuestionZoneCell.Clickcallback listener){
        // Same as the two-argument form, but also stores the click callback. This makes
        // onActivityCreated take the initAdapter_lisner branch.
        mCellClassName = className;
        mResId = resId;
        this.listener=listener;
    }


    public void setMessageClickListener(TimelineMessageClickListener listener){
        // Before onActivityCreated the presenter is null, so the listener is only stored and is
        // applied when the presenter is built.
        mMessageClickListener = listener;
        if(mTimelinePresenter != null) {
            mTimelinePresenter.setMessageClickListener(listener);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent. The framework attaches the returned view to the container.
        View view = LayoutInflater.from(getActivity().getBaseContext()).inflate(R.layout.timeline_list_fragment,null);
        if(view == null){
            Log.e("test",  "mViewNull");
        }
        mPullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.timeline_list_fragment_view);
        mListView = (PullableListView) view.findViewById(R.id.timeline_list_view);
        if(mListView == null)
        {
        }
        // Registered here and again in onActivityCreated.
        mListView.setOnItemClickListener(this);

        return view;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Needs the presenter from onActivityCreated. The list position is passed unchanged.
        mTimelinePresenter.clickOnMessage(position);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        mListView.setOnItemClickListener(this);
        // The list keeps at most one item checked: tapping a second row unchecks the first.
        mListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Whether pull-down refresh and load-more are active comes from the params given to init.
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
        // Built here with this fragment, after the views exist.
        mTimelinePresenter = new TimelinePresenter(this);

        // Unlike the grid fragment, init runs before the cell class is registered.
        mTimelinePresenter.init(mMessageType, mSubType, mTimelineParams);
        // With a callback stored, the callback-aware registerCellClass and initAdapter_lisner are
        // used. With null, the plain registerCellClass and initAdapter run.
        if(listener!=null){
            mTimelinePresenter.registerCellClass(mCellClassName, mResId,listener);
            mTimelinePresenter.initAdapter_lisner();//这里获得adpter和数据
        }else{
            mTimelinePresenter.registerCellClass(mCellClassName, mResId);
            mTimelinePresenter.initAdapter();//这里获得adpter和数据
        }

        // The adapter is added only after one of the two setup branches has built it.
        mTimelinePresenter.addAdapter();
        mTimelinePresenter.setMessageClickListener(mMessageClickListener);
        // First load, using the same false flag as pull-down refresh.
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


}
