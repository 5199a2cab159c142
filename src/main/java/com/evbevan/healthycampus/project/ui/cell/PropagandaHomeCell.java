/*
 * Binds a home-screen propaganda row by putting the message title into its one title view; init
 * returns a fresh cell.
 */
package com.evbevan.healthycampus.project.ui.cell;

import android.view.View;
import android.widget.TextView;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.timeline.View.TimelineListCell;

public class PropagandaHomeCell extends TimelineListCell {

    private TextView tv_tile;

    @Override
    public void updateWithMessage(View convertView, MessageBean message) {
        super.updateWithMessage(convertView, message);

        // The lookup runs on each bind, so the field always refers to the row passed to this call.
        tv_tile = (TextView) convertView.findViewById(R.id.tv_xuanchuan_cell_title);
        tv_tile.setText(message.getTitle());

    }

    public static PropagandaHomeCell init() {
        return new PropagandaHomeCell();
    }
}
