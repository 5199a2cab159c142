// Stand-in for xUtils3's org.xutils.http.app.ParamsBuilder: builds the URI for params whose class carries @HttpRequest.
package org.xutils.http.app;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;

public interface ParamsBuilder {

    String buildUri(RequestParams params, HttpRequest httpRequest) throws Throwable;
}
