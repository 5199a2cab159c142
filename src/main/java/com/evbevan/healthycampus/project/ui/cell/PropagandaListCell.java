/*
 * Binds a propaganda list row whose layout depends on the message sub type. Type 1 shows the title
 * in a plain text view and hides the media block. Types 2 and 3 show the media block and load the
 * image through the Universal Image Loader singleton. Only type 3 also shows the start icon over
 * the image, and the title view gets the title at the end whatever the sub type.
 */
package com.evbevan.healthycampus.project.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.timeline.View.TimelineListCell;

public class PropagandaListCell extends TimelineListCell {

    private TextView tv_tile;
    private ImageView iv_pic;
    private TextView tv_txt;
    private RelativeLayout rl_isshow;
    private ImageView iv_start;

    @Override
    public void updateWithMessage(View convertView, MessageBean message) {
        super.updateWithMessage(convertView, message);
        //SubType   1=纯文本带标题  2=单图文  3=单视频文

        tv_tile = (TextView) convertView.findViewById(R.id.tv_title_one);

        iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);

        tv_txt = (TextView) convertView.findViewById(R.id.tv_propagand_title);

        rl_isshow = (RelativeLayout) convertView.findViewById(R.id.rl_shipin);

        iv_start = (ImageView) convertView.findViewById(R.id.iv_propagand_start);

        // A sub type other than 1, 2 or 3 matches no case, so the text view and media block keep
        // the visibility the row already had.
        switch (message.getSubType()) {
            case 1:
                tv_txt.setVisibility(View.VISIBLE);
                rl_isshow.setVisibility(View.GONE);
                tv_txt.setText(message.getTitle());
                break;
            case 2:
                tv_txt.setVisibility(View.GONE);
                rl_isshow.setVisibility(View.VISIBLE);
                tv_tile.setText(message.getTitle());
                ImageLoader.getInstance().displayImage(message.getImageUrl(), iv_pic);
                break;
            case 3:
                tv_txt.setVisibility(View.GONE);
                rl_isshow.setVisibility(View.VISIBLE);
                tv_tile.setText(message.getTitle());
                ImageLoader.getInstance().displayImage(message.getImageUrl(), iv_pic);
                break;
        }
        // This check sits outside the switch, so the start icon is hidden for every sub type
        // except 3, including ones the switch did not match.
        if (message.getSubType() == 3) {
            iv_start.setVisibility(View.VISIBLE);
        } else {
            iv_start.setVisibility(View.GONE);
        }


        tv_tile.setText(message.getTitle());


    }

    public static PropagandaListCell init() {
        return new PropagandaListCell();
    }
}
