// Stand-in for the Baidu speech-synthesis SDK's SynthesizerParams: the synthesis settings by key ("aue" audio format, ...).
package com.baidu.speechsynthesizer.params;

import java.util.HashMap;
import java.util.Map;

public class SynthesizerParams {
    private final Map<String, String> params = new HashMap<String, String>();

    public Map<String, String> getParams() {
        return params;
    }
}
