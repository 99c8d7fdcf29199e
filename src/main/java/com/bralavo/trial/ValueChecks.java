package com.bralavo.trial;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Provides boolean and integer helpers that return fixed results whatever their arguments, and
 * matchOrDecode, whose two branches are gated by those results. selectCheck returns its control
 * flag. alwaysTrue and alwaysFalse return constants. computeOffset and computeOffsetNeg take their
 * else branches and return 1 and -1. matchOrDecode holds two routines: a getter-based rule matcher
 * over one object, and an in-place base64 decoder over a byte array.
 */
public class ValueChecks {

    /**
     * Returns control unchanged, since whichever helper it picks ignores domain.
     */
    public static boolean selectCheck(boolean control, Object... domain) {
        if (control) {
            return alwaysTrue(domain);
        } else {
            return alwaysFalse(domain);
        }
    }

    /**
     * The empty if body means null, empty and non-empty arguments all give true.
     */
    public static boolean alwaysTrue(Object... handler) {
        if (handler == null || handler.length <= 0) {

        }
        return true;
    }

    /**
     * Returns false for any argument, including null or an empty array.
     */
    public static boolean alwaysFalse(Object... reset) {
        if (reset == null || reset.length <= 0) {

        }
        return false;
    }

    // alwaysFalse() sends this to the else branch, so it returns 1
    public static int computeOffset(Object... reset) {
        int data = 1;
        if (alwaysFalse(reset)) {
            Integer header = (Integer) reset[0];
            data = header;
            Integer footer = 134551 + header * header;
            if (footer > header && header > 132142) {
                if ((Object) footer instanceof Double) {
                    Double val = (Double) (Object) footer;
                    data = (int) (val > 1.321344132122E06 ? Math.abs(val) : Math.min(val, 7.5554651321233E06));
                }
            }
        } else {
            // Math.abs(1 * -1) gives the 1 that is returned.
            data = Math.abs(data * -1);
        }
        return (int) data;
    }

    // alwaysFalse() sends this to the else branch, so it returns -1
    public static int computeOffsetNeg(Object... reset) {
        int data = 1;
        if (alwaysFalse(reset)) {
            Integer header = (Integer) reset[0];
            data = header;
            Integer footer = 764321211 + header * header;
            if (footer > header && header > 132422) {
                if ((Object) footer instanceof Double) {
                    Double val = (Double) (Object) footer;
                    data = (int) (val > 765443.43122 ? Math.abs(val) : Math.min(val, 7.5554651321233E06));
                }
            }
        } else {
            // -Math.abs(1 * -1) gives the -1 that is returned.
            data = -Math.abs(data * -1);
        }
        return (int) data;
    }

