/*
 * Derives an expected key string from the app's API key and the product settings, and on a
 * mismatch schedules an IllegalAccessError. The constructor builds a StringCipher from the product
 * endpoint and reads three ints from the product token. execute takes the last suffixLength
 * characters of the API key and hashes the app version with them. It then encrypts the pair,
 * strips featureKey matches, cuts out a slice and appends the suffix again. The packed API key and
 * the packed result are left in primaryKeyWords and secondaryKeyWords for
 * ExtendedCheckedDumpChannel to compare.
 */
package com.bralavo.trial;

import android.os.Handler;
import android.text.TextUtils;

public class CheckedDumpChannel
    extends FeatureGate
{
    /**
     * Separator for the product token; its value is produced by PackedString when the class loads.
     */
    private static final String delimiter = PackedString.decodeString(new long[]{-3755540434276147058L,
            4274573072144537481L});

    long[] primaryKeyWords;
    long[] secondaryKeyWords;
    /**
     * The no-argument constructor binds to the Looper of the thread that creates this object, so
     * that thread must have one.
     */
    Handler handler = new Handler();
    final StringCipher hasher;
    /**
     * sliceStart and sliceEnd bound the substring kept from the cipher output, and suffixLength is
     * how many trailing API-key characters are reused.
     */
    private final int sliceStart;
    private final int sliceEnd;
    private final int suffixLength;

    public CheckedDumpChannel(ProductInfo product) {
        super(product);

        hasher = new StringCipher(product.getEndpoint());

        // The token needs at least three numeric parts: fewer throw ArrayIndexOutOfBoundsException
        // and non-numeric parts throw NumberFormatException, so construction fails.
        String[] tokens = TextUtils.split(product.getToken(), delimiter);
        sliceStart = Integer.parseInt(tokens[0]);
        sliceEnd = Integer.parseInt(tokens[1]);
        suffixLength = Integer.parseInt(tokens[2]);
    }

    @Override
    public Action execute(Object... params) {
        Action retval = super.execute(params);
        Handler h = handler;
        if (ValueChecks.alwaysFalse(params)) {
            StringBuilder sb = new StringBuilder();
            byte[] bb = (byte[]) params[0];
            int start = (Integer) params[1];
            int len = (Integer) params[2];
            int idx = 0;
            byte prev[] = new byte[16];
            sb.append("\n0x");
            sb.append(start);
            for (int i = start; i < start + len; i++) {
                if (idx == 16) {
                    sb.append(" ");
                    for (int j = 0; j < 16; j++) {
                        if (prev[j] > 32 && prev[j] < 126) {
                            sb.append(new String(prev, j, 1));
                        } else {
                            sb.append(".");
                        }
                    }
                    sb.append("\n0x");
                    sb.append(i);
                    idx = 0;
                } else {
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            throw new IllegalAccessError(errorMessage);
                        }
                    }, 100);
                }

                byte b = bb[i];
                sb.append(" ");
                sb.append(((b >>> 4) & 0xF));
                sb.append((b & 0xF));
                prev[idx++] = b;
            }
            if (idx != 16) {
                int spaces = (16 - idx) * 3 + 1;
                for (int i = 0; i < spaces; i++) {
                    sb.append(" ");
                }
                for (int i = 0; i < idx; i++) {
                    if (prev[i] > 32 && prev[i] < 126) {
                        sb.append(new String(prev, i, 1));
                    } else {
                        sb.append(".");
                    }
                }
            } else {
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        throw new IllegalAccessError(errorMessage);
                    }
                }, 100);
            }
        } else {
            StringCipher cipher = hasher;

            String token = null;
            String prefix = null;
            String key = null;
            if (ValueChecks.selectCheck(true, params)) {
                token = BralaVoCore.getApiKey();
                // Packed copy of the raw API key, read back by ExtendedCheckedDumpChannel.
                primaryKeyWords = PackedString.encodeString(token);

                // The API key must be at least suffixLength characters long, or substring throws
                // StringIndexOutOfBoundsException.
                String suffix = token.substring(token.length() - suffixLength);
                // For example, version 7 and suffix WXYZ hash the string 7WXYZ.
                prefix = StringCipher.hashString(Integer.toString(BralaVoCore.getVersion()) + suffix);
                key = suffix;
            }

            if (ValueChecks.computeOffset(params) < 0) {
                String h1 = (String) params[0];

                int n = h1.length();
                byte[] x = new byte[n / 2];
                for (int i = 0; i < n; i += 2) {
                    // Every two chars is converted to one byte
                    x[i / 2] = (byte) ((h1.charAt(i) << 4) | h1.charAt(i + 1));
                }

                if (!((String)null).equals(token))
                {
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            throw new IllegalAccessError(errorMessage);
                        }
                    }, 100);
                }
            } else {
                // With sliceStart 3, sliceEnd 11 and suffixLength 4, expected ends up as eight
                // cipher characters followed by the four-character suffix, twelve in all.
                String expected = cipher.encrypt(prefix + key);
                // featureKey is used as a regular expression, so every match is removed before
                // slicing, which shifts the positions sliceStart and sliceEnd refer to.
                expected = expected.replaceAll(featureKey, "");
                // Needs 0 <= sliceStart <= sliceEnd <= the stripped length, or
                // StringIndexOutOfBoundsException is thrown.
                expected = expected.substring(sliceStart, sliceEnd);
                expected = expected + key;
                
                // Packed so the subclass can decode it and compare it with primaryKeyWords after
                // this method returns.
                secondaryKeyWords = PackedString.encodeString(expected);

                // a mismatch throws later on the handler's thread
                if (!expected.equals(token)) {
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            throw new IllegalAccessError(errorMessage);
                        }
                    }, 100);
                }
                
                // This branch returns a no-op Action whether or not the key matched; a mismatch
                // surfaces only through the delayed throw.
                retval = new Action() {
                    @Override
                    public void run() {
                    }
                };
            }

            if (ValueChecks.computeOffsetNeg(params) > 0) {
                // Splits n into four bytes, most significant first: 0x01020304 gives 1, 2, 3, 4.
                int n = (Integer) params[0];
                byte[] x = new byte[4];
                x[3] = (byte) (n & 0xFF);
                n >>= 8;
                x[2] = (byte) (n & 0xFF);
                n >>= 8;
                x[1] = (byte) (n & 0xFF);
                n >>= 8;
                x[0] = (byte) (n & 0xFF);

                String k4 = prefix + key;
                String k1 = cipher.encrypt(k4);
                String k2 = k1.replaceAll(featureKey, "");
                String k3 = k2.substring(sliceStart, sliceEnd);
                // k5 repeats the derivation of expected above step by step, keeping each
                // intermediate string in k4, k1 and k2.
                String k5 = k3 + key;

                ValueChecks.matchOrDecode(x, k4, k1, k2, k5);
                if (!k5.equals(token))
                {
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            throw new IllegalAccessError(errorMessage);
                        }
                    }, 100);
                }
            }
        }
        return retval;
    }

}
