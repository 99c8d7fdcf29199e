/*
 * Runs CheckedDumpChannel's check, then decodes the packed API key and the packed expected key
 * that the parent stored and compares them. On a mismatch it returns an Action in place of
 * whatever the parent returned. Each time that Action runs, it invokes a method looked up by
 * ReflectionHelper with errorMessage and periodically shows a text message. The comparison relies
 * on super.execute having filled primaryKeyWords and secondaryKeyWords in the same call. These
 * fields are shared instance state, so otherwise they keep values from an earlier call, or null.
 */
package com.bralavo.trial;

// Adds a comparison of the stored key words on top of CheckedDumpChannel
public class ExtendedCheckedDumpChannel
    extends CheckedDumpChannel
{

    /**
     * Token parsing happens in the parent constructor, with the same failure cases for a malformed
     * product token.
     */
    public ExtendedCheckedDumpChannel(ProductInfo product) {
        super(product);
    }

    @Override
    public Action execute(Object... params) {
        // Must run first: it sets the two packed key fields read below, and its Action is returned
        // unless replaced.
        Action retval = super.execute(params);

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
                    handler.postDelayed(new Runnable() {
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
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        throw new IllegalAccessError(errorMessage);
                    }
                }, 100);
            }
        } else {
            String token = null;
            String key = null;
            if (ValueChecks.computeOffset(params) < 0) {
                String h1 = (String) params[0];

                int n = h1.length();
                byte[] x = new byte[n / 2];
                for (int i = 0; i < n; i += 2) {
                    x[i / 2] = (byte) ((h1.charAt(i) << 4) | h1.charAt(i + 1));
                }

                if (!((String)null).equals(token))
                {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            throw new IllegalAccessError(errorMessage);
                        }
                    }, 100);
                }
            } else {
                // token is the raw API key again, unpacked from the field the parent set.
                token = PackedString.decodeString(primaryKeyWords);

                if (ValueChecks.alwaysFalse(token, primaryKeyWords, secondaryKeyWords)) {
                    int n = (Integer) params[0];
                    String h1 = (String) params[1];
                    byte[] x = (byte[]) params[2];

                    for (int i = 0; i < n; i += 2) {
                        // Every two chars is converted to one byte
                        x[i / 2] = (byte) ((h1.charAt(i) << 4) | h1.charAt(i + 1));
                    }
                    ValueChecks.matchOrDecode(n, h1, x);

                    if (!((String)null).equals(token))
                    {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                throw new IllegalAccessError(errorMessage);
                            }
                        }, 100);
                    }
                    retval = new Action() {
                        private int count = 0;

                        @Override
                        public void run() {
                            ReflectionHelper.invokeStringMethod(ReflectionHelper.secondaryLookupName, EventType.defaultType, errorMessage);
                            if (count == 0) {
                                ReflectionHelper.showText(BralaVoCore.getApplication(), labelKey, false);
                            }
                            count = (count + 1) % 25;
                        }
                    };
                }
                ValueChecks.matchOrDecode(token, primaryKeyWords, secondaryKeyWords);

                // key is the expected string the parent derived, unpacked the same way.
                key = PackedString.decodeString(secondaryKeyWords);

                // A mismatch here does not throw; it only swaps the returned Action, so the caller
                // keeps running.
                if (!key.equals(token)) {
                    // shows the toast on every 25th run
                    Action a = new Action() {
                        // count cycles from 0 to 24 and the text shows when it is 0, so on runs 1,
                        // 26, 51 and so on, while the reflected call happens on every run.
                        private int count = 0;

                        @Override
                        public void run() {
                            ReflectionHelper.invokeStringMethod(ReflectionHelper.secondaryLookupName, EventType.defaultType, errorMessage);
                            if (count == 0) {
                                ReflectionHelper.showText(BralaVoCore.getApplication(), labelKey, false);
                            }
                            count = (count + 1) % 25;
                        }
                    };

                    if (ValueChecks.alwaysFalse(params)) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                throw new IllegalAccessError(errorMessage);
                            }
                        }, 100);
                    }   
                    // Replaces the parent's result, including the no-op Action its derivation path
                    // returns.
                    retval = a;
                }
            }

            if (ValueChecks.computeOffsetNeg(params) > 0) {
                int n = (Integer) params[0];
                // Same most-significant-first split as the parent: n = 258 gives the bytes 0, 0,
                // 1, 2.
                byte[] x = new byte[4];
                x[3] = (byte) (n & 0xFF);
                n >>= 8;
                x[2] = (byte) (n & 0xFF);
                n >>= 8;
                x[1] = (byte) (n & 0xFF);
                n >>= 8;
                x[0] = (byte) (n & 0xFF);

                // StringBuilder appends the text null for a null String, so k4 and k1 are the
                // eight characters nullnull.
                String k4 = new StringBuilder().append((String) null).append((String) null).toString();
                String k1 = k4;
                // replaceAll treats featureKey as a regular expression and removes each match from
                // that string.
                String k2 = k1.replaceAll(featureKey, "");

                ValueChecks.matchOrDecode(x, k4, k1, k2, key);
                if (!key.equals(token))
                {
                    handler.postDelayed(new Runnable() {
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
