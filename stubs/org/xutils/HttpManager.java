// Stand-in for xUtils3's HTTP manager behind x.http(): real requests over HttpURLConnection, JSON object replies.
package org.xutils;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;

/**
 * Runs each request on a new thread, sends it with HttpURLConnection, reads the reply body as one
 * JSONObject and posts the outcome to the main looper, where onSuccess or onError runs and then
 * onFinished.
 */
public class HttpManager {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public void post(RequestParams params, Callback.CommonCallback<JSONObject> callback) {
        request("POST", params, callback);
    }

    /** Sends no body. */
    public void get(RequestParams params, Callback.CommonCallback<JSONObject> callback) {
        request("GET", params, callback);
    }

    private void request(final String method, final RequestParams params,
                         final Callback.CommonCallback<JSONObject> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject result = null;
                Throwable error = null;
                try {
                    // Any failure, including a status other than 200 or a body that is not a JSON
                    // object, reaches onError with false as its second argument, and onCancelled
                    // is never called here.
                    result = new JSONObject(send(method, params));
                } catch (Throwable t) {
                    error = t;
                }
                final JSONObject r = result;
                final Throwable e = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (e == null) {
                            callback.onSuccess(r);
                        } else {
                            callback.onError(e, false);
                        }
                        callback.onFinished();
                    }
                });
            }
        }).start();
    }

    /** Returns the body of a 200 reply as UTF-8 text; anything else throws. */
    private static String send(String method, RequestParams params) throws Throwable {
        String uri = params.getUri();
        HttpRequest annotation = params.getClass().getAnnotation(HttpRequest.class);
        if (annotation != null) {
            // When the params class carries @HttpRequest, the builder it names is created through
            // its no-argument constructor, and that builder's URI replaces getUri().
            uri = annotation.builder().getDeclaredConstructor().newInstance().buildUri(params, annotation);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
        try {
            conn.setRequestMethod(method);
            if ("POST".equals(method)) {
                writeBody(conn, params);
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + uri);
            }
            return new String(readAll(conn.getInputStream()), UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    private static void writeBody(HttpURLConnection conn, RequestParams params) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        boolean multipart = false;
        for (Map.Entry<String, Object> p : params.getParams()) {
            multipart |= p.getValue() instanceof File;
        }
        if (multipart) {
            String boundary = UUID.randomUUID().toString();
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            for (Map.Entry<String, Object> p : params.getParams()) {
                String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.getKey() + "\"";
                if (p.getValue() instanceof File) {
                    File file = (File) p.getValue();
                    head += "; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream";
                    body.write((head + "\r\n\r\n").getBytes(UTF_8));
                    body.write(readAll(new FileInputStream(file)));
                } else {
                    body.write((head + "\r\n\r\n" + p.getValue()).getBytes(UTF_8));
                }
                body.write("\r\n".getBytes(UTF_8));
            }
            body.write(("--" + boundary + "--\r\n").getBytes(UTF_8));
        } else if (params.isAsJsonContent()) {
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> p : params.getParams()) {
                json.put(p.getKey(), p.getValue());
            }
            body.write(json.toString().getBytes(UTF_8));
        } else {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, Object> p : params.getParams()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(p.getValue()), "UTF-8"));
            }
            body.write(form.toString().getBytes(UTF_8));
        }
        conn.setDoOutput(true);
        conn.setFixedLengthStreamingMode(body.size());
        OutputStream out = conn.getOutputStream();
        body.writeTo(out);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                bytes.write(buf, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
