// Stand-in for an obfuscated digest utility (a.a.a.a.b.a_2) used to sign Dianping API requests: SHA-1, lowercase hex.
package a.a.a.a.b;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class a_2 {

    /** SHA-1 of the UTF-8 bytes of text as lowercase hex (RequestSigner uppercases it). */
    public static String d(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
