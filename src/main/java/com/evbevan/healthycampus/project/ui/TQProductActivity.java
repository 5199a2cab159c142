/*
 * Shows one product: a banner of home ads at the top, then the title, prices, buy count, location,
 * the first comment and the shop. onCreate starts the banner, looks up every view, and then reads
 * the message id from the intent. When MessageBiz already has that message, updateWithMessage
 * fills the views at once. Otherwise a TQRequest with this activity as delegate fetches it, and
 * onSuccess parses the message object from the reply before filling the views. The views must be
 * looked up before either path reaches updateWithMessage.
 */
package com.evbevan.healthycampus.project.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.biz.Message.MessageBiz;
import com.evbevan.healthycampus.global.Helper;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.network.TQRequest;
import com.evbevan.healthycampus.network.TQRequestDelegate;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.View.TimelineBannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TQProductActivity extends Activity implements TQRequestDelegate
{

    private TextView tv_product_title;
    private TextView tv_product_price;
    private TextView tv_product_old_price;
    private TextView tv_product_express_price;
    private TextView tv_product_buy_count;
    private TextView tv_product_location;
    private TextView tv_product_comments_count;
    private SimpleDraweeView iv_product_comment_user;
    private TextView tv_product_comment_user;
    private TextView tv_product_comment_text;
    private TextView tv_product_shop_title;
    private SimpleDraweeView iv_product_shop_cover;
    private TextView tv_product_comment_type;
    private TextView tv_product_comment_all;
    private TextView tv_product_shop_enter;
    private MessageBean mMessage;

    /**
     * Android calls this variant only for activities declared to persist across reboots; it sets
     * the layout but finds no views and loads no message.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState)
    {
        super.onCreate(savedInstanceState, persistentState);

        setContentView(R.layout.tq_product_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tq_product_activity);

        // initialize banner
        {
            TimelineParamsBean timelineParamsBean = new TimelineParamsBean();
            // Banner pages load 4 items at a time.
            timelineParamsBean.setFirstNRows(4);
            timelineParamsBean.setNextNRows(4);

            TimelineBannerView bannerView = (TimelineBannerView) findViewById(R.id.timeline_banner_view_product);
            // The banner height is 200 dp, turned into pixels for this screen by Helper.dip2px.
            bannerView.initView(Helper.dip2px(this, 200.0F));
            bannerView.init(MessageType.MESSAGE_TYPE_HOME_AD, 0, timelineParamsBean);
            // The banner starts fetching here, before the product is known, so it does not depend
            // on the message id.
            bannerView.getTimelineNow();
        }

        {
            tv_product_title = (TextView) findViewById(R.id.tv_product_title);
            tv_product_price = (TextView) findViewById(R.id.tv_product_price);
            tv_product_old_price = (TextView) findViewById(R.id.tv_product_old_price);
            tv_product_express_price = (TextView) findViewById(R.id.tv_product_express_price);
            tv_product_buy_count = (TextView) findViewById(R.id.tv_product_buy_count);
            tv_product_location = (TextView) findViewById(R.id.tv_product_location);

            tv_product_comments_count = (TextView) findViewById(R.id.tv_product_comments_count);
            iv_product_comment_user = (SimpleDraweeView) findViewById(R.id.iv_product_comment_user);
            tv_product_comment_user = (TextView) findViewById(R.id.tv_product_comment_user);
            tv_product_comment_text = (TextView) findViewById(R.id.tv_product_comment_text);
            tv_product_comment_type = (TextView) findViewById(R.id.tv_product_comment_type);
            tv_product_comment_all = (TextView) findViewById(R.id.tv_product_comment_all);
            tv_product_shop_title = (TextView) findViewById(R.id.tv_product_shop_title);
            iv_product_shop_cover = (SimpleDraweeView) findViewById(R.id.iv_product_shop_cover);
            tv_product_shop_enter = (TextView) findViewById(R.id.tv_product_shop_enter);
        }

        {
            // initialize message
            int messageId = getIntent().getIntExtra("id", 0);

            // An id of 0, from a missing extra, still goes through the cache lookup and, on a
            // miss, the network request.
            mMessage = MessageBiz.getMessage(messageId);
            if(mMessage == null)
            {
                // This activity receives the reply through its TQRequestDelegate methods.
                TQRequest tqRequest = new TQRequest();
                tqRequest.setDelegate(this);
                tqRequest.getMessage(MessageType.MESSAGE_TYPE_PRODUCT, messageId);
            }
            else
            {
                updateWithMessage();
            }
        }
    }

    /**
     * Requires a non-null mMessage with a non-null user. The views must already be looked up.
     * Sub-messages act as comments; three of them show "全部评价 (3)". A null list, as the cache
     * gives for a message without comments, counts as none.
     */
    private void updateWithMessage()
    {
        tv_product_title.setText(mMessage.getTitle());
        // Prices are concatenated as they come, so a price of 12.5 shows as 当前价格:12.5.
        tv_product_price.setText("当前价格:" + mMessage.getPrice());
        tv_product_old_price.setText("之前价格:" + mMessage.getOldPrice());
        tv_product_express_price.setText("快递价格:" + mMessage.getExpressPrice());
        tv_product_buy_count.setText("购买数量:" + mMessage.getBuyCount());
        tv_product_location.setText(mMessage.getLocation());
        int comments = mMessage.getSubMessages() == null ? 0 : mMessage.getSubMessages().size();
        tv_product_comments_count.setText("全部评价 (" + comments + ")");
        // the first comment is only shown when there is one
        if (comments > 0)
        {
            // Only the first comment's author and text are shown, however many comments there are.
            tv_product_comment_user.setText(mMessage.getSubMessages().get(0).getUser().getName());
            tv_product_comment_text.setText(mMessage.getSubMessages().get(0).getText());
        }
        // The comment type label is fixed text and is not taken from the message.
        tv_product_comment_type.setText("分类");
        // The shop title comes from the product message's own user, the non-null user this method
        // requires.
        tv_product_shop_title.setText(mMessage.getUser().getName());

        // The avatar loads only when a comment exists; otherwise the view keeps what the layout
        // gives it.
        if (comments > 0)
        {
            // setAutoPlayAnimations makes animated images play as soon as they load.
            DraweeController draweeControllerComment = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(mMessage.getSubMessages().get(0).getUser().getProfileImageUrl()))
                    .setAutoPlayAnimations(true)
                    .build();
            iv_product_comment_user.setController(draweeControllerComment);
        }

        // The shop cover shows the product message's own image URL.
        DraweeController draweeControllerShop = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(mMessage.getImageUrl()))
                .setAutoPlayAnimations(true)
                .build();
        iv_product_shop_cover.setController(draweeControllerShop);
    }

    /**
     * Array replies are ignored; the getMessage reply is handled as an object in the overload
     * below.
     */
    @Override
    public void onSuccess(JSONArray response)
    {

    }

    @Override
    public void onSuccess(JSONObject response)
    {
        // Logs the full reply at error level under the tag test.
        Log.e("test", response.toString());
        try
        {
            // If the reply has no message object, the JSONException is printed and mMessage keeps
            // its earlier value, which is null on this path because the request is only sent after
            // a cache miss.
            mMessage = MessageBiz.initMessageBeanWithJsonDic(response.getJSONObject("message"));
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Without a parsed product the fields keep their layout defaults, as on failure.
        if (mMessage != null)
        {
            updateWithMessage();
        }
    }

    /**
     * No handling happens in this method when the request fails.
     */
    @Override
    public void onFailure(Throwable error, String content)
    {

    }
}
