/*
 * Adapter that offers a number of cells set by the page count and builds each cell from the
 * home_type_item layout, caching the icon and name views of a new cell in a ViewHolder tag so a
 * reused cell can skip the lookups.
 */
package com.evbevan.healthycampus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeTypeAdapter extends BaseAdapter {

	private int pagesize = 4;
	private HashMap<Integer, View> currViews = null;
	private Context cn;
	private ArrayList<MessageBean> list;
	private int page;

	public HomeTypeAdapter(Context cn, ArrayList<MessageBean> list, int page) {
		this.cn = cn;
		this.list = list;
		this.page = page;
	}

	@Override
	public int getCount() {
		// The count depends only on page and not on the list, so page 3 gives 5 cells whatever the
		// list holds.
		return page + 2;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a MessageBean, as getItemId does.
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
			convertView = View.inflate(cn, R.layout.home_type_item, null);
			viewHolder.iv_icon = (ImageView) convertView
					.findViewById(R.id.iv_home_type_item);
			viewHolder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_home_type_item);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		return convertView;
	}

	class ViewHolder {
		ImageView iv_icon;
		TextView tv_name;
	}
}
