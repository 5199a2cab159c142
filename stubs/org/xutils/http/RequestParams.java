// Stand-in for xUtils3's org.xutils.http.RequestParams: a URI and its parameters, in the order added.
package org.xutils.http;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestParams {

    private final String uri;
    private boolean asJsonContent;
    private final List<Map.Entry<String, Object>> params = new ArrayList<>();

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public boolean isAsJsonContent() {
        return asJsonContent;
    }

    public void setAsJsonContent(boolean asJsonContent) {
        this.asJsonContent = asJsonContent;
    }

    /** A null value is left out of the request. */
    public void addParameter(String name, Object value) {
        if (value != null) {
            params.add(new AbstractMap.SimpleEntry<>(name, value));
        }
    }

    public void addBodyParameter(String name, String value) {
        addParameter(name, value);
    }

    /** Every parameter, files included. */
    public List<Map.Entry<String, Object>> getParams() {
        return params;
    }

    /** The parameters that are not files, as text; its toString reads [name=value, ...]. */
    public List<Map.Entry<String, String>> getStringParams() {
        List<Map.Entry<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, Object> p : params) {
            if (!(p.getValue() instanceof File)) {
                list.add(new AbstractMap.SimpleEntry<>(p.getKey(), String.valueOf(p.getValue())));
            }
        }
        return list;
    }
}
