/*
 * Binds a question row in the question zone from the message and its user: asker name, grade and
 * class, avatar, date and question text. A message with no replies shows the no-answer area. Only
 * when the global user type equals "6" does that area show the ask button, which passes this
 * message to the caller's Clickcallback. Otherwise the first reply is shown as "name:text", and
 * its name prefix goes through Utils.setText.
 */
package com.evbevan.healthycampus.project.ui.cell;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.project.ui.utils.Contents;
import com.evbevan.healthycampus.project.ui.utils.Utils;
import com.evbevan.healthycampus.timeline.View.TimelineListCell;
import com.evbevan.healthycampus.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QuestionZoneCell extends TimelineListCell {
    private TextView tv_tile;
    private TextView tv_time;
    private CircleImageView civ_head;
    private TextView tv_content;
    private TextView tv_anser;
    private TextView tv_class;
    private TextView tv_tiwen;
    private LinearLayout ll_isShow_noAnser;

    @Override
    public void updateWithMessage(View convertView, final MessageBean message, final Clickcallback dialogcallbac) {
        super.updateWithMessage(convertView, message, dialogcallbac);

        tv_tile = (TextView) convertView.findViewById(R.id.tv_wenda_name);

        tv_time = (TextView) convertView.findViewById(R.id.tv_wenda_time);

        civ_head = (CircleImageView) convertView.findViewById(R.id.civ_wenda_head);

        tv_class = (TextView) convertView.findViewById(R.id.tv_wenda_class);

        tv_anser = (TextView) convertView.findViewById(R.id.tv_wenda_anser);

        tv_content = (TextView) convertView.findViewById(R.id.tv_wenda_centent);

        tv_tiwen = (TextView) convertView.findViewById(R.id.tv_wenda_tiwen);

        ll_isShow_noAnser = (LinearLayout) convertView.findViewById(R.id.ll_isshow_noanser);

        Log.d("boy", "messge = null ?" + (message == null));
        // The stored time is in seconds, so it is scaled by 1000 for Date, which works in
        // milliseconds.
        long time = message.getCreatedDate();

        Date date = new Date(time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(date);
        Log.e("boy", "time==>" + format);

        tv_time.setText(format);
        // A grade of 3 and a class of 2 give "3年级(2)班".
        tv_class.setText(message.getUser().getmGrade() + "年级" + "(" + message.getUser().getmClass() + ")班");
        tv_tile.setText(message.getUser().getName());
        ImageLoader.getInstance().displayImage(message.getUser().getProfileImageUrl(), civ_head);

        tv_content.setText(message.getText());

        // 尚无回复时显示提问区域，否则显示第一条回复
        if (message.getSubMessages() == null) {
            if ("6".equals(Contents.USER_TYPE)) {
                ll_isShow_noAnser.setVisibility(View.VISIBLE);
                tv_tiwen.setVisibility(View.VISIBLE);
                tv_anser.setVisibility(View.GONE);

                // The listener captures the final message and callback, so a tap reports the
                // question this row was bound to; binding again replaces the view's single click
                // listener.
                tv_tiwen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogcallbac.clickdo(message);
                    }
                });
            } else {
                // Other user types still see the no-answer area, but without the ask button.
                ll_isShow_noAnser.setVisibility(View.VISIBLE);
                tv_tiwen.setVisibility(View.GONE);
                tv_anser.setVisibility(View.GONE);
            }

        } else {
            ll_isShow_noAnser.setVisibility(View.GONE);
            tv_anser.setVisibility(View.VISIBLE);

            // Only the first reply is read; a replier named "Doc" with the text "Rest" gives
            // "Doc:Rest".
            String anser = message.getSubMessages().get(0).getUser().getName() + ":" + message.getSubMessages().get(0).getText();

            // The range end is the name length plus one, so for "Doc:Rest" it is 0 to 4, which
            // covers the name and the colon.
            tv_anser.setText(Utils.setText(0, message.getSubMessages().get(0).getUser().getName().length() + 1, anser));

        }

    }

    public static QuestionZoneCell init() {
        return new QuestionZoneCell();
    }

    /**
     * Receives the question whose ask button was tapped; it is wired only when the user type is
     * "6" and the question has no replies.
     */
    public interface Clickcallback {
        void clickdo(MessageBean message);
    }

}
