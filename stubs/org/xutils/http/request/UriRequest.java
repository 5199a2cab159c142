// Stand-in for xUtils3's org.xutils.http.request.UriRequest: only named by ResponseParser.checkResponse.
package org.xutils.http.request;

public abstract class UriRequest {
}
