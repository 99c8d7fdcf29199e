// Stand-in for the Baidu speech-synthesis SDK's SynthesizerCallback (the player only passes it on).
package com.baidu.speechsynthesizer.callback;

public interface SynthesizerCallback {
}
