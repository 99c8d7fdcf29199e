package com.beltebex.halo.service;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;

/**
 * GET requests with set timeouts. The HttpClient handed out by createClient only carries the
 * connect and read timeouts: the requests themselves go through java.net (see
 * {@link com.beltebex.halo.semantic.HttpClient2}). Every get returns null when the request fails,
 * and throws for a null url.
 */
@SuppressWarnings("deprecation")
public class HttpClient2 {

    /** A client whose requests use these connect and read (socket) timeouts, in ms. */
    public static HttpClient createClient(int connectTimeout, int soTimeout) {
        return new DefaultHttpClient(createTimeouts(connectTimeout, soTimeout));
    }

    /** Connect and read (socket) timeouts, in ms, for get(url, timeouts). */
    public static HttpParams createTimeouts(int connectTimeout, int soTimeout) {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, connectTimeout);
        HttpConnectionParams.setSoTimeout(params, soTimeout);
        return params;
    }

    public static String get(String url) {
        return com.beltebex.halo.semantic.HttpClient2.get(url);
    }

    public static String get(String url, HttpClient client) {
        return get(url, client.getParams());
    }

    public static String get(String url, HttpParams timeouts) {
        try {
            return com.beltebex.halo.semantic.HttpClient2.request(url, null, null, null,
                    HttpConnectionParams.getConnectionTimeout(timeouts), HttpConnectionParams.getSoTimeout(timeouts));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void shutdown(HttpClient client) {
        client.getConnectionManager().shutdown();
    }
}
