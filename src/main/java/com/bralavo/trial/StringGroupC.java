/*
 * Twenty-seven strings, strA to strZ and strUpperA, are computed at class initialization by
 * PackedString.decodeString from literal long arrays. Four plain drawable-name literals follow
 * them. The literals are compile-time constants: code that uses them gets the text inlined and
 * does not load this class. The first read of a computed field initializes the class, sets the
 * literals first, and then runs the decodeString calls in declaration order.
 */
package com.bralavo.trial;

import static com.bralavo.trial.PackedString.decodeString;

public final class StringGroupC {

    /**
     * Three longs, the most common size in this class; each array literal is built for this one
     * call and kept by no field.
     */
    public final static String strA =
        decodeString(
            new long[] {
                2306110942303922950L,
                6707808546184960346L,
                -581337673803776518L});

    public final static String strB =
        decodeString(
            new long[] {
                -6234429788209051922L,
                -6431588544302662462L,
                -7985316871858829856L});

    public final static String strC =
        decodeString(
            new long[] {
                -560093080800543374L,
                -1251886042257129025L,
                3137144539357276887L});

    public final static String strD =
        decodeString(
            new long[] {
                3078998581545352761L,
                -768569534730604483L,
                -2047488324872158715L});

    public final static String strE =
        decodeString(
            new long[] {
                -1058416997856363290L,
                3036703443349252350L,
                8466745728329275639L});

    public final static String strF =
        decodeString(
            new long[] {
                -1942278745824586682L,
                3845717241586156473L,
                5667562295566749832L});

    /**
     * Four longs; strJ, strN and strO are also four long.
     */
    public final static String strG =
        decodeString(
            new long[] {
                3401059710421179934L,
                2426929863494491810L,
                -8495903483759560588L,
                938315496916065524L});

    public final static String strH =
        decodeString(
            new long[] {
                117961949911826293L,
                -8593908335685604888L,
                784294550650224963L});

    public final static String strI =
        decodeString(
            new long[] {
                -6742960993280853946L,
                -1141256068123221286L,
                -4549355883985648295L});

    public final static String strJ =
        decodeString(
            new long[] {
                -1528271640496997801L,
                8319270642428614489L,
                2143632988329781628L,
                -9155314957152393860L});

    /**
     * Two longs, the only two-long array in this class.
     */
    public final static String strK =
        decodeString(
            new long[] {
                -5184580355715444596L, 8623387638168550483L});

    public final static String strL =
        decodeString(
            new long[] {
                8477660445461377764L,
                4879320186852609571L,
                8218286869243803691L});

    public final static String strM =
        decodeString(
            new long[] {
                -4596872455280591137L,
                7014901548555633288L,
                -3680169378521641488L});

    public final static String strN =
        decodeString(
            new long[] {
                -4905402391121222616L,
                -3062959437897422052L,
                2312795218945503816L,
                6598727369343763824L});

    public final static String strO =
        decodeString(
            new long[] {
                243984469879267908L,
                6219618820957413382L,
                -1181998412796297154L,
                -2645279786859946737L});

    /**
     * Five longs, the largest array in this class; the length comes from the literal alone.
     */
    public final static String strP =
        decodeString(
            new long[] {
                -6992644679406845695L,
                5021264443169633027L,
                1066893748537521336L,
                799634259411505930L,
                1781559642991559354L});

    public final static String strQ =
        decodeString(
            new long[] {
                8896453042796827546L,
                -7398702954081148696L,
                -7737738949828540825L});

    public final static String strR =
        decodeString(
            new long[] {
                -4095077138748430423L,
                9163041837985563026L,
                -9023437128439144008L});

    public final static String strS =
        decodeString(
            new long[] {
                8161001367783451035L,
                1375601550482384588L,
                -7652732082139573168L});

    public final static String strT =
        decodeString(
            new long[] {
                1341324709516335026L,
                -8125601749172856330L,
                -6580496285643433942L});

    public final static String strU =
        decodeString(
            new long[] {
                3560624766890258226L,
                1673460703595447267L,
                2935059582876357137L});

    public final static String strV =
        decodeString(
            new long[] {
                5023171160022192365L,
                -7573511489007919401L,
                1237875707980754008L});

    public final static String strW =
        decodeString(
            new long[] {
                396143237173494925L,
                -2685123675658453868L,
                8518099403693816583L});

    public final static String strX =
        decodeString(
            new long[] {
                -2166998054470035291L,
                1916237184568846987L,
                -4750061396540389610L});

    public final static String strY =
        decodeString(
            new long[] {
                -7546889590270447008L,
                -1512299178358975484L,
                -7835537939674898689L});

    public final static String strZ =
        decodeString(
            new long[] {
                -7030124161659760287L,
                6647997056009035774L,
                -3028239495262164816L});

    /**
     * Last computed field and the last decodeString call of this class's initialization.
     */
    public final static String strUpperA =
        decodeString(
            new long[] {
                3559460720123639792L,
                3920822153415924149L,
                1313720177541980436L});

	/**
	 * Empty public constructor; every field is static, so an instance carries no state of its own.
	 */
	public StringGroupC() {
	
	}

    // Plain drawable names of the segment backgrounds, in the host's res.
    public final static String defaultBackground = "bralavo_segment_first";
    /**
     * The four values share the prefix bralavo_segment_ and end in first, middle, last or single.
     * The field names do not follow those suffixes, so this one, defaultTint, holds the middle
     * name.
     */
    public final static String defaultTint = "bralavo_segment_middle";
    /**
     * defaultStyle holds the name ending in last.
     */
    public final static String defaultStyle = "bralavo_segment_last";
    /**
     * defaultLayout holds the name ending in single. Like the other three, it is a compile-time
     * constant, so a change reaches other classes only when they are recompiled.
     */
    public final static String defaultLayout = "bralavo_segment_single";
}
