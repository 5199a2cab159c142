/*
 * Request parameters for xUtils3 calls that always send their body as JSON and name
 * TQParamsBuilder as the builder through the HttpRequest annotation.
 */
package com.evbevan.healthycampus.network.xUtils;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;

/**
 * description: xUtils3网络请求定义参数
 */

@HttpRequest(host = "", path = "", builder = TQParamsBuilder.class)
public class TQParams extends RequestParams {

    public TQParams(String uri) {
        super(uri);
        //将参数已json的方式提交
        setAsJsonContent(true);
    }

}
