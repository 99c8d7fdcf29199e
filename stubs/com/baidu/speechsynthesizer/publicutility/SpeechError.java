// Stand-in for the Baidu speech-synthesis SDK's SpeechError: descriptions of speak() result codes.
package com.baidu.speechsynthesizer.publicutility;

public class SpeechError {

    public static String errorDescription(int code) {
        return code == 0 ? "成功" : "语音合成失败";
    }
}
