/*
 * Sends one report on a background thread, with headers taken from the reporter's target product,
 * and passes the HttpResult to its listener.
 */
package com.bralavo.trial;

class ReportThread extends Thread {
    
    final UsageReporter outer;
    
    private ReportListener listener;

    public ReportThread(UsageReporter outer, ReportListener listener) {
        this.outer = outer;
        this.listener = listener;
    }
    
    @Override
    public void run() {
        // Any exception, including one from HttpRequest or HttpResult, is swallowed, and then no
        // listener method is called.
        try {
            if (listener != null && outer.target != null) {
                HttpRequest request = new HttpRequest(UsageReporter.API_URL);
                // set headers
                request.addHeader(UsageReporter.PARAM_ID, String.valueOf(outer.target.getVersionCode()));
                request.addHeader(UsageReporter.PARAM_NAME, outer.target.getName());
                request.addHeader(UsageReporter.PARAM_VERSION, outer.target.getChannel());
            
                HttpResult result = new HttpResult(request);
                // onFailure is chosen only for a 2xx reply where isConfigured holds and FLAG_KEY
                // does not read as true. Every other reply, including non-2xx ones, goes to
                // onSuccess.
                if (result.isSuccess() && !result.needsUpdate()) {
                    listener.onFailure(result);
                } else {
                    listener.onSuccess(result);
                }
            }
        } catch (Exception e) {
        }
    }
}
