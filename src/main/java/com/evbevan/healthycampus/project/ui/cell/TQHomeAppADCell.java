/*
 * Binds a home ad row. The image URL loads into a Fresco drawee, and the drawee is then resized
 * from the screen width reported by Helper into a box twice as wide as it is tall.
 */
package com.evbevan.healthycampus.project.ui.cell;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.global.Helper;
import com.evbevan.healthycampus.timeline.View.TimelineListCell;

public class TQHomeAppADCell extends TimelineListCell {

    private SimpleDraweeView iv_home_app_ad;

    @Override
    public void updateWithMessage(View convertView, MessageBean message) {
        super.updateWithMessage(convertView, message);

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(message.getImageUrl()))
                .setAutoPlayAnimations(true)
                .build();
        iv_home_app_ad = (SimpleDraweeView) convertView.findViewById(R.id.iv_home_app_ad);
        iv_home_app_ad.setController(controller);

        // The existing layout params are changed in place and set back on the view, which makes it
        // lay out again at the new size. With a screen width of 1080, the image becomes 540 by
        // 270; integer division drops remainders, so 1081 gives the same size.
        ViewGroup.LayoutParams params = iv_home_app_ad.getLayoutParams();
        // 图片的宽度设置为屏幕宽度的一半
        params.width = Helper.getInstance().getScreenWidth() / 2;
        // 高度设置为屏幕宽度的四分之一
        params.height = Helper.getInstance().getScreenWidth() / 4;

        iv_home_app_ad.setLayoutParams(params);
        iv_home_app_ad.invalidate();

    }

    public static TQHomeAppADCell init() {
        return new TQHomeAppADCell();
    }
}
