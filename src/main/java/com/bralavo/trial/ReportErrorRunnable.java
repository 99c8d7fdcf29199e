/*
 * When run on the handler's thread, throws an IllegalAccessError carrying
 * FeatureGate.errorMessage; nothing here catches it.
 */
package com.bralavo.trial;

class ReportErrorRunnable implements Runnable {
    
    final ReportCallback owner;
    
    ReportErrorRunnable(ReportCallback reporter) {
        this.owner = reporter;
    }

    @Override
    public void run() {
        throw new IllegalAccessError(FeatureGate.errorMessage);
    }

}
