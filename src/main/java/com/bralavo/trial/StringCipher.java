package com.bralavo.trial;

import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class StringCipher {
    private Cipher encryptCipher;
    private Cipher decryptCipher;

    // 8-byte Salt (placeholder value)
    private static final byte[] salt = {
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00
    };

    // Iteration count
    private static final int iterationCount = 19;

    // BEGIN PACKED STRING
    private static final String keyAlgorithm = PackedString.decodeString(new long[] {
            -3229183469897401747L, -2866088528533393614L, 4549907544881523961L
    });

    private static final String charsetName = PackedString.decodeString(new long[] {
            -4802954658777368397L, -4342208812390812770L
    });

    private static final String digestAlgorithm = PackedString.decodeString(new long[] {
            -8893546805197100709L, 6778440405052359249L
    });

    // END PACKED STRING

    public StringCipher(String passPhrase) {
        try {
            PBEKeySpec keySpec = new PBEKeySpec(passPhrase.toCharArray(), salt,
                    iterationCount);

            SecretKey key = SecretKeyFactory.getInstance(
                    keyAlgorithm).generateSecret(keySpec);
            encryptCipher = Cipher.getInstance(key.getAlgorithm());
            decryptCipher = Cipher.getInstance(key.getAlgorithm());

            // Prepare the parameter to the ciphers
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt,
                    iterationCount);

            // Create the ciphers
            encryptCipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
            decryptCipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
        } catch (InvalidAlgorithmParameterException e) {

        } catch (InvalidKeySpecException e) {

        } catch (NoSuchPaddingException e) {

        } catch (NoSuchAlgorithmException e) {

        } catch (InvalidKeyException e) {

        }
    }

    public static String hashString(String str) {
        StringBuffer hexString = null;
        try {
            MessageDigest digest = MessageDigest
                    .getInstance(digestAlgorithm);
            try {
                digest.update(str.getBytes(charsetName));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            byte hash[] = digest.digest();
            hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                hexString.append(Integer.toHexString(0xFF & hash[i]));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hexString == null ? null : hexString.toString();
    }

    public String encrypt(String str) {
        try {
            // Encode the string into bytes
            byte[] utf8 = str.getBytes(charsetName);
            // Encrypt
            byte[] enc = encryptCipher.doFinal(utf8);
            // Encode bytes to get a string
            return Base64.encodeToString(enc, 0);

        } catch (BadPaddingException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (UnsupportedEncodingException e) {
        } catch (IOException e) {
        }
        return null;
    }

}
