// Stand-in for the Baidu speech-synthesis SDK's SpeechSynthesizerListener (the app implements none of its callbacks yet).
package com.baidu.speechsynthesizer;

public interface SpeechSynthesizerListener {
}
