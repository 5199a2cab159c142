/*
 * Turns every xUtils3 response body into an org.json JSONObject, ignoring resultType and
 * resultClass, while checkResponse accepts each response without looking at it.
 */
package com.evbevan.healthycampus.network.xUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

/**
 * description: 使用xUtils3的http进行网络请求自定义的数据解析
 */

public class TQResponseParser implements ResponseParser{


    @Override
    public void checkResponse(UriRequest request) throws Throwable {

    }

    @Override
    public JSONObject parse(Type resultType, Class< ? > resultClass, String result) throws Throwable {
        // A body that is not a JSON object makes the JSONObject constructor throw JSONException,
        // which is passed on to the caller.
        return new JSONObject(result);
    }
}
