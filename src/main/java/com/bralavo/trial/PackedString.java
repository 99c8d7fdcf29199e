package com.bralavo.trial;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Encodes strings into long arrays.
 */
public final class PackedString {

    private final long[] packedWords;

    public PackedString(final long[] words) {
        packedWords = words.clone();
        packedWords[0] = words[0];
    }

    private static long readPackedLong(final byte[] buffer, final int offset) {
        long result = 0;
        for (int i = Math.min(buffer.length, offset + 8); --i >= offset;) {
            result = (result << 8) | ((long) buffer[i] & 0xFF);
        }

        return result;
    }

    /**
     * Restores a string from its array encoding.
     * 
     * @param words
     *            encoded string
     * @return original string decoded from {@code words}
     */
    public static String decodeString(final long[] words) {
        final byte[] byteArray = new byte[(words.length - 1) * 8];
        final Random random = new Random(words[0]);

        for (int i = 1; i < words.length; i++) {
            writePackedLong(random.nextLong() ^ words[i], byteArray,
                    8 * (i - 1));
        }

        String result;
        try {
            result = new String(byteArray, charsetName);
        } catch (final UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
        final int nul = result.indexOf(0);
        if (-1 != nul) {
            // Trim result
            result = result.substring(0, nul);
        }
        return result;
    }

    private static void writePackedLong(long word, final byte[] buffer,
            final int offset) {
        for (int i = offset, end = Math.min(buffer.length, offset + 8); i < end; i++) {
            buffer[i] = (byte) (word & 0xFF);
            word >>= 8;
        }
    }

    /**
     * Encodes a string into an array.
     * 
     * @param inputString
     *            string to encode
     * @return {@code long[]} encoding of {@code inputString}
     * @throws IllegalArgumentException
     *             if {@code inputString} contains a NUL character.
     * @see #decodeString(long[])
     */
    public static long[] encodeString(final String inputString) {
        if (-1 != inputString.indexOf(0)) {
            throw new IllegalArgumentException(
            // BEGIN PACKED STRING
                    new PackedString(new long[] {
                            2598583114197433456L, -2532951909540716745L, 1850312903926917213L,
                            -7324743161950196342L, 3319654553699491298L
                    }).toString()
            // END PACKED STRING
            );
        }

        byte[] byteArray;
        try {
            byteArray = inputString.getBytes(charsetName);
        } catch (final UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
        final Random random = new Random();
        long seed;
        do {
            seed = random.nextLong();
        } while (0 == seed);

        final Random generator = new Random(seed);

        final List<Long> words = new ArrayList<Long>();
        words.add(seed);
        for (int i = 0, end = byteArray.length; i < end; i += 8) {
            words.add(Long.valueOf(generator.nextLong()
                    ^ readPackedLong(byteArray, i)));
        }

        final long[] encoded = new long[words.size()];
        for (int i = 0; i < encoded.length; i++) {
            encoded[i] = words.get(i).longValue();
        }

        return encoded;
    }

    @Override
    public String toString() {
        final byte[] byteArray = new byte[(packedWords.length - 1) * 8];

        final Random random = new Random(packedWords[0]);

        for (int i = 1; i < packedWords.length; i++) {
            writePackedLong(packedWords[i] ^ random.nextLong(), byteArray,
                    8 * (i - 1));
        }

        String result;
        try {
            result = new String(byteArray, charsetName);
        } catch (final UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }

        final int nul = result.indexOf(0);
        if (-1 != nul) {
            // Trim result
            result = result.substring(0, nul);
        }

        return result;
    }

    private static final String charsetName = new String(new char[] {
            'U', 'T', 'F', '8'
    });
}
