/*
 * Binds a notice row, putting the message text into the title view and the creation date,
 * formatted as year-month-day, into the time view. The base class binds first, and then the views
 * are looked up and filled on every call.
 */
package com.evbevan.healthycampus.project.ui.cell;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.timeline.View.TimelineListCell;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoticeListCell extends TimelineListCell {

    private TextView tv_tile;
    private TextView tv_time;

    @Override
    public void updateWithMessage(View convertView, MessageBean message) {
        super.updateWithMessage(convertView, message);

        tv_tile = (TextView) convertView.findViewById(R.id.tv_notice_cell_title);

        tv_time = (TextView) convertView.findViewById(R.id.tv_notice_cell_time);
        long time = message.getCreatedDate();

        // getCreatedDate is read as seconds since the epoch and multiplied by 1000 to get the
        // milliseconds that Date expects, so 1500000000 becomes 1500000000000; the multiplication
        // is done on a long.
        Date date = new Date(time * 1000);
        // A new formatter is built on each bind and uses the device's default time zone and
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(date);
        Log.e("boy", "time==>" + format);

        tv_time.setText(format);
        tv_tile.setText(message.getText());

    }

    public static NoticeListCell init() {
        return new NoticeListCell();
    }
}
