/*
 * Binds a category row that has a main image and title plus up to six sub-category labels, and
 * opens TQAppListActivity when any of them is tapped. The bind saves the row's context and the
 * message in fields. onClick later reads those fields to pick the redirect id of the tapped item,
 * so updateWithMessage must run before a click. All six labels are hidden before the sub messages
 * are applied, so labels filled by an earlier bind of the same view do not stay visible.
 */
package com.evbevan.healthycampus.project.ui.cell;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.project.ui.TQAppListActivity;
import com.evbevan.healthycampus.timeline.View.TimelineListCell;

public class TQCategoryCell extends TimelineListCell implements View.OnClickListener {

    private SimpleDraweeView iv_main_category;
    private TextView tv_main_category;
    private TextView tv_sub_category_1;
    private TextView tv_sub_category_2;
    private TextView tv_sub_category_3;
    private TextView tv_sub_category_4;
    private TextView tv_sub_category_5;
    private TextView tv_sub_category_6;
    /**
     * The message from the latest bind. onClick maps label n to sub message n-1 of this message.
     */
    private MessageBean mMessage;
    /**
     * The context of the bound row, used to start the app list activity.
     */
    private Context mContext;

    @Override
    public void updateWithMessage(View convertView, MessageBean message) {
        super.updateWithMessage(convertView, message);

        mContext = convertView.getContext();
        mMessage = message;

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(message.getImageUrl()))
                .setAutoPlayAnimations(true)
                .build();
        iv_main_category = (SimpleDraweeView) convertView.findViewById(R.id.iv_main_category);
        // The cell itself listens for clicks on the image and on all six labels, and onClick tells
        // them apart by view id.
        iv_main_category.setOnClickListener(this);
        iv_main_category.setController(controller);

        tv_main_category = (TextView) convertView.findViewById(R.id.tv_main_category);
        tv_main_category.setText(message.getTitle());

        tv_sub_category_6 = (TextView) convertView.findViewById(R.id.tv_sub_category_6);
        tv_sub_category_6.setOnClickListener(this);

        tv_sub_category_5 = (TextView) convertView.findViewById(R.id.tv_sub_category_5);
        tv_sub_category_5.setOnClickListener(this);

        tv_sub_category_4 = (TextView) convertView.findViewById(R.id.tv_sub_category_4);
        tv_sub_category_4.setOnClickListener(this);

        tv_sub_category_3 = (TextView) convertView.findViewById(R.id.tv_sub_category_3);
        tv_sub_category_3.setOnClickListener(this);

        tv_sub_category_2 = (TextView) convertView.findViewById(R.id.tv_sub_category_2);
        tv_sub_category_2.setOnClickListener(this);

        tv_sub_category_1 = (TextView) convertView.findViewById(R.id.tv_sub_category_1);
        tv_sub_category_1.setOnClickListener(this);

        // INVISIBLE keeps the space of the hidden labels in the layout, where GONE would remove
        // it.
        tv_sub_category_6.setVisibility(View.INVISIBLE);
        tv_sub_category_5.setVisibility(View.INVISIBLE);
        tv_sub_category_4.setVisibility(View.INVISIBLE);
        tv_sub_category_3.setVisibility(View.INVISIBLE);
        tv_sub_category_2.setVisibility(View.INVISIBLE);
        tv_sub_category_1.setVisibility(View.INVISIBLE);

        // Without sub messages, only the main image and title show, and every label stays hidden.
        if (message.getSubMessages() == null) {
            return;
        }
        // 从最后一个子分类开始依次显示，直到第一个
        switch (message.getSubMessages().size()) {

            // The cases have no break, so the entry point sets how many labels are filled. A size
            // of 3 enters at case 3, fills labels 3, 2 and 1 from sub messages 2, 1 and 0, and
            // stops at the break.
            case 6:
                tv_sub_category_6.setVisibility(View.VISIBLE);
                tv_sub_category_6.setText(message.getSubMessages().get(5).getTitle());
            case 5:
                tv_sub_category_5.setVisibility(View.VISIBLE);
                tv_sub_category_5.setText(message.getSubMessages().get(4).getTitle());
            case 4:
                tv_sub_category_4.setVisibility(View.VISIBLE);
                tv_sub_category_4.setText(message.getSubMessages().get(3).getTitle());
            case 3:
                tv_sub_category_3.setVisibility(View.VISIBLE);
                tv_sub_category_3.setText(message.getSubMessages().get(2).getTitle());
            case 2:
                tv_sub_category_2.setVisibility(View.VISIBLE);
                tv_sub_category_2.setText(message.getSubMessages().get(1).getTitle());
            case 1:
                tv_sub_category_1.setVisibility(View.VISIBLE);
                tv_sub_category_1.setText(message.getSubMessages().get(0).getTitle());
                break;
            // A size of 0 or more than 6 returns with every label hidden, so a list of seven sub
            // messages shows none of them.
            default:
                return;
        }
    }

    public static TQCategoryCell init() {
        return new TQCategoryCell();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Invisible views do not receive touches, so only labels that the switch made visible can
        // reach these cases, and each index they read exists in the sub message list.
        switch (v.getId()) {
            case R.id.iv_main_category:
                intent.putExtra("redirect_id", mMessage.getRedirectId());
                break;

            case R.id.tv_sub_category_1:
                Log.e("sss", "" + mMessage.getSubMessages().get(0).getRedirectId());
                intent.putExtra("redirect_id", mMessage.getSubMessages().get(0).getRedirectId());
                break;
            case R.id.tv_sub_category_2:
                intent.putExtra("redirect_id", mMessage.getSubMessages().get(1).getRedirectId());
                break;
            case R.id.tv_sub_category_3:
                intent.putExtra("redirect_id", mMessage.getSubMessages().get(2).getRedirectId());
                break;
            case R.id.tv_sub_category_4:
                intent.putExtra("redirect_id", mMessage.getSubMessages().get(3).getRedirectId());
                break;
            case R.id.tv_sub_category_5:
                intent.putExtra("redirect_id", mMessage.getSubMessages().get(4).getRedirectId());
                break;
            case R.id.tv_sub_category_6:
                intent.putExtra("redirect_id", mMessage.getSubMessages().get(5).getRedirectId());
                break;

        }
        // The target is the app list screen, started from the context saved at bind time, with the
        // chosen id under the "redirect_id" extra.
        intent.setClass(mContext, TQAppListActivity.class);
        mContext.startActivity(intent);
    }
}
