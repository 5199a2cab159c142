/*
 * Builds the home tab: a one-row, four-column category grid with page dots, a carousel of home
 * ads, and a news marquee filled from a request. onCreateView inflates the layout, binds the
 * carousel field through ButterKnife, starts loading in each timeline, and wires click listeners
 * that open other activities. The dot count is fixed from the grid timeline's size right after
 * loading starts, and setPoint redraws the dots on each page touch using that count. Carousel
 * clicks whose subtype is not "12" search that same grid timeline (timeline11) by message id.
 */
package com.evbevan.healthycampus.project.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.global.Helper;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.network.TQRequest;
import com.evbevan.healthycampus.network.TQRequestDelegate;
import com.evbevan.healthycampus.project.ui.OtherActivity;
import com.evbevan.healthycampus.project.ui.PropagandInfoAcitvity;
import com.evbevan.healthycampus.project.ui.PropagandaHomeActivity;
import com.evbevan.healthycampus.project.ui.SchoolNotice;
import com.evbevan.healthycampus.project.ui.cell.TQHomeNewAppCell;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.Biz.Timeline;
import com.evbevan.healthycampus.timeline.View.TimelineCenterViewpager;
import com.evbevan.healthycampus.timeline.View.TimelineGridViewPager;
import com.evbevan.healthycampus.timeline.View.TimelineMessageClickListener;
import com.evbevan.healthycampus.timeline.View.TimelineMessageOnItemClickListener;
import com.evbevan.healthycampus.timeline.View.TimelineMessageOnTouchListener;
import com.evbevan.healthycampus.view.MarqueeTextView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TQHomeFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ViewGroup home_point_viewGroup;
    private ImageView iv_point;
    private ImageView[] iv_pointList;
    private MarqueeTextView mtv_home_news;
    private int type_size=0;
    private TimelineGridViewPager mGridViewPagerView;
    private View view;
    @BindView(R.id.tl_centerviewpager)
    TimelineCenterViewpager tlCenterviewpager;
    /**
     * Kept as a field so the carousel click listener can look messages up by id later; it is read
     * from the grid's presenter, not from the carousel.
     */
    Timeline timeline11;
    /**
     * Starts at -1 and is overwritten with the redirect id on each carousel click before it is
     * used.
     */
    private int select_redirectid=-1;
    /**
     * Holds the raw item count first, then is overwritten with the number of page dots that
     * setPoint draws.
     */
    private int count=3;  //默认是3

    private List<View> viewList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         view = LayoutInflater.from(getActivity()).inflate(R.layout.tq_fragment_home, null);

        mtv_home_news = (MarqueeTextView) view.findViewById(R.id.mtv_home_news);
        home_point_viewGroup = (ViewGroup) view.findViewById(R.id.home_goods_viewGroup);


        // Must run after inflation and before tlCenterviewpager is used below, since bind is what
        // assigns that field.
        ButterKnife.bind(this,view);
        mGridViewPagerView= (TimelineGridViewPager) view.findViewById(R.id.tgv_home_type);

        TimelineParamsBean typeParams = new TimelineParamsBean();

        typeParams.setFirstNRows(9);
        typeParams.setNextNRows(9);

        typeParams.setIsInfiniteable(false);//设置是否可滚动无限个
        typeParams.setIsRefreshable(false);//设置是否可上拉加载更多

        // cell
        typeParams.setNumRows(1); // 设置行数
        typeParams.setNumColumns(4); // 设置列数

        mGridViewPagerView.registerCellClass(TQHomeNewAppCell.class.getName(), R.layout.tq_home_new_app_cell);
        //初始化数据
        mGridViewPagerView.init(MessageType.MESSAGE_TYPE_CATEGORY, 0, typeParams);
        mGridViewPagerView.getTimelineNow();

        timeline11=mGridViewPagerView.getmTimelinePresenter().getTimeLine();
        // count() is read immediately after getTimelineNow, so it reflects whatever the timeline
        // holds at this moment.
        count=timeline11.count();



        // Fewer than 5 items hides the dots and leaves count as the item count; 5 to 8 items give
        // 2 dots, and 9 or more give 3. For example, 7 items yield 2 dots and 12 yield 3.
        if (count<5){
            home_point_viewGroup.setVisibility(View.GONE);
        }else if (count < 9) {  //不足9个时显示2个点
            count = 2;
        } else {
            count = 3;
        }
        // Draws the initial dots with the first one green.
        setPoint(0);


        mGridViewPagerView.setOnTuchListener(new TimelineMessageOnTouchListener() {
            @Override
            public void onTochListener(int index) {

                // Each call rebuilds every dot, and an index at or past count leaves all dots
                // yellow.
                setPoint(index);
            }
        });

        mGridViewPagerView.setMessageOnItemClickListener(new TimelineMessageOnItemClickListener() {
            @Override  //home 分类
            public void clickOnMessage(MessageBean message) {

                // Matches on the message title: the school publicity and campus notice titles open
                // their own activities, and any other title opens OtherActivity with the title and
                // text as extras.
                switch (message.getTitle()){
                    case "学校宣传":
                        startActivity(new Intent(getActivity(), PropagandaHomeActivity.class));

                        break;
                    case "校园通知":
                        startActivity(new Intent(getActivity(), SchoolNotice.class));
                        break;
                    default:
                        startActivity(new Intent(getActivity(), OtherActivity.class).putExtra("title_other",message.getTitle()).putExtra("content_other",message.getText()));
                        break;
                }
            }
        });


        /*****************viewpager*************/
        TimelineParamsBean params = new TimelineParamsBean();
        params.setFirstNRows(20);
        params.setNextNRows(20);
        WindowManager wm = this.getActivity().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        // Passes 200dp converted to pixels to initView, before init and the first load.
        tlCenterviewpager.initView(Helper.dip2px(getContext(), 200));

        tlCenterviewpager.init(MessageType.MESSAGE_TYPE_HOME_AD, 0, params);

        tlCenterviewpager.getTimelineNow();


        //简陋的新闻更改
        MarqueeTextView mtv_home_news=(MarqueeTextView) view.findViewById(R.id.mtv_home_news);
        TQRequest request=new TQRequest();
        // The delegate acts only on a JSONObject reply; array replies and failures are ignored, so
        // the marquee keeps its laid-out text.
        request.setDelegate(new TQRequestDelegate() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d("boy_Log","news==>>"+response.toString());
               // Only message.title of the response is shown; a reply without it changes nothing.
               JSONObject message = response.optJSONObject("message");
               if (message != null) {
                   mtv_home_news.setText("  "+message.optString("title"));
               }

            }

            @Override
            public void onSuccess(JSONArray response) {
            }

            @Override
            public void onFailure(Throwable error, String content) {
            }
        });
        request.getnews();




        tlCenterviewpager.setMessageClickListener(new TimelineMessageClickListener() {
            @Override //点击轮播图触发的事件
            public void clickOnMessage(MessageBean message) {
                select_redirectid=message.getRedirectId();  //获取当前点击的
                Log.d("boy","select_redirectid==>"+select_redirectid);
                // Compares the subtype as text, so a subtype that prints as "12" opens
                // PropagandInfoAcitvity with the redirect id passed as a string extra.
                if ("12".equals(""+message.getSubType())){
                    startActivity(new Intent(getActivity(), PropagandInfoAcitvity.class).putExtra("propagandinfo_id",""+select_redirectid));
                }else {
                    // If no message in timeline11 has a matching id, this empty MessageBean is the
                    // one sent, and the extras carry its title and text. If several messages
                    // match, the last one wins because the loop never breaks.
                    MessageBean needmessge=new MessageBean();
                    for(int i=0;i<timeline11.count();i++){
                        MessageBean bean=timeline11.messageAtIndex(i);
                        Log.d("boy","bean.getMessageId()==>"+bean.getMessageId());
                        if(bean.getMessageId()==select_redirectid){
                            needmessge=bean;
                        }
                    }
                    startActivity(new Intent(getActivity(), OtherActivity.class).putExtra("title_other",needmessge.getTitle()).putExtra("content_other",needmessge.getText()));
                }

            }
        });




        return view;
    }

    public interface HomeMessageClickListener {
        void onClick(MessageBean messageBean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    /**
     * 设置点点点
     */
    private void setPoint(int select) {
        // Rebuilds the dots from scratch: it clears the group, then creates count images of 25 by
        // 25 pixels with 8px right padding, and marks only index select green. For count 3 and
        // select 1 this gives yellow, green, yellow; a negative select leaves all dots yellow.
        home_point_viewGroup.removeAllViews();
        iv_pointList = new ImageView[count];
        for (int i = 0; i < count; i++) {
            iv_point = new ImageView(getActivity());
            iv_point.setLayoutParams(new ViewGroup.LayoutParams(25, 25));
            iv_point.setPadding(0, 0, 8, 0); // 设置间隔的距离
            iv_pointList[i] = iv_point;

            if (i == select) {  //当前位置的点显示为绿色
                iv_pointList[i].setImageResource(R.drawable.point_green);
            } else {
                iv_pointList[i].setImageResource(R.drawable.point_yellow);
            }

            home_point_viewGroup.addView(iv_pointList[i]);

        }
    }
}
