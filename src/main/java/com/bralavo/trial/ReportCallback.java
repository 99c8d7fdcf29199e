/*
 * Applies the outcome of one report. A success stores the current time under the product
 * signature, which UsageReporter.shouldReport reads to space out reports. A failure posts
 * ReportErrorRunnable to the reporter's handler.
 */
package com.bralavo.trial;

class ReportCallback implements ReportListener {

    final UsageReporter owner;
    
    ReportCallback(UsageReporter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(HttpResult result) {
        if (owner.target != null) {
            BralaVoCore.getPrefs()
                    .edit()
                    .putLong(owner.target.getSignature(), System.currentTimeMillis())
                    .commit();
        }
    }

    @Override
    public void onFailure(HttpResult result) {
        owner.handler.post(new ReportErrorRunnable(this));
    }
}
