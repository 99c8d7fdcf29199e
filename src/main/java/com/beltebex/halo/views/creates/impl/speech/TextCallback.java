package com.beltebex.halo.views.creates.impl.speech;

/**
 * Receives the final recognized text of a voice session; SubmitRunnable calls it once for each
 * submitted session.
 */
public interface TextCallback {
    void onText(String text);
}
