/*
 * Shows a list of lunch-type messages and opens a product page for the one tapped. onCreate reads
 * redirect_id from the starting intent, using 0 when it is absent. It sets up a timeline list
 * fragment for that id with 20 rows per page and the TQAppListCell row view, and adds it to the
 * container in one transaction. Tapping a row starts TQProductActivity with the message's redirect
 * id.
 */
package com.evbevan.healthycampus.project.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.project.ui.cell.TQAppListCell;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.View.TimelineListFragment;
import com.evbevan.healthycampus.timeline.View.TimelineMessageClickListener;

public class TQAppListActivity extends FragmentActivity
{
    private FragmentManager mFragmentManager;
    private TimelineListFragment mFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // 不恢复系统保存的碎片：本界面在下面重新创建并添加自己的碎片
        super.onCreate(null);

        setContentView(R.layout.tq_app_list);

        int redirectId = getIntent().getIntExtra("redirect_id", 0);
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        // Set up the fragment
        TimelineParamsBean params = new TimelineParamsBean();
        // The first load and every later page both fetch 20 rows.
        params.setFirstNRows(20);
        params.setNextNRows(20);
        mFragment = new TimelineListFragment();
        mFragment.init(MessageType.MESSAGE_TYPE_LUNCH, redirectId, params);
        mFragment.registerCellClass(TQAppListCell.class.getName(), R.layout.app_list_cell);
        mFragment.setMessageClickListener(new TimelineMessageClickListener()
        {
            @Override
            public void clickOnMessage(MessageBean message)
            {
                Intent intent = new Intent();
                // The key "id" must match what TQProductActivity reads with getIntExtra; the
                // redirect id, not the list message's own id, picks the product.
                intent.putExtra("id", message.getRedirectId());
                intent.setClass(TQAppListActivity.this, TQProductActivity.class);
                startActivity(intent);
            }
        });

        // Add the list fragment to the layout
        fragmentTransaction.add(R.id.fragment_container_app_list, mFragment, "frag");
        fragmentTransaction.show(mFragment);
        // Commit the transaction
        fragmentTransaction.commit();
    }

    /**
     * Only forwards to the superclass; the layout and the fragment are set up in the
     * single-argument onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState)
    {
        super.onCreate(savedInstanceState, persistentState);
    }
}
