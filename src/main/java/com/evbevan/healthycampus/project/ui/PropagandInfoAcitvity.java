/*
 * Shows one propaganda item, first from Intent extras and then refreshed from a network request
 * keyed by the item id. The item has a title, a source-and-date line and an HTML body. onCreate
 * binds the views, reads the extras, starts the request and renders the extras at once. On success
 * the callback overwrites the same fields and posts message 100 to mhandler, which renders again
 * unless onDestroy has cleared unbinder. The back image closes the screen, and the top image
 * scrolls the body back to its start.
 */
package com.evbevan.healthycampus.project.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.biz.Message.MessageBiz;
import com.evbevan.healthycampus.network.TQRequest;
import com.evbevan.healthycampus.network.TQRequestDelegate;
import com.evbevan.healthycampus.project.ui.presenter.StsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class PropagandInfoAcitvity extends StsActivity {
    @BindView(R.id.iv_propa_info_back)
    ImageView ivPropaInfoBack;
    @BindView(R.id.tv_propagan_info_title)
    TextView tvPropaganInfoTitle;
    @BindView(R.id.tv_propagan_info_time)
    TextView tvPropaganInfoTime;
    @BindView(R.id.web_propagand_content)
    WebView webPropagandContent;
    @BindView(R.id.iv_totop)
    ImageView ivTotop;
    private String propafandinfo_id;
    /**
     * The empty default is replaced in getIntentData, possibly by null if the extra is missing.
     */
    private String title = "";
    private String time;
    private String editer;
    private String countent;
    private Unbinder unbinder;
    /**
     * Created as a field initializer, so it runs on the looper of the thread that builds the
     * activity. Code 100 means refreshed fields are ready; any other code is ignored.
     */
    Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // After onDestroy the views are unbound: a late reply is dropped.
                    if (unbinder != null) {
                        setContent();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.propagandinfo);
        // The returned unbinder is kept both for onDestroy and as the handler's sign that views
        // are still bound.
        unbinder = ButterKnife.bind(this);
        getIntentData();
        // Only starts the request; the reply arrives later and repaints through the handler.
        getData();
        // Renders the extras immediately so the screen is filled before any reply.
        setContent();

    }

    @OnClick({R.id.iv_propa_info_back, R.id.iv_totop})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both images share this handler and are told apart by view id.
            case R.id.iv_propa_info_back:
                finish();
                break;
            case R.id.iv_totop:
                // Scrolls the web view to its top-left corner.
                webPropagandContent.scrollTo(0, 0);
                break;
        }
    }

    /**
     * 获取传递过来的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        propafandinfo_id = intent.getStringExtra("propagandinfo_id");
        title = intent.getStringExtra("propagandinfo_title");
        time = intent.getStringExtra("propagandinfo_time");
        editer = intent.getStringExtra("propagandinfo_editer");
        countent = intent.getStringExtra("propagandinfo_countent");
    }


    private void setContent() {
        tvPropaganInfoTitle.setText(title);
        // String concatenation turns a missing editer or time into the text null on screen.
        tvPropaganInfoTime.setText("来源：" + editer + "    " + time);
        // An empty body leaves the web view unchanged, so a refresh with no body keeps the earlier
        // one.
        if (!TextUtils.isEmpty(countent)) {
            webPropagandContent.loadDataWithBaseURL(null, countent, "text/html", "UTF-8", null);        //设置显示的内容
            //拦截页面内的链接跳转，不加载新页面
            webPropagandContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return true;
                }
            });
        }

    }


    private void getData() {
        Log.d("boy", "propafandinfo_id==>" + propafandinfo_id);
        // With no id no request is made, and only the extras are shown.
        if (!TextUtils.isEmpty(propafandinfo_id)) {
            TQRequest tqRequest = new TQRequest();
            tqRequest.setProgressIndicatorOff(false);
            tqRequest.setErrorDisplayOff(false);
            tqRequest.getprogandeInfo(propafandinfo_id);
            tqRequest.setDelegate(new TQRequestDelegate() {
                @Override
                public void onSuccess(JSONObject response) {
                    JSONObject temp = response.optJSONObject("message");
                    // A reply without a message object gives a null bean and is ignored, leaving
                    // the extras displayed.
                    MessageBean messageBean = temp == null ? null : MessageBiz.initMessageBeanWithJsonDic(temp);
                    if (messageBean != null) {
                        long longtime = messageBean.getCreatedDate();
                        // createdDate is treated as seconds and multiplied into milliseconds, e.g.
                        // 60 becomes 60,000 ms.
                        Date date = new Date(longtime * 1000);
                        // Keeps only the day, formatted in the device's default time zone.
                        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
                        time = simple.format(date);
                        title = messageBean.getTitle();
                        // The bean's text fills the source label and its audio URL field supplies
                        // the HTML body.
                        editer = messageBean.getText();
                        countent = messageBean.getAudioUrl();
                        Message message = new Message();
                        message.what = 100;
                        // The fields are updated here, but rendering is left to the handler.
                        mhandler.sendMessage(message);
                    }
                }

                @Override
                public void onSuccess(JSONArray response) {
                }

                @Override
                public void onFailure(Throwable error, String content) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed before unbind, which would null the field.
        webPropagandContent.destroy();
        unbinder.unbind();
        // Clearing the reference makes the handler drop any reply that arrives after this point.
        unbinder = null;
    }
}
