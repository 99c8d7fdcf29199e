/*
 * Seven strings, strA to strG, are computed once at class initialization by passing literal arrays
 * of two to four longs to PackedString.decodeString. No compile-time constants are declared here,
 * so every field read goes through class initialization, and the first read runs all seven calls
 * in order.
 */
package com.bralavo.trial;

import static com.bralavo.trial.PackedString.decodeString;

public final class StringGroupF {

    public final static String strA =
        decodeString(
            new long[] {
                5016054471455235880L,
                2922996507481929831L});

    /**
     * Three longs. Array sizes differ per field, from two for strA to four for strC and strD.
     */
    public final static String strB =
        decodeString(
            new long[] {
                -6635300020105375695L,
                6475179041280170843L,
                -177641272780852373L});

    public final static String strC =
        decodeString(
            new long[] {
                6989817927085658152L,
                3833961301517622381L,
                4071816463986036149L,
                2309984426026595859L});

    public final static String strD =
        decodeString(
            new long[] {
                -8977690072740491157L,
                -8040020356013995739L,
                -3297657325180422432L,
                -3996221248156321477L});

    public final static String strE =
        decodeString(
            new long[] {
                -593094978275647599L,
                4072912176902448660L,
                4479564437164363439L});

    public final static String strF =
        decodeString(
            new long[] {
                -3429939882244896360L,
                -3950902598055859460L,
                -1223468671204665890L});

    /**
     * Last field; its call ends this class's initialization.
     */
    public final static String strG =
        decodeString(
            new long[] {
                7136364473867644681L,
                5053719558223603627L,
                -412007151674388260L});

	public StringGroupF() {
	
	}

}
