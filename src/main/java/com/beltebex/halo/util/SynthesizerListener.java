package com.beltebex.halo.util;

import com.baidu.speechsynthesizer.SpeechSynthesizerListener;

/**
 * Listener given to the speech synthesizer by SpeechHelper; the app reacts to none of its events.
 */
class SynthesizerListener implements SpeechSynthesizerListener {
}
