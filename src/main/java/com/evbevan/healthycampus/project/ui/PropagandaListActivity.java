/*
 * Shows the full, paginated list of publicity messages for the category passed in the
 * propagand_type extra. onCreate binds the views, then getIntentData reads the category, builds
 * and configures a TimelineListFragment through getDate and sets the matching title. After that
 * the fragment is added into rl_xuanchuan_list. Tapping a row opens PropagandInfoAcitvity with the
 * same extras as the home screen, and the back button finishes the screen.
 */
package com.evbevan.healthycampus.project.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.project.ui.cell.PropagandaListCell;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.View.TimelineListFragment;
import com.evbevan.healthycampus.timeline.View.TimelineMessageClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PropagandaListActivity extends FragmentActivity {
    private Unbinder unbinder;
    @BindView(R.id.tv_xuanchuan_title)
    TextView tvXuanchuanTitle;
    @BindView(R.id.iv_plist_back)
    ImageView ivPlistBack;
    @BindView(R.id.rl_xuanchuan_list)
    RelativeLayout rlXuanchuanTop;

    private FragmentManager mFragmentManager;
    /**
     * Null until getDate creates it; onCreate then adds it to the container.
     */
    private  TimelineListFragment tllistfment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 不恢复系统保存的碎片：本界面在下面重新创建并添加自己的碎片
        super.onCreate(null);
        setContentView(R.layout.propagandlist);
        unbinder = ButterKnife.bind(this);

        mFragmentManager = getSupportFragmentManager();
        // The transaction is only begun here; nothing is added to it until getIntentData has run.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        // creates tllistfment before it is added below
        getIntentData();


        // commit schedules the add rather than running it at once, so the fragment is attached
        // after init and the listener have already been set on it.
        fragmentTransaction.add(R.id.rl_xuanchuan_list, tllistfment,"frag");
        fragmentTransaction.show(tllistfment);
        fragmentTransaction.commit();
    }

    private void getIntentData() {
        // A missing extra yields 0, the "all" category. Values outside 0 to 3 still load data with
        // that subtype but leave the title as the layout sets it.
        int sub_type = getIntent().getIntExtra("propagand_type", 0);
        getDate(sub_type);
        switch (sub_type){
            case 0:
                tvXuanchuanTitle.setText("全部");
                break;
            case 1:
                tvXuanchuanTitle.setText("文字");
                break;
            case 2:
                tvXuanchuanTitle.setText("图片");
                break;
            case 3:
                tvXuanchuanTitle.setText("视频");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }


    /**
     * Unlike the home preview, this uses ten-row pages with pull-to-refresh and infinite loading
     * enabled, and nothing here calls getTimelineNow. The fragment is fully configured before it
     * is attached.
     */
    private void getDate(int subType) {
        tllistfment = new TimelineListFragment();
        TimelineParamsBean params = new TimelineParamsBean();
        params.setFirstNRows(10);
        params.setNextNRows(10);
        params.setIsRefreshable(true);
        params.setIsInfiniteable(true);
        tllistfment.registerCellClass(
                PropagandaListCell.class.getName(),
                R.layout.propagandalistcell);
        tllistfment.init(MessageType.MESSAGE_TYPE_PRODUCT, subType, params);

        tllistfment.setMessageClickListener(new TimelineMessageClickListener() {
            @Override
            public void clickOnMessage(MessageBean message) {
                // Same conversion as on the home screen: seconds are multiplied by 1000, so
                // 1,000,000 seconds formats as 1970-01-12 in UTC.
                long time = message.getCreatedDate();
                Date date=new Date(time*1000L); // 乘以1000转换为毫秒
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd"); // 格式化对象
                String str=sdf.format(date);
                Log.e("boy","time==>"+str);
                startActivity(new Intent(PropagandaListActivity.this, PropagandInfoAcitvity.class)
                        .putExtra("propagandinfo_title",message.getTitle())
                        .putExtra("propagandinfo_time",""+str)
                        .putExtra("propagandinfo_editer",message.getText())
                        .putExtra("propagandinfo_countent",message.getAudioUrl())
                );


            }
        });

    }


    /**
     * Bound only to iv_plist_back, so it takes no view argument and simply closes the screen.
     */
    @OnClick(R.id.iv_plist_back)
    public void onClick() {
        PropagandaListActivity.this.finish();
    }
}
