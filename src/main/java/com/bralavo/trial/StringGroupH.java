/*
 * Eight strings, strA to strH, are computed at class initialization by passing two-long arrays to
 * PackedString.decodeString. No field is a compile-time constant, so any field read initializes
 * the class and runs all eight calls in declaration order.
 */
package com.bralavo.trial;

import static com.bralavo.trial.PackedString.decodeString;

public final class StringGroupH {

    /**
     * Every array in this class has exactly two longs; each is built inline and dropped after its
     * call.
     */
    public final static String strA =
        decodeString(
            new long[] {
                4637563852074501361L,
                -3837172621483016856L});

    public final static String strB =
        decodeString(
            new long[] {
                -9014196102628815752L, -325414043888023034L});

    public final static String strC =
        decodeString(
            new long[] {4681781202045280322L, -2743473139136394718L});

    public final static String strD =
        decodeString(
            new long[] {2170473390995703951L, 3101810493980463649L});

    public final static String strE =
        decodeString(
            new long[] {
                -5515901722014755067L,
                -9059728205951179439L});

    public final static String strF =
        decodeString(
            new long[] {1312352319053063078L, 788591165049488687L});

    public final static String strG =
        decodeString(
            new long[] {-9213634248720467910L, -818984740527457976L});

    public final static String strH =
        decodeString(
            new long[] {
                7892592821868107352L,
                -1620091309800604626L});

	/**
	 * Empty public constructor; creating an instance forces the eight static initializers to run
	 * if they have not already.
	 */
	public StringGroupH() {
	
	}

}
