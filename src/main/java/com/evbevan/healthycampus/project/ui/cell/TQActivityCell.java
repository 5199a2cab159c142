/*
 * Binds an activity row. The message image URL loads into a Fresco drawee, and animated images
 * play automatically. The inherited text view gets the title, and the inherited date view gets a
 * constant string.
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

public class TQActivityCell extends TimelineListCell {

    /**
     * Public, and reassigned on every bind to the drawee of the row being bound.
     */
    public SimpleDraweeView imageView;

    @Override
    public void updateWithMessage(View convertView, MessageBean message) {
        super.updateWithMessage(convertView, message);

        // The controller is built from the raw image URL before the view is looked up, and it
        // takes effect only once it is set on the drawee below. With auto-play on, an animated
        // image starts without a separate call.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(message.getImageUrl()))
                .setAutoPlayAnimations(true)
                .build();
        imageView = (SimpleDraweeView) convertView.findViewById(R.id.iv_activity_content);
        imageView.setController(controller);


        // tv_text and tv_date are inherited from TimelineListCell.
        tv_text = (TextView) convertView.findViewById(R.id.tv_activity_title);
        tv_text.setText(message.getTitle());

        tv_date = (TextView) convertView.findViewById(R.id.tv_activity_date);
        tv_date.setText("test");

    }

    public static TQActivityCell init() {
        return new TQActivityCell();
    }
}
