/*
 * Binds a home new-app tile. The message image URL loads into a circular image view through the
 * Universal Image Loader singleton, and the title goes into the text view.
 */
package com.evbevan.healthycampus.project.ui.cell;

import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.timeline.View.TimelineListCell;
import com.evbevan.healthycampus.view.CircleImageView;

public class TQHomeNewAppCell extends TimelineListCell {

    private CircleImageView iv_home_new_app;
    private TextView tv_home_new_app;

    @Override
    public void updateWithMessage(View convertView, MessageBean message) {
        super.updateWithMessage(convertView, message);

        iv_home_new_app = (CircleImageView) convertView.findViewById(R.id.iv_home_new_app);
        // This tile loads through ImageLoader rather than Fresco. displayImage works
        // asynchronously and needs the loader configured before getInstance is used here.
        ImageLoader.getInstance().displayImage(message.getImageUrl(), iv_home_new_app);

        tv_home_new_app = (TextView) convertView.findViewById(R.id.tv_home_new_app);
        tv_home_new_app.setText(message.getTitle());

    }

    public static TQHomeNewAppCell init() {
        return new TQHomeNewAppCell();
    }
}
