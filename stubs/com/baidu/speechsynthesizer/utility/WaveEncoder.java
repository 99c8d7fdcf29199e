// Stand-in for the Baidu speech-synthesis SDK's WaveEncoder: wraps 16 kHz mono 16-bit PCM in a WAV header.
package com.baidu.speechsynthesizer.utility;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WaveEncoder {
    private static final int SAMPLE_RATE = 16000;

    public static byte[] encode(byte[] pcm) {
        ByteBuffer wav = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(pcm.length).put(pcm);
        return wav.array();
    }
}
