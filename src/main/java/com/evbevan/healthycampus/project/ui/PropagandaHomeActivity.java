/*
 * Shows a short preview of campus publicity messages, filtered by one of four tabs, and hands off
 * to a full list or to a detail screen. onCreate inflates the layout, binds the views and loads
 * the "all" category. Each tab click in onClick updates the header icon and title, highlights one
 * tab icon, stores the category in sub_type and reloads the embedded timeline list through
 * getDate. The "more" link opens PropagandaListActivity with the current sub_type, and tapping a
 * message opens PropagandInfoAcitvity with its title, formatted date, text and audio URL.
 */
package com.evbevan.healthycampus.project.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.project.ui.cell.PropagandaHomeCell;
import com.evbevan.healthycampus.project.ui.presenter.StsActivity;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.View.TimelineListView;
import com.evbevan.healthycampus.timeline.View.TimelineMessageClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PropagandaHomeActivity extends StsActivity {
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.rl_propagand_top)
    RelativeLayout rlPropagandTop;
    @BindView(R.id.iv_propaganda_back)
    ImageView ivPropagandaBack;
    @BindView(R.id.ll_propaganda_all)
    LinearLayout llPropagandaAll;
    @BindView(R.id.ll_propaganda_shipin)
    LinearLayout llPropagandaShipin;
    @BindView(R.id.ll_propaganda_pic)
    LinearLayout llPropagandaPic;
    @BindView(R.id.ll_propaganda_txt)
    LinearLayout llPropagandaTxt;
    @BindView(R.id.fl_gvview)
    LinearLayout flGvview;
    @BindView(R.id.iv_tongzhi_icon)
    ImageView ivTongzhiIcon;
    @BindView(R.id.tv_tongzhi_title)
    TextView tvTongzhiTitle;
    @BindView(R.id.tv_xuanchuan_gengduo)
    TextView tvXuanchuanGengduo;
    @BindView(R.id.tl_list_xuanchuan_home)
    TimelineListView tlListXuanchuanHome;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.iv_shipin)
    ImageView ivShipin;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_txt)
    ImageView ivTxt;

    // 0 = all, 1 = text, 2 = picture, 3 = video
    private int sub_type = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.propagandahome);
        // Binding must come before getDate, which dereferences tlListXuanchuanHome; without it
        // that call would throw NullPointerException.
        unbinder = ButterKnife.bind(this);
        getDate(0);

        // Matches the initial sub_type of 0. Only the "all" icon is switched to its selected image
        // here; the other three keep what the layout gives them.
        ivAll.setImageResource(R.drawable.all_selected);
    }

    @OnClick({R.id.iv_propaganda_back, R.id.ll_propaganda_all, R.id.ll_propaganda_shipin, R.id.ll_propaganda_pic, R.id.ll_propaganda_txt, R.id.tv_xuanchuan_gengduo})
    public void onClick(View view) {
        // One handler serves all six ids registered in @OnClick. The four tab cases share a
        // pattern: set the header icon and title, show the selected icon for the chosen tab and
        // plain icons for the other three, then set sub_type and reload with the same value.
        switch (view.getId()) {
            case R.id.iv_propaganda_back:
                this.finish();
                break;
            case R.id.ll_propaganda_all:
                sub_type = 0;
                ivTongzhiIcon.setImageResource(R.drawable.all_yellow);
                tvTongzhiTitle.setText("全部");

                ivAll.setImageResource(R.drawable.all_selected);
                ivPicture.setImageResource(R.drawable.picture);
                ivShipin.setImageResource(R.drawable.shiping);
                ivTxt.setImageResource(R.drawable.text);
                getDate(0);
                break;
            case R.id.ll_propaganda_shipin:
                ivTongzhiIcon.setImageResource(R.drawable.videol_yellow);

                ivAll.setImageResource(R.drawable.all);
                ivPicture.setImageResource(R.drawable.picture);
                ivShipin.setImageResource(R.drawable.video_selected);
                ivTxt.setImageResource(R.drawable.text);
                tvTongzhiTitle.setText("视频");
                sub_type = 3;
                getDate(3);
                break;
            case R.id.ll_propaganda_pic:

                tvTongzhiTitle.setText("图片");
                ivTongzhiIcon.setImageResource(R.drawable.picture_yellow);

                ivAll.setImageResource(R.drawable.all);
                ivPicture.setImageResource(R.drawable.picture_selected);
                ivShipin.setImageResource(R.drawable.shiping);
                ivTxt.setImageResource(R.drawable.text);

                sub_type = 2;
                getDate(2);
                break;
            case R.id.ll_propaganda_txt:

                tvTongzhiTitle.setText("文字");
                ivTongzhiIcon.setImageResource(R.drawable.text_yellow);

                ivAll.setImageResource(R.drawable.all);
                ivPicture.setImageResource(R.drawable.picture);
                ivShipin.setImageResource(R.drawable.shiping);
                ivTxt.setImageResource(R.drawable.text_selected);

                sub_type = 1;
                getDate(1);
                break;
            case R.id.tv_xuanchuan_gengduo:
                // Passes the tab last chosen. For example, after tapping the picture tab sub_type
                // is 2, so the list screen opens titled 图片 and filtered to pictures. Before any
                // tab tap the value is 0.
                startActivity(new Intent(PropagandaHomeActivity.this, PropagandaListActivity.class)
                        .putExtra("propagand_type", sub_type)
                );
             break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unbinding before super clears every bound view field and click listener; a second unbind
        // would throw.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Rebuilds the preview on every tab change. It uses four rows with no pull-to-refresh and no
     * infinite loading, so only the first page of the chosen subtype is shown. The cell class is
     * registered and init is called again with the new subtype on each call, and a click listener
     * is set each time.
     */
    private void getDate(int subType) {
        TimelineParamsBean params = new TimelineParamsBean();
        params.setFirstNRows(4);
        params.setNextNRows(4);
        params.setIsRefreshable(false);
        params.setIsInfiniteable(false);

        tlListXuanchuanHome.registerCellClass(
                PropagandaHomeCell.class.getName(),
                R.layout.propagandahomecell);
        tlListXuanchuanHome.init(MessageType.MESSAGE_TYPE_PRODUCT, subType,params);
        // Fetches immediately. init must come first so the request uses the new subtype and row
        // counts.
        tlListXuanchuanHome.getTimelineNow();

        tlListXuanchuanHome.setMessageClickListener(new TimelineMessageClickListener() {
            @Override
            public void clickOnMessage(MessageBean message) {
                // createdDate is treated as seconds since the epoch. For example, 86400 becomes
                // 86,400,000 ms and formats as 1970-01-02 when the device's default time zone,
                // which SimpleDateFormat uses, is UTC.
                long time = message.getCreatedDate();
                Date date=new Date(time*1000L); // 乘以1000转换为毫秒
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd"); // 格式化对象
                String str=sdf.format(date);
                Log.e("boy","time==>"+str);
                // The detail screen receives the title, the yyyy-MM-dd date string, the message
                // text under the editer key and the audio URL under the countent key.
                startActivity(new Intent(PropagandaHomeActivity.this, PropagandInfoAcitvity.class)
                        .putExtra("propagandinfo_title",message.getTitle())
                        .putExtra("propagandinfo_time",""+str)
                        .putExtra("propagandinfo_editer",message.getText())
                        .putExtra("propagandinfo_countent",message.getAudioUrl())
                );

            }
        });
    }


}
