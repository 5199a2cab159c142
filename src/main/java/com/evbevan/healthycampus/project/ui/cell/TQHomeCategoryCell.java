/*
 * Binds a home category tile. The message image URL is shown in a Fresco drawee with animated
 * images auto-played, and the title goes into its text view. init returns a fresh cell, and
 * updateWithMessage does all lookups and binding on each call.
 */
package com.evbevan.healthycampus.project.ui.cell;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.timeline.View.TimelineListCell;

public class TQHomeCategoryCell extends TimelineListCell {

    private SimpleDraweeView iv_home_category;
    private TextView tv_home_category;

    @Override
    public void updateWithMessage(View convertView, MessageBean message) {
        super.updateWithMessage(convertView, message);

        // The controller is built from the raw image URL, and once it is set on the drawee it
        // replaces the image request from any earlier bind.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(message.getImageUrl()))
                .setAutoPlayAnimations(true)
                .build();
        iv_home_category = (SimpleDraweeView) convertView.findViewById(R.id.iv_home_category);
        iv_home_category.setController(controller);

        tv_home_category = (TextView) convertView.findViewById(R.id.tv_home_category);
        tv_home_category.setText(message.getTitle());

    }

    public static TQHomeCategoryCell init() {
        return new TQHomeCategoryCell();
    }

}
