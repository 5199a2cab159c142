/*
 * Shows the school notice list. onCreate inflates the layout, binds the back button and the top
 * bar, then adds a timeline list fragment for school notices into the list container in one
 * transaction. The back button finishes the activity, and onDestroy releases the bindings made in
 * onCreate.
 */
package com.evbevan.healthycampus.project.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.project.ui.cell.NoticeListCell;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.View.TimelineListFragment;

/**
 * 学校公告
 */
public class SchoolNotice extends FragmentActivity {

    @BindView(R.id.iv_notice_back)
    ImageView ivNoticeBack;
    @BindView(R.id.rl_notice_top)
    RelativeLayout rlNoticeTop;
    private TimelineListFragment tllistfment;
    private FragmentManager mFragmentManager;
    private Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 不恢复系统保存的碎片：本界面在下面重新创建并添加自己的碎片
        super.onCreate(null);
        setContentView(R.layout.schoolnotice);
        // The Unbinder is kept because onDestroy needs it to clear the bound views.
        unbinder = ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        // getDate is what creates tllistfment, so it has to run before the add below uses that
        // field.
        getDate();
        // Add the list fragment to the layout
        fragmentTransaction.add(R.id.rl_notice_list, tllistfment,"frag");
        fragmentTransaction.show(tllistfment);
        // Commit the transaction
        fragmentTransaction.commit();

    }

    @OnClick(R.id.iv_notice_back)
    public void onClick() {
        finish();
    }

    private void getDate(){
        tllistfment = new TimelineListFragment();
        TimelineParamsBean params = new TimelineParamsBean();
        // Asks for 10 rows first and 10 more for each later page; refresh and infinite loading are
        // both switched on.
        params.setFirstNRows(10);
        params.setNextNRows(10);
        params.setIsRefreshable(true);
        params.setIsInfiniteable(true);
        // Each row is drawn by NoticeListCell, inflated from the noticecell layout.
        tllistfment.registerCellClass(NoticeListCell.class.getName(),R.layout.noticecell);
        tllistfment.init(MessageType.MESSAGE_TYPE_SCHOOL_LIST, 0, params);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
