// Stand-in for xUtils3's entry class org.xutils.x: only x.http(), as the app calls it.
package org.xutils;

public final class x {

    private static final HttpManager HTTP = new HttpManager();

    private x() {
    }

    public static HttpManager http() {
        return HTTP;
    }
}
