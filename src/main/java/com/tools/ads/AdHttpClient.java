/*
 * Fetches a URL with a blocking GET and hands back the whole body as bytes, which Response can
 * also decode as UTF-8 text.
 */
package com.tools.ads;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A plain HTTP GET for the ad library.
 */
public class AdHttpClient {
    public static class Response {
        private final byte[] body;

        Response(byte[] body) {
            this.body = body;
        }

        public String asString() throws Exception {
            return new String(body, "UTF-8");
        }

        public byte[] asBytes() {
            return body;
        }
    }

    /**
     * Uses the connection cache by default.
     */
    public Response get(String url) throws Exception {
        return get(url, true);
    }

    public Response get(String url, boolean useCaches) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setUseCaches(useCaches);
        // Any status other than 200 throws, naming the code and the URL; getResponseCode is what
        // sends the request.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new Exception("HTTP " + connection.getResponseCode() + " for " + url);
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies the stream into memory in 8 KB chunks, so the whole body is held at once.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new Response(out.toByteArray());
    }
}
