/*
 * Binds an app list row. Three Fresco drawees, the cover, the download icon and the preview, each
 * load the message image URL with animations auto-played. Text views show the title, a size label,
 * the download count and the description. All lookups and binding happen on every call to
 * updateWithMessage.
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

public class TQAppListCell extends TimelineListCell {

    private SimpleDraweeView iv_app;
    private SimpleDraweeView iv_download;
    private SimpleDraweeView iv_preview;
    private TextView tv_name;
    private TextView tv_size;
    private TextView tv_download;
    private TextView tv_description;

    @Override
    public void updateWithMessage(View convertView, MessageBean message) {
        super.updateWithMessage(convertView, message);

        // Each drawee gets its own controller built from the same URL, so all three views show the
        // message's single image.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(message.getImageUrl()))
                .setAutoPlayAnimations(true)
                .build();
        iv_app = (SimpleDraweeView) convertView.findViewById(R.id.iv_app_list_cover);
        iv_app.setController(controller);


        DraweeController controller2 = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(message.getImageUrl()))
                .setAutoPlayAnimations(true)
                .build();
        iv_download = (SimpleDraweeView) convertView.findViewById(R.id.iv_app_list_download);
        iv_download.setController(controller2);

        DraweeController controller3 = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(message.getImageUrl()))
                .setAutoPlayAnimations(true)
                .build();
        iv_preview = (SimpleDraweeView) convertView.findViewById(R.id.iv_app_list_preview);
        iv_preview.setController(controller3);

        tv_name = (TextView) convertView.findViewById(R.id.tv_app_list_title);
        tv_name.setText(message.getTitle());

        tv_size = (TextView) convertView.findViewById(R.id.tv_app_list_size);
        // The size is a constant label and is not read from the message.
        tv_size.setText("10m");

        tv_download = (TextView) convertView.findViewById(R.id.tv_app_list_download);
        // The download count is appended to the prefix 下载量, so a count of 120 shows as "下载量120".
        tv_download.setText("下载量" + message.getDownload());

        tv_description = (TextView) convertView.findViewById(R.id.tv_app_list_description);
        tv_description.setText(message.getText());


    }

    public static TQAppListCell init() {
        return new TQAppListCell();
    }
}
