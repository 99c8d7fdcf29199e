package com.beltebex.halo.util;

import android.app.Activity;
import android.media.AudioManager;

import com.baidu.speechsynthesizer.SpeechSynthesizer;
import com.baidu.speechsynthesizer.SpeechSynthesizerListener;
import com.baidu.speechsynthesizer.publicutility.SpeechError;

public class SpeechHelper {
    static SpeechSynthesizer synthesizer;
    //SpeechSynthesizer的回调接口
    private static SpeechSynthesizerListener listener = new SynthesizerListener();

    private static final String apiKey = "YOUR_API_KEY";  //此处为应用对应的apikey
    private static final String secretKey = "YOUR_SECRET_KEY";  //此处为应用对应的secretKey

    public static void speak(Activity activity, final String words) {

        // When this check fails, speak does nothing and no synthesizer is made.
        if (LocaleConfig.language == "chinese") {
            // The first call builds the static synthesizer that SpeakTask reads; later calls reuse it.
            // The audio stream type and the volume control stream use the same value, so keep them
            // equal.
            if (synthesizer == null) {
                synthesizer = new SpeechSynthesizer(activity.getApplicationContext(), "holder", listener);
                //设置开发者认证
                synthesizer.setApiKey(apiKey, secretKey);
                //设置音频输出方式
                synthesizer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            //让音量键控制同一音频流
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            //调用线程进行文本合成朗读
            new Thread(new SpeakTask(words)).start();
        }


    }

    static String describeError(int result) {
        String msg = SpeechError.errorDescription(result);
        // Appends the code to the description, e.g. code 5 gives "<description>(5)".
        msg = msg + "(" + result + ")";
        return msg;
    }

    /**
     * Needs synthesizer to be assigned first; SpeakTask calls this on its worker thread just
     * before speak.
     */
    static void setSpeechParams() {
        // 设置发音人
        synthesizer.setParam("per", "0");
        // 设置合成的音量
        synthesizer.setParam("vol", "5");
        // 设置合成的语速
        synthesizer.setParam("spd", "5");
        // 设置合成的语调
        synthesizer.setParam("pit", "5");
        // 设置音频格式
        synthesizer.setParam("aue", "1");
        // 设置采样率
        synthesizer.setParam("rate", "4");
    }
}
