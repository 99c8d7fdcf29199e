/*
 * Builds a GET request to the reporting endpoint and runs it with Apache HttpClient. Both timeouts
 * are read through UsageReporter's static getters, so UsageReporter.launch must have created its
 * instance before either constructor runs. Headers are gathered in a map by initHeaders and
 * addHeader, then copied onto the HttpGet when execute runs. Each execute opens its own client and
 * shuts it down.
 */
package com.bralavo.trial;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

class HttpRequest {
    private String url;
    private HashMap<String,String> headers;
    private int connectTimeout;
    private int readTimeout;

    public HttpRequest(String url) {
        // Takes the connect timeout that launch sets, 2000 ms.
        this(url, UsageReporter.getConnectTimeout());
    }

    public HttpRequest(String url, int timeout) {
        this.url = url;
        this.connectTimeout = timeout;
        this.readTimeout = UsageReporter.getReadTimeout();
        
        initHeaders();
    }

    private void initHeaders() {
        headers = new HashMap<String,String>();
        // The constructor url is stored only as this header's value. execute always targets
        // UsageReporter.getReportUri().
        addHeader(UsageReporter.HEADER_APP, url);
        addHeader(UsageReporter.HEADER_DEVICE_ID, BralaVoCore.getPackageName2());
        addHeader(UsageReporter.HEADER_PACKAGE, BralaVoCore.getApiKey());
    }

    public HttpResponse execute() {
        HttpResponse response = null;
        HttpClient httpclient = HttpClientFactory.createAndroidHttpClient(false);
            HttpParams httpparams = httpclient.getParams();
            HttpConnectionParams.setConnectionTimeout(httpparams, this.connectTimeout);
            HttpConnectionParams.setSoTimeout(httpparams, this.readTimeout);
        HttpGet httpget = new HttpGet(UsageReporter.getReportUri());
        // addHeader with an existing key replaces the value, so each header name is sent once.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            httpget.setHeader(header.getKey(), header.getValue());
        }
        try {
            // The GET is sent twice. This call supplies the returned response, and the handler
            // call below reads a body that is then discarded. BasicResponseHandler throws an
            // IOException subclass for statuses of 300 and up, so a non-2xx reply still returns
            // the first response.
            response = httpclient.execute(httpget);
            // Create a response handler
                ResponseHandler<String> responseHandler = new BasicResponseHandler();
            String responseBody = httpclient.execute(httpget, responseHandler);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }  
        // shutdown connection....
        httpclient.getConnectionManager().shutdown();
        return response; 
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }
}
