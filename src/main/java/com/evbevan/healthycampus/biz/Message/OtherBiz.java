/*
 * Turns a JSON array into a list of OtherBean, reading rate, text and title from each element
 * under the message column names. A null array gives null rather than an empty list.
 */
package com.evbevan.healthycampus.biz.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.evbevan.healthycampus.biz.Message.MessageProviderMetaData.MessageTableMetaData;

public class OtherBiz {


	public static List<OtherBean> analyOther(JSONArray other) {

		List<OtherBean> otherlist = null;
		if (other == null) {
			return otherlist;
		} else {
			otherlist = new ArrayList<OtherBean>();
			for (int i = 0; i < other.length(); i++) {
				OtherBean otherBean = new OtherBean();
				JSONObject jsonOBJ = new JSONObject();
				try {
					jsonOBJ = (JSONObject) other.get(i);
					otherBean.setTate(jsonOBJ.optInt(MessageTableMetaData.RATE));
					otherBean.setText(jsonOBJ.optString(MessageTableMetaData.TEXT));
					otherBean.setTitle(jsonOBJ.optString(MessageTableMetaData.TITLE));

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The bean is added even when reading the element threw a JSONException, leaving a
				// bean with default fields in that slot.
				otherlist.add(otherBean);
			}

		}

		return otherlist;
	}

}
