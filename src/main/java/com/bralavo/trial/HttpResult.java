/*
 * Runs an HttpRequest at construction and keeps its status code. For 2xx replies it also keeps the
 * headers, which the query methods read through Values. isConfigured and needsUpdate decide which
 * listener method ReportThread calls.
 */
package com.bralavo.trial;

import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

class HttpResult {

    private HashMap<String, Object> headers;
    private HttpRequest request;
    private int statusCode = 0;
    
    public HttpResult(HttpRequest request) {
        headers = new HashMap<String,Object>();
        this.request = request;
        
        load();
    }

    private void load() {
        HttpResponse result = request.execute();

        statusCode = result.getStatusLine().getStatusCode();

        // Headers are stored only for 2xx replies, so on any other status every lookup gets null.
        if (isSuccess()) {
            for (Header header : result.getAllHeaders()) {
                headers.put(header.getName(), header.getValue());
            }
        }
    }

    boolean isSuccess() {
        return statusCode >= 200 && statusCode < 300;
    }

    boolean hasHeader(String key) {
        return Values.asBoolean(headers.get(key));
    }

    String getHeader(String key) {
        return Values.asString(headers.get(key));
    }

    boolean isConfigured() {
        return isSuccess() && Values.asBoolean(getHeader(UsageReporter.HEADER_CHECK));
    }

    boolean needsUpdate() {
        // Gives true when the reply is not configured; otherwise it is whether the FLAG_KEY header
        // reads as true.
        return !isConfigured() ? true : hasHeader(UsageReporter.FLAG_KEY);
    }
    
    

}
