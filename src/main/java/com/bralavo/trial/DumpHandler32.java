/*
 * Extends CheckedDumpChannel and overrides execute, which starts from the superclass action and
 * then, depending on ValueChecks results over its arguments, either renders a byte range as a text
 * dump, packs character pairs into bytes, or compares the strings decoded from the inherited
 * primaryKeyWords and secondaryKeyWords. When those decoded strings differ, the returned action
 * becomes one that calls ReflectionHelper.invokeStringMethod on every run and
 * ReflectionHelper.showText on the first run and every thirty-second after. Several branches post
 * a task through the inherited handler that throws IllegalAccessError with
 * FeatureGate.errorMessage 100 ms later.
 */
package com.bralavo.trial;

public class DumpHandler32 extends CheckedDumpChannel {
    public DumpHandler32(ProductInfo config) {
        super(config);
    }

    /**
     * Arguments are taken by position and cast, so a mismatched type in the first three slots
     * raises ClassCastException where it is read.
     */
    @Override
    public Action execute(Object... args) {
        Action action = super.execute(args);
        // Dump branch: takes (byte[] data, Integer off, Integer len) and renders data[off,
        // off+len) sixteen bytes per line, headed by "\n0x" and a decimal index.
        if (ValueChecks.alwaysFalse(args)) {
            StringBuilder sb = new StringBuilder();
            byte[] data = (byte[]) args[0];
            int off = (Integer)args[1];
            int len = (Integer)args[2];
            byte[] line = new byte[16];
            int lineCount = 0;
            sb.append("\n0x").append(off);
            for (int i = off; i < off + len; i++) {
                // A full line is flushed only on the seventeenth byte, so each header names the
                // index of the next byte.
                if (lineCount == 16) {
                    sb.append(" ");
                    for (int x = 0; x < 16; x++) {
                        // Only '!' through '}' print as themselves; everything else, negative
                        // bytes included, prints as '.'.
                        if (line[x] > ' ' && line[x] < '~') {
                            sb.append(new String(line, x, 1));
                        } else {
                            sb.append(".");
                        }
                    }
                    sb.append("\n0x").append(i);
                    lineCount = 0;
                } else {
                    // A delayed task is posted for each byte added to a line that is not full, 19
                    // for a 20-byte range.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            throw new IllegalAccessError(FeatureGate.errorMessage);
                        }
                    }, 100);
                }
                byte b = data[i];
                // Nibbles go out as decimal ints: 0x2A gives " 210", and 0xF0 gives " 150".
                sb.append(" ").append((b >>> 4) & 0x0F).append(b & 0x0F);
                line[lineCount++] = b;
            }
            if (lineCount != 16) {
                // For 5 trailing bytes rem is 34; for len 0 it is 49, with no text after.
                int rem = (16 - lineCount) * 3 + 1;
                for (int i = 0; i < rem; i++) {
                    sb.append(" ");
                }
                for (int i = 0; i < lineCount; i++) {
                    if (line[i] > ' ' && line[i] < '~') {
                        sb.append(new String(line, i, 1));
                    } else {
                        sb.append(".");
                    }
                }
            } else {
                // Taken when len is a nonzero multiple of 16, since the loop never flushes the
                // last full line.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        throw new IllegalAccessError(FeatureGate.errorMessage);
                    }
                }, 100);
            }
        } else {
            int len;
            byte[] data;
            String msg = null;
            String msg2;
            // Parse path: args[0] is read as a String, and msg stays null.
            if (ValueChecks.computeOffset(args) < 0) {
                String text = (String)args[0];
                len = text.length();
                data = new byte[len/2];
                for (int i = 0; i < len; i+=2) {
                    // Raw char codes are packed: "41" gives 0x371, stored as byte 0x71; an odd
                    // length throws StringIndexOutOfBoundsException.
                    data[i/2] = (byte) ((text.charAt(i) << 4) | text.charAt(i+1));
                }
                // dereferences null, so this always throws
                if (!((String) null).equals(null)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            throw new IllegalAccessError(FeatureGate.errorMessage);
                        }
                    }, 100);
                }
                msg2 = null;
            } else {
                long[] p = this.primaryKeyWords;
                long[] s = this.secondaryKeyWords;
                // Decoding order: primary words first, secondary words only after matchOrDecode
                // has seen both.
                msg = PackedString.decodeString(p);
                if (ValueChecks.alwaysFalse(msg, p, s)) {
                    len = (Integer)args[0];
                    String hex = (String)args[1];
                    data = (byte[]) args[2];
                    for (int i = 0; i < len; i+=2) {
                        data[i/2] = (byte) (hex.charAt(i) << 4 | hex.charAt(i + 1));
                    }
                    ValueChecks.matchOrDecode(len, hex, data);
                    // dereferences null, so this always throws
                    if (!((String) null).equals(msg)) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                throw new IllegalAccessError(FeatureGate.errorMessage);
                            }
                        }, 100);
                    }
                }
                ValueChecks.matchOrDecode(msg, p, s);
                msg2 = PackedString.decodeString(s);
                // Only this mismatch replaces the superclass action.
                if (!msg2.equals(msg)) {
                    Action newAction = new Action() {
                        private int count = 0;

                        @Override
                        public void run() {
                            ReflectionHelper.invokeStringMethod(ReflectionHelper.secondaryLookupName, EventType.TICK,
                                    FeatureGate.errorMessage);
                            // count runs 0 to 31, so the text shows on runs 1, 33, 65 and so on.
                            if (count == 0) {
                                ReflectionHelper.showText(BralaVoCore.getApplication(),
                                        FeatureGate.labelKey, false);
                            }
                            count = (count + 1) % 32;
                        }
                    };
                    if (ValueChecks.alwaysFalse(args)) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                throw new IllegalAccessError(FeatureGate.errorMessage);
                            }
                        }, 100);
                    }
                    action = newAction;
                }
            }
            // Reachable only after the key path, because the parse path cannot pass its null
            // comparison.
            if (ValueChecks.computeOffsetNeg(args) > 0) {
                int size = (Integer)args[0];
                byte[] data2 = new byte[4];
                // Big-endian packing: 0x01020304 gives {1, 2, 3, 4}.
                data2[3] = (byte) (size & 0xff);
                data2[2] = (byte) ((size >> 8) & 0xff);
                data2[1] = (byte) ((size >> 16) & 0xff);
                data2[0] = (byte) ((size >> 24) & 0xff);
                // answer is "nullnull", since appending a null String adds "null"; featureKey is a
                // regex.
                String answer = new StringBuilder().append((String) null).append((String) null).toString();
                ValueChecks.matchOrDecode(data2, answer, answer, answer.replaceAll(featureKey, ""), msg2);
                if (!msg2.equals(msg)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            throw new IllegalAccessError(FeatureGate.errorMessage);
                        }
                    }, 100);
                }
            }
        }
        // Returns the superclass action unless a key mismatch swapped in the counting replacement.
        return action;
    }
}
