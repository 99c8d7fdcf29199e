// Stand-in for the speech server speech.example: makes the audio of a spoken reply and serves it.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@code /im/tts?username=..&answer=..} makes an audio file for the answer and answers its URL,
 * {@code http://speech.example/im/voice/<name>.wav} (no newline; an empty answer gets an empty
 * body: nothing to say). {@code /im/sc?fileName=<name>.wav} answers {@code Fine} for a file made
 * here, else {@code None}. {@code /im/voice/<name>.wav} is the file: a WAV (8 kHz, 16-bit, mono
 * PCM) of 120 ms a character of the text, a tone rising and falling once a character, its pitch
 * taken from the character.
 */
public class SpeechSite implements WebServer.Site {

    private static final int RATE = 8000;
    private static final int MS_PER_CHARACTER = 120;

    /** The texts of the files made, by file name. */
    private final Map<String, String> made = new ConcurrentHashMap<String, String>();

    @Override
    public WebServer.Answer answer(WebServer.Request request) throws IOException {
        if (request.path.equals("/im/tts")) {
            String text = request.param("answer") == null ? "" : request.param("answer").trim();
            if (text.isEmpty()) {
                return WebServer.Answer.text("");
            }
            String name = String.format("%08x.wav", (request.param("username") + "\n" + text).hashCode());
            made.put(name, text);
            return WebServer.Answer.text("http://speech.example/im/voice/" + name);
        }
        if (request.path.equals("/im/sc")) {
            return WebServer.Answer.text(made.containsKey(String.valueOf(request.param("fileName"))) ? "Fine" : "None");
        }
        String text = request.path.startsWith("/im/voice/") ? made.get(request.path.substring(10)) : null;
        if (text == null) {
            return WebServer.Answer.of(404, "text/plain", "no such audio: " + request.path);
        }
        return WebServer.Answer.of(200, "audio/wav", wav(text));
    }

    private static byte[] wav(String text) throws IOException {
        int perCharacter = RATE * MS_PER_CHARACTER / 1000;
        int[] characters = text.codePoints().toArray();
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (int c : characters) {
            double pitch = 200 + c % 300;
            for (int i = 0; i < perCharacter; i++) {
                double sample = Math.sin(Math.PI * i / perCharacter) * Math.sin(2 * Math.PI * pitch * i / RATE);
                short value = (short) (sample * 8000);
                pcm.write(value & 0xff);
                pcm.write((value >> 8) & 0xff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream wav = new DataOutputStream(out);
        wav.writeBytes("RIFF");
        wav.writeInt(Integer.reverseBytes(36 + pcm.size()));
        wav.writeBytes("WAVEfmt ");
        wav.writeInt(Integer.reverseBytes(16));
        wav.writeShort(Short.reverseBytes((short) 1));
        wav.writeShort(Short.reverseBytes((short) 1));
        wav.writeInt(Integer.reverseBytes(RATE));
        wav.writeInt(Integer.reverseBytes(RATE * 2));
        wav.writeShort(Short.reverseBytes((short) 2));
        wav.writeShort(Short.reverseBytes((short) 16));
        wav.writeBytes("data");
        wav.writeInt(Integer.reverseBytes(pcm.size()));
        pcm.writeTo(wav);
        return out.toByteArray();
    }
}
