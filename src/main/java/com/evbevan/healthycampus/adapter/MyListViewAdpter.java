/*
 * Shows the sub-messages of one MessageBean as list rows, one row per entry of getSubMessages.
 * getView inflates a row when none is offered for reuse and caches its two text views in a
 * ViewHolder tag. It then fills the row from the child at that position, using the parent bean's
 * sub type to choose between title with text or title alone.
 */
package com.evbevan.healthycampus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;

public class MyListViewAdpter extends BaseAdapter {

	private Context context;
	private MessageBean messageBean;

	public MyListViewAdpter(Context context, MessageBean messageBean) {
		this.context = context;
		this.messageBean = messageBean;
	}

	@Override
	public int getCount() {
		// The list is read on every call, not copied, so if the bean has no sub-message list set,
		// size() on null throws NullPointerException.
		return messageBean.getSubMessages().size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(this.context, R.layout.mylistitem, null);
			viewHolder.textView1 = (TextView) convertView
					.findViewById(R.id.tv_mylist_txt1);
			viewHolder.textView2 = (TextView) convertView
					.findViewById(R.id.tv_mylist_txt2);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Sub type 1 shows the child's title and text, and any other value shows the title only.
		// Visibility is set in both branches because a reused row may still carry the state the
		// other branch left on it.
		if (messageBean.getSubType() == 1) {
			viewHolder.textView1.setText(messageBean.getSubMessages()
					.get(position).getTitle());
			viewHolder.textView2.setText(messageBean.getSubMessages()
					.get(position).getText());
			viewHolder.textView2.setVisibility(View.VISIBLE);
		} else {
			viewHolder.textView1.setText(messageBean.getSubMessages()
					.get(position).getTitle());
			viewHolder.textView2.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {
		TextView textView1;
		TextView textView2;
	}

}
