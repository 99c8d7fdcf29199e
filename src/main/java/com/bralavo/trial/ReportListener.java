/*
 * Receives the outcome of one report request made by ReportThread.
 */
package com.bralavo.trial;

interface ReportListener {

    void onSuccess(HttpResult result);
    void onFailure(HttpResult result);
}
