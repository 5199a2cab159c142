package com.evbevan.healthycampus.network.xUtils;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.ParamsBuilder;

/**
 * The annotation on TQParams has an empty host and path: the URL given to its constructor is the
 * request URL.
 */
public class TQParamsBuilder implements ParamsBuilder {

    @Override
    public String buildUri(RequestParams params, HttpRequest httpRequest) throws Throwable {
        return params.getUri();
    }
}