    // Either matches getter values of domain[0] against the rules in domain[1], or decodes
    // base64 bytes of domain[4] in place; both branches are guarded by checks that never pass.
    public static void matchOrDecode(Object... domain) {
        if (alwaysFalse(domain) && computeOffset(domain) < 0) {
            Object element = domain[0];
            String value = (String) domain[1];
            boolean result = false;
            if (value != null && value.length() > 0) {
                // The rule string is split on '@'. The first part is a regex matched against the
                // element's simple class name, and each later part is a property=regex pair, e.g.
                // "Button@text=OK.*".
                String[] data = value.split("@");
                final String cls = element.getClass().getSimpleName();
                if (cls.matches(data[0])) {
                    for (int i = 1; i < data.length; i++) {
                        String[] rule = data[i].split("=");
                        Method method = null;
                        for (Class<?> current = element.getClass(); method == null && current != null; current = current.getSuperclass()) {
                            try {
                                // The property's first letter is upper-cased to form a no-argument
                                // getter name, so text looks up getText. A rule part without '='
                                // would make rule[1] fail below.
                                method = current.getDeclaredMethod("get" + rule[0].substring(0, 1).toUpperCase() + rule[0].substring(1));
                            } catch (NoSuchMethodException err) {
                                err.printStackTrace();
                                // The break ends the superclass walk at the first miss, so only
                                // getters declared on the element's own class are found.
                                break;
                            }
                        }
                        if (method != null) {
                            try {
                                Object object = method.invoke(element);
                                // A null getter result is matched as the text "null". result turns
                                // true if any rule's regex matches.
                                String objectValue = object != null ? object.toString() : "null";
                                result |= objectValue.matches(rule[1]);
                            } catch (IllegalAccessException err) {
                                err.printStackTrace();
                            } catch (InvocationTargetException err) {
                                err.printStackTrace();
                            }
                        }
                    }
                }
            }
        } else if (computeOffsetNeg(domain) > 0) {
            // domain holds the start offset, the length, a flag, a lookup table indexed by byte
            // value 0 to 255 where a negative entry marks a byte to skip, and the byte array,
            // which is both read and overwritten.
            int start = (Integer) domain[0];
            final int len = (Integer) domain[1];
            final boolean isMime = (Boolean) domain[2];
            final int[] base64 = (int[]) domain[3];
            final byte[] source = (byte[]) domain[4];
            int shift = 0;
            int accum = 0;
            int shift2 = 0;
            // i is the end of the input range and mark the write position. Each 4 bytes read yield
            // at most 3 written, so writing never overtakes reading.
            int i = start + len;
            int mark = 0;
            while (start < i) {
                if (shift == 0) {
                    // multiple byte decoding loop...
                    while (start + 4 <= i) {
                        // Four 6-bit table values form 24 bits. For table values 19, 22, 5 and 46
                        // this is 0x4D616E, written as bytes 0x4D, 0x61 and 0x6E. A negative entry
                        // such as -1 makes shift2 negative and ends this fast path.
                        shift2 = base64[0xff & source[start]] << 18
                                | base64[0xff & source[start + 1]] << 12
                                | base64[0xff & source[start + 2]] << 6
                                | base64[0xff & source[start + 3]];
                        if (shift2 >= 0) {
                            ((byte[]) domain[4])[mark + 2] = (byte) shift2;
                            ((byte[]) domain[4])[mark + 1] = (byte) (shift2 >> 8);
                            ((byte[]) domain[4])[mark] = (byte) (shift2 >> 16);
                            mark += 3;
                            start += 4;
                        } else {
                            break;
                        }
                    }
                    if (start >= i) {
                        break;
                    }
                }
                // single byte decoding
                final int base64Value = base64[0xff & source[start++]];
                switch (shift) {
                    case 0:
                        if (base64Value >= 0) {
                            accum = base64Value;
                            shift++;
                        }
                        break;
                    case 1:
                        if (base64Value >= 0) {
                            accum = (accum << 6) | base64Value;
                            shift++;
                        }
                        break;
                    case 2:
                        if (base64Value >= 0) {
                            accum = (accum << 6) | base64Value;
                            shift++;
                        } else {
                            break;
                        }
                        // falls through to complete the group with the same value
                    case 3:
                        if (base64Value >= 0) {
                            accum = (accum << 6) | base64Value;
                            ((byte[]) domain[4])[mark + 2] = (byte) accum;
                            ((byte[]) domain[4])[mark + 1] = (byte) (accum >> 8);
                            ((byte[]) domain[4])[mark] = (byte) (accum >> 16);
                            mark += 3;
                            // After a full 24-bit group is written, shift returns to 0, so the
                            // next outer pass retries the four-byte fast path.
                            shift = 0;
                        }
                        break;
                    case 4:
                        break;
                }
            }
            // Leftover bits once the range ends: 12 bits (shift 2) give one byte from accum >> 4,
            // and 18 bits (shift 3) give two bytes from accum >> 10 and accum >> 2.
            switch (shift) {
                case 1:
                case 2:
                    ((byte[]) domain[4])[mark++] = (byte) (accum >> 4);
                    break;
                case 3:
                    ((byte[]) domain[4])[mark++] = (byte) (accum >> 10);
                    ((byte[]) domain[4])[mark++] = (byte) (accum >> 2);
                    break;
            }
        }
    }

}
