/*
 * Shows a lunch menu for the logged-in user and lets them rate it once. On view creation, on being
 * shown again, and on either menu toggle, it reads the stored user, sets UserId and calls getData;
 * if no user is stored, it prompts to log in instead. A successful getData keeps the parsed
 * MessageBean, and setCuntent fills the banner, list and texts. showComment then shows either the
 * existing rating or the three rating buttons. A rating button asks for confirmation, sets rateid,
 * and subDate posts it. The shared messageBean must be loaded before rating, and type and rateid
 * persist across calls.
 */
package com.evbevan.healthycampus.project.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.adapter.MyListViewAdpter;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.biz.Message.MessageBiz;
import com.evbevan.healthycampus.customcontrol.NetworkImageHolderView;
import com.evbevan.healthycampus.network.TQRequest;
import com.evbevan.healthycampus.network.TQRequestDelegate;
import com.evbevan.healthycampus.project.ui.LoginActvity;
import com.evbevan.healthycampus.project.ui.utils.Contents;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;
import com.evbevan.healthycampus.project.ui.utils.Utils;
import com.evbevan.healthycampus.project.ui.utils.ViewUtil;
import com.evbevan.healthycampus.view.MyListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TQActivityFragment extends Fragment {

    @BindView(R.id.iv_jinriwuchan)
    TextView ivJinriwuchan;

    @BindView(R.id.iv_xiazhouwuchan)
    TextView ivXiazhouwuchan;

    @BindView(R.id.conver_banner_wuchan)
    ConvenientBanner converbannerwuchan;

    @BindView(R.id.tv_shanshizhishu)
    TextView tvShanshizhishu;

    @BindView(R.id.my_list_wuchan)
    MyListView myListWuchan;

    @BindView(R.id.iv_bumanyi)
    ImageView ivBumanyi;
    /**
     * Receives the five clicks wired by the binder and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_jinriwuchan, R.id.iv_xiazhouwuchan, R.id.ll_bumanyi, R.id.ll_yiban, R.id.ll_manyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_jinriwuchan:
                // The diet index text is shown for the today view and hidden for the next-week
                // view, whatever data comes back.
                tvShanshizhishu.setVisibility(View.VISIBLE);
                // A null user record means no one is logged in. The record is read a second time
                // to take the id.
                if (SharePerfenceUtil.getUserInfo(getActivity()) != null) {
                    UserId = SharePerfenceUtil.getUserInfo(getActivity()).getUserId();
                    // type must be set before getData, since getData sends it and setCuntent later
                    // reads it to decide on the nutrient lines.
                    type = 1;
                    getData();
                } else {
                    // The dialog's confirm button opens the login screen; the cancel listener is
                    // null, so cancelling only closes it.
                    ViewUtil.showTwoButtonDialog_campus(getActivity(), true, null, "您还没有登录", "去登录", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), LoginActvity.class));
                        }
                    }, null);

                }


                break;
            case R.id.iv_xiazhouwuchan:
                tvShanshizhishu.setVisibility(View.GONE);
                if (SharePerfenceUtil.getUserInfo(getActivity()) != null) {
                    UserId = SharePerfenceUtil.getUserInfo(getActivity()).getUserId();
                    type = 2;
                    getData();
                } else {
                    ViewUtil.showTwoButtonDialog_campus(getActivity(), true, null, "您还没有登录", "去登录", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), LoginActvity.class));
                        }
                    }, null);

                }

                break;
            /*不满意*/
            case R.id.ll_bumanyi:
                // The chosen icon is highlighted and the other two are reset before the data
                // check, so the highlight changes even when no data is loaded. It is also not
                // reverted if the dialog is cancelled.
                ivBumanyi.setImageResource(R.drawable.dissatisfied_selected);
                ivManyi.setImageResource(R.drawable.satisfied);
                ivYiban.setImageResource(R.drawable.commonly);
                // messageBean stays null until a getData call succeeds, and getsubParam needs it
                // for the message id and type.
                if (messageBean == null) {
                    Utils.showHintInfo(getActivity(), "暂未获取到数据，请稍候再试！");
                    return;
                }
                ViewUtil.showTwoButtonDialog_campus(getActivity(), true, null, "您确定评价是不满意吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // rateid changes only on confirm, so cancelling keeps the previous value.
                        // The codes match showComment: "1" dissatisfied, "2" average, "3"
                        // satisfied.
                        rateid = "1";
                        subDate();

                    }
                }, null);
                break;
            /*一般*/
            case R.id.ll_yiban:
                ivBumanyi.setImageResource(R.drawable.dissatisfied_btn);
                ivManyi.setImageResource(R.drawable.satisfied);
                ivYiban.setImageResource(R.drawable.commonly_selected);
                if (messageBean == null) {
                    Utils.showHintInfo(getActivity(), "暂未获取到数据，请稍候再试！");
                    return;
                }
                ViewUtil.showTwoButtonDialog_campus(getActivity(), true, null, "您确定评价是一般吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        rateid = "2";
                        subDate();

                    }
                }, null);
                break;
            /*满意*/
            case R.id.ll_manyi:
                ivBumanyi.setImageResource(R.drawable.dissatisfied_btn);
                ivManyi.setImageResource(R.drawable.satisfied_selected);
                ivYiban.setImageResource(R.drawable.commonly);
                if (messageBean == null) {
                    Utils.showHintInfo(getActivity(), "暂未获取到数据，请稍候再试！");
                    return;
                }
                ViewUtil.showTwoButtonDialog_campus(getActivity(), true, null, "您确定评价是满意吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rateid = "3";
                        subDate();
                    }
                }, null);
                break;
        }
    }

    @BindView(R.id.ll_bumanyi)
    LinearLayout llBumanyi;
    @BindView(R.id.iv_yiban)
    ImageView ivYiban;
    @BindView(R.id.ll_yiban)
    LinearLayout llYiban;
    @BindView(R.id.iv_manyi)
    ImageView ivManyi;
    @BindView(R.id.ll_manyi)
    LinearLayout llManyi;
    /**
     * Persists between calls, so reloads triggered by onCreateView or onHiddenChanged reuse the
     * last chosen menu, which starts as 1.
     */
    private int type = 1; //1为今日午餐，2为下周午餐
    private View view;
    private int UserId;
    private int isgetData = 0;
    private MessageBean messageBean;
    /**
     * Holds the rating code from the last confirmed choice; subDate sends it and, on success,
     * passes it to showComment.
     */
    private String rateid="3";

    @BindView(R.id.tv_yingyangyuansu)
    TextView tvYingyangyuansu;
    @BindView(R.id.iv_yingyangwucan)
    ImageView ivYingyangwucan;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_yinyangwuchan_fenliang)
    TextView tvYinyangwuchanFenliang;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.tq_fragment_activity, null);
        // Must run before any bound field is used below; it fills every @BindView field and wires
        // the @OnClick handler.
        ButterKnife.bind(this, view);

        myListWuchan.setFocusable(false);

        ivJinriwuchan.setFocusable(true);
        Utils.setHalfScreen_Height(getActivity(), ivYingyangwucan, 2.0F);
        // The first load uses the current type, 1 unless a toggle has already changed it.
        if (SharePerfenceUtil.getUserInfo(getActivity()) != null) {
            UserId = SharePerfenceUtil.getUserInfo(getActivity()).getUserId();
            getData();
        } else {
            ViewUtil.showTwoButtonDialog_campus(getActivity(), true, null, "您还没有登录", "去登录", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), LoginActvity.class));
                }
            }, null);

        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads each time the fragment becomes visible again, so a login made in the meantime is
        // picked up.
        if (!hidden){
            if (SharePerfenceUtil.getUserInfo(getActivity()) != null) {
                UserId = SharePerfenceUtil.getUserInfo(getActivity()).getUserId();
                getData();
            } else {
                ViewUtil.showTwoButtonDialog_campus(getActivity(), true, null, "您还没有登录", "去登录", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), LoginActvity.class));
                    }
                }, null);

            }
        }
    }

    private void getData() {
        TQRequest tqRequest = new TQRequest(getActivity());
        tqRequest.setProgressIndicatorOff(false);
        tqRequest.setErrorDisplayOff(false);
        // The request carries UserId and type; the delegate set below receives the response.
        tqRequest.getLunchData(UserId, type);
        tqRequest.setDelegate(new TQRequestDelegate() {
            @Override
            public void onSuccess(JSONArray response) {

            }

            @Override
            public void onSuccess(JSONObject response) {

                try {
                    // If the response lacks a "messages" object, the JSONException is caught and
                    // only logged, and any earlier messageBean is kept.
                    messageBean = MessageBiz.initMessageBeanWithJsonDic(response.getJSONObject("messages"));
                    // A null bean leaves the screen as it was and does not replace the content.
                    if (messageBean != null) {
                        Log.e("boy", "imageUrl==>>" + messageBean.getImageUrl());
                        setCuntent();
                        isgetData = 1;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable error, String content) {

            }
        });
    }

    private void setCuntent() {
        // The image URL field is split by Utils into a list, one banner page per entry, each built
        // by NetworkImageHolderView.
        converbannerwuchan.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, Utils.StringToStringlist(messageBean.getImageUrl()));


        MyListViewAdpter adpter = new MyListViewAdpter(getActivity(), messageBean);
        myListWuchan.setAdapter(adpter);
        //设置高度
        int totalHeight = 0;

        // Each row is built and measured with MeasureSpec 0 (unspecified size), and the heights
        // are summed. For example, 3 rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px,
        // the full height of the list.
        for (int i = 0; i < adpter.getCount(); i++) {
            View listItem = adpter.getView(i, null, myListWuchan);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = myListWuchan.getLayoutParams();
        params.height = totalHeight + (myListWuchan.getDividerHeight() * (adpter.getCount() - 1));
        myListWuchan.setLayoutParams(params);
        Log.d("boy", "rate==>>" + messageBean.getRate());
        //是否显示评价
        showComment(messageBean.getRate());
        /* 膳食指数  */
        if ("null".equals(messageBean.getText())) {
            tvShanshizhishu.setText("暂未统计");
        } else {
            tvShanshizhishu.setText("膳食指数：" + messageBean.getText());
        }

        /*1为今日午餐，2为下周午餐*/
        if (type == 1){
            // The nutrient lines are made visible only for the today menu when USER_TYPE is 5, 6
            // or 7. For other users on the today menu, their visibility is left as it was.
            if ("5".equals(Contents.USER_TYPE)||"6".equals(Contents.USER_TYPE)||"7".equals(Contents.USER_TYPE)){
                tvYingyangyuansu.setVisibility(View.VISIBLE);
                tvYinyangwuchanFenliang.setVisibility(View.VISIBLE);
                tvYingyangyuansu.setText(Utils.setText(0, 5, "营养元素: " + Utils.dealwithE_to_C(messageBean.getTitle())));
            }
        }else {
            tvYingyangyuansu.setVisibility(View.GONE);
            tvYinyangwuchanFenliang.setVisibility(View.GONE);
        }
        tvYingyangyuansu.setTextScaleX(1f);

    }

    /**
     * The values go in the order user id, message id, rate code, message type. The type here is
     * the bean's type, not the field. For example, user 12, message 34, rate "2" and type 1 give
     * {"12", "34", "2", "1"}.
     */
    private String[] getsubParam() {
        String uid = SharePerfenceUtil.getUserInfo(getActivity()).getUserId() + "";
        String dietaryid = messageBean.getMessageId() + "";
        String rate = rateid;
        String type = messageBean.getType() + "";

        String[] subParam = {uid, dietaryid, rate, type};
        return subParam;
    }

    /**
     * The codes "1", "2" and "3" show the existing rating and hide all three buttons. Any other
     * value, including null, hides the rating text and shows the buttons.
     */
    private void showComment(String rate) {
        if ("1".equals(rate)) {
            tvPingjia.setText("您已评价：不满意");
            tvPingjia.setVisibility(View.VISIBLE);
            llBumanyi.setVisibility(View.GONE);
            llManyi.setVisibility(View.GONE);
            llYiban.setVisibility(View.GONE);

        } else if ("2".equals(rate)) {
            tvPingjia.setText("您已评价：一般");
            tvPingjia.setVisibility(View.VISIBLE);
            llBumanyi.setVisibility(View.GONE);
            llManyi.setVisibility(View.GONE);
            llYiban.setVisibility(View.GONE);
        } else if ("3".equals(rate)) {
            tvPingjia.setText("您已评价：满意");
            tvPingjia.setVisibility(View.VISIBLE);
            llBumanyi.setVisibility(View.GONE);
            llManyi.setVisibility(View.GONE);
            llYiban.setVisibility(View.GONE);
        } else {
            tvPingjia.setVisibility(View.GONE);
            llBumanyi.setVisibility(View.VISIBLE);
            llManyi.setVisibility(View.VISIBLE);
            llYiban.setVisibility(View.VISIBLE);
        }
    }

    private void subDate() {
        TQRequest tqRequest = new TQRequest(getActivity());
        tqRequest.setProgressIndicatorOff(false);
        tqRequest.setErrorDisplayOff(false);
        tqRequest.submitcomment(getsubParam());
        tqRequest.setDelegate(new TQRequestDelegate() {
            @Override
            public void onSuccess(JSONArray response) {

                // An array response is only logged; the rating display changes only on an object
                // response.
                Log.d("boy", "list11 === >" + response.toString());

            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Success is a "message" value of the literal text "null". In that case,
                    // showComment(rateid) hides the buttons. Otherwise, the "error" object is
                    // shown, and if it is not an object, the exception is caught and logged.
                    String message = response.getString("message");
                    if (message == null || message.toString().equals("null")) {
                        Utils.showHintInfo(getActivity(), "提交成功");
                        showComment(rateid);
                    } else {
                        Utils.showHintInfo(getActivity(), response.getJSONObject("error") + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {

            }
        });
    }

}
