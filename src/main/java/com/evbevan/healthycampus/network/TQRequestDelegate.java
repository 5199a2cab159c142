/*
 * Callback contract through which TQRequest hands each reply or failure back to its caller.
 */
package com.evbevan.healthycampus.network;

import org.json.JSONArray;
import org.json.JSONObject;

public interface TQRequestDelegate {

	public void onSuccess(JSONArray response);

	public void onSuccess(JSONObject response);

	public void onFailure(Throwable error, String message);

}
