/*
 * Thirteen strings, strA to strM, are computed at class initialization by
 * PackedString.decodeString from arrays of four to seven longs, longer than in the other groups.
 * One plain theme-style literal follows. That literal is a compile-time constant inlined by
 * callers, so reading it does not load the class. Reading any computed field initializes the class
 * and runs all thirteen calls in declaration order.
 */
package com.bralavo.trial;

import static com.bralavo.trial.PackedString.decodeString;

public final class StringGroupG {

    /**
     * Six longs, the most common size in this class; each array is created for this single call
     * and kept by no field.
     */
    public final static String strA =
        decodeString(
            new long[] {
                8511281233628926797L,
                3267206814462494287L,
                6789077415280514348L,
                -4517869651405754507L,
                8463582517754330687L,
                -2754433995672025175L});

    public final static String strB =
        decodeString(
            new long[] {
                3711320726006800585L,
                -3202764185877912041L,
                5981873144666891483L,
                -8231049822510304678L,
                -6364259312902264665L,
                -5320463316738772201L});

    public final static String strC =
        decodeString(
            new long[] {
                521345106835588759L,
                -9094583592230921353L,
                985168810084475096L,
                -1464506884680669363L,
                -8700824161682043177L,
                -1028564814951328781L});

    public final static String strD =
        decodeString(
            new long[] {
                -773215051779786242L,
                -505433681304745421L,
                -295952318972145872L,
                1517502088220202329L,
                -6348362930076517576L,
                -4285699323506597873L});

    public final static String strE =
        decodeString(
            new long[] {
                -6880868585317524103L,
                -8215592446665300132L,
                -2990458342163505041L,
                -4073581200724837327L,
                -339620395633050768L,
                -2141031587238481705L});

    public final static String strF =
        decodeString(
            new long[] {
                -8907544948012890476L,
                -8450679854462172998L,
                7536746952501942609L,
                -4536908147499006502L,
                5560029172909533194L,
                562287241114504008L});

    /**
     * Five longs; strH and strJ share this size.
     */
    public final static String strG =
        decodeString(
            new long[] {
                1687562623970205252L,
                -3201874107479235461L,
                1236132416458037705L,
                -5647353658666682611L,
                5014941156046935800L});

    public final static String strH =
        decodeString(
            new long[] {
                3249209731484592495L,
                -6575468647664162755L,
                -9058173564729165056L,
                1735365232778165523L,
                -7637095842846019620L});

    /**
     * Seven longs, the largest array in this class and in these groups; decodeString gets the
     * literal as written.
     */
    public final static String strI =
        decodeString(
            new long[] {
                7801262336763558534L,
                4743599165199695806L,
                4830787147961091381L,
                960399352973875333L,
                2785509089078714207L,
                5061018724702518148L,
                6738330351455174944L});

    public final static String strJ =
        decodeString(
            new long[] {
                5509110272886916086L,
                8324370752563226394L,
                6865684447502534034L,
                -7413165133925435776L,
                2170316272570386150L});

    /**
     * Four longs, the smallest array in this class.
     */
    public final static String strK =
        decodeString(
            new long[] {
                2335527239730972561L,
                4805740901367384024L,
                -7300746043070744353L,
                -8207700850610647677L});

    public final static String strL =
        decodeString(
            new long[] {
                5235885658984499389L,
                4874019298120350574L,
                -3218848983069236757L,
                -8301660012236822467L,
                7408483434108903005L,
                7283259661455890302L});

    /**
     * Last computed field; its decodeString call is the final step of static initialization here.
     */
    public final static String strM =
        decodeString(
            new long[] {
                -5127360622180707038L,
                5160594131211559699L,
                1197396402017696706L,
                -879082364943793827L,
                7254876686372720053L,
                -3150407183985625919L});

	/**
	 * Empty public constructor; every field is static, so instances carry no state.
	 */
	public StringGroupG() {
	
	}

    // Plain style name of the default theme, in the host's res.
    public final static String defaultTheme = "BralaVo_Theme";
}
