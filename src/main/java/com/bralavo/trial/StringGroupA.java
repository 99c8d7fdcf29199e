/*
 * Five public strings, each computed once during class initialization by handing a fresh
 * three-long array to the statically imported PackedString.decodeString. Because the values come
 * from a method call, they are not compile-time constants. Other classes therefore read them at
 * run time, and the first such read initializes this class and runs all five calls in declaration
 * order.
 */
package com.bralavo.trial;

import static com.bralavo.trial.PackedString.decodeString;

public final class StringGroupA {
    public final static String strA =
        decodeString(
            new long[] {7685063682070993077L, 6387269528118710945L, 391581769824401164L});

    public final static String strB =
        decodeString(
            new long[] {-6220727395349422666L, 4484468104825520412L, -2707520487841029076L});

    public final static String strC =
        decodeString(
            new long[] {-4012555191784455729L, 8282869544207176708L, 3129022073500665814L});

    public final static String strD =
        decodeString(
            new long[] {-4158309927461310860L, -5572756768661086177L, 3724712274274215442L});

    public final static String strE =
        decodeString(
            new long[] {5495082933478983783L, -3898150276555552819L, -8337744789029379993L});

}
