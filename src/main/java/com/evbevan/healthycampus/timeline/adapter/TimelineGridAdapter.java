/*
 * Adapts a Timeline for an AdapterView, with a MessageCellType fixed at construction. Count and
 * item come straight from the shared Timeline, the id is the position, updateWithTimeline swaps
 * the reference and clear empties it in place. getView acts only when no recycled view is passed,
 * branching on the cell type's integer code, and returns the view it was given.
 */
package com.evbevan.healthycampus.timeline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evbevan.healthycampus.global.MessageCellType;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.timeline.Biz.Timeline;
import com.evbevan.healthycampus.timeline.View.TimelineListCell;

public class TimelineGridAdapter extends BaseAdapter {

    private Context context;

    private MessageCellType cellType;

    private Timeline timeline;
    private LayoutInflater layoutInflater;
    /**
     * cellType is dereferenced in every getView call that gets no recycled view, so it must not be
     * null.
     */
    public TimelineGridAdapter(Context context, Timeline timeline, MessageCellType cellType) {
        this.context = context;
        this.cellType = cellType;
        this.timeline = timeline;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return timeline.count();

}

    public void updateWithTimeline(Timeline newTimeline) {
        this.timeline = newTimeline;

    }
    public boolean clear(MessageType newType, int newFilterFlg) {
        timeline.clear();
        return true;
    }

    @Override
    public Object getItem(int position) {
        return timeline.messageAtIndex(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        TimelineListCell cell = null;

        if (convertView == null) {
            // Types are compared by their toInt codes, not by object identity.
            if (cellType.toInt() == MessageCellType.MESSAGE_CELL_TYPE_ACTIVITY.toInt()) {

            }
            else if (cellType.toInt() == MessageCellType.MESSAGE_CELL_TYPE_OPPORTUNITY.toInt()) {
                convertView.setTag(cell);
            } else {
                cell = (TimelineListCell) convertView.getTag();
            }
            timeline.messageAtIndex(position);
        }

        return convertView;
    }


}
