/*
 * Thirty-three strings, strA to strZ and strUpperA to strUpperG, are computed at class
 * initialization by PackedString.decodeString from literal arrays of two or three longs. Six wheel
 * id names follow: three copied from ResourceNames.Ids and three plain literals. The literals are
 * compile-time constants that callers inline without loading this class. The first read of a
 * computed field initializes the class and runs all thirty-three calls in declaration order.
 */
package com.bralavo.trial;

import static com.bralavo.trial.PackedString.decodeString;

public final class StringGroupD {

    /**
     * Two longs. Every array in this class has either two or three, and decodeString receives each
     * literal as written.
     */
    public final static String strA =
        decodeString(
            new long[] {
                6164000654779106642L,
                5082050630676289735L});

    /**
     * Three-long array; the first field of that size in this class.
     */
    public final static String strB =
        decodeString(
            new long[] {
                -9124014425157510541L,
                -4490445464352521718L,
                -4839784947612852049L});

    public final static String strC =
        decodeString(
            new long[] {
                -13205215652373107L, -6942830923605284942L});

    public final static String strD =
        decodeString(
            new long[] {
                -6839491811081192924L,
                -5512720072569382676L});

    public final static String strE =
        decodeString(
            new long[] {
                -9048606637937244382L, 27549086548339485L});

    public final static String strF =
        decodeString(new long[] {-6240039855491411069L, 6373202103937485853L});

    public final static String strG =
        decodeString(
            new long[] {
                4675018549041274849L,
                774674666191225811L,
                7946226893948768940L});

    public final static String strH =
        decodeString(
            new long[] {-4416362814129269033L, -6784696569792293176L});

    public final static String strI =
        decodeString(
            new long[] {605792093500222854L, -789038133346727310L});

    public final static String strJ =
        decodeString(
            new long[] {4529110993669840597L, 5025673679316796888L});

    public final static String strK =
        decodeString(
            new long[] {3286910851379423041L, -999611437828437383L});

    public final static String strL =
        decodeString(
            new long[] {
                1990813465684628274L,
                3520479242385875788L,
                -8311015606754091197L});

    public final static String strM =
        decodeString(
            new long[] {
                -5995385225024806751L,
                -1979771264370030693L,
                6949248657550119406L});

    public final static String strN =
        decodeString(
            new long[] {
                3410480495781148186L, 8479424734474120103L});

    public final static String strO =
        decodeString(
            new long[] {3849836714736230338L, -331426609157299183L});

    public final static String strP =
        decodeString(
            new long[] {8714220655491828405L, 7648352164075348411L});

    public final static String strQ =
        decodeString(
            new long[] {
                70949538503987230L, 2304578218248769045L});

    public final static String strR =
        decodeString(
            new long[] {
                2339144927505465772L,
                3465138224961543197L,
                -7291419614186825309L});

    public final static String strS =
        decodeString(
            new long[] {
                5210057259099013025L,
                7723905039637268954L,
                -2773764492832912100L});

    public final static String strT =
        decodeString(
            new long[] {
                5774320647545157545L,
                9215342924373312267L,
                8696902287577091787L});

    public final static String strU =
        decodeString(
            new long[] {
                -4781749193660578510L,
                9130625618568950155L,
                7104227934439186849L});

    public final static String strV =
        decodeString(
            new long[] {
                -1551744901552007262L,
                3462941114572981415L, 699534950407146519L});

    public final static String strW =
        decodeString(
            new long[] {
                -3130005762260100269L,
                -3752987860605340336L,
                -6578675417237348885L});

    public final static String strX =
        decodeString(
            new long[] {
                8152341361497063057L,
                -7113487332939477327L,
                8361596085408620400L});

    public final static String strY =
        decodeString(
            new long[] {
                7179644435040232691L,
                -2121593588840098689L,
                -5034943401959313240L});

    public final static String strZ =
        decodeString(
            new long[] {
                -6438771017611828960L, 8355316914163153246L});

    /**
     * Start of the strUpperA to strUpperG run, which carries on the sequence after strZ.
     */
    public final static String strUpperA =
        decodeString(
            new long[] {
                7867091587102053784L,
                -4988185020200041804L});

    public final static String strUpperB =
        decodeString(
            new long[] {
                8500538288456191930L,
                6128359164189195550L,
                -4164966802657595352L});

    public final static String strUpperC =
        decodeString(
            new long[] {
                -4218374417895724363L,
                5756752755628024713L,
                4559269120334195200L});

    public final static String strUpperD =
        decodeString(
            new long[] {
                5543104438242985305L,
                1634393655875956377L,
                3092973357766228303L});

    public final static String strUpperE =
        decodeString(
            new long[] {
                -7092630869726920175L,
                -1135853813747049640L,
                -6148909833502763319L});

    public final static String strUpperF =
        decodeString(
            new long[] {
                1948318108109393638L,
                2420678038278047095L,
                -3326910087462109822L});

    /**
     * Last computed field; its call is the final step of this class's static initialization apart
     * from the ResourceNames.Ids reads below, which run after it in textual order if they are not
     * constants.
     */
    public final static String strUpperG =
        decodeString(
            new long[] {
                -1715734165372876094L,
                -4296843931057399924L,
                8882628711103765553L});

	/**
	 * Empty public constructor; constructing an instance forces the class's static initialization
	 * and adds nothing else.
	 */
	public StringGroupD() {
	
	}

    // Plain id names of the wheels, in the host's res.
    public final static String hourWheel = ResourceNames.Ids.hourWheel;
    /**
     * Copies its value from ResourceNames.Ids, like hourWheel above it. If the source field is a
     * compile-time constant, this one is too and is inlined into callers. If it is not, reading
     * this field initializes this class, and all thirty-three decodeString calls run first.
     */
    public final static String minuteWheel = ResourceNames.Ids.minuteWheel;
    /**
     * Same aliasing as hourWheel and minuteWheel, taken from ResourceNames.Ids.amPmWheel.
     */
    public final static String amPmWheel = ResourceNames.Ids.amPmWheel;
    /**
     * The snake_case fields hold their text directly rather than aliasing ResourceNames. Their
     * values share the prefix bralavo_ and the suffix _wheel.
     */
    public final static String day_wheel = "bralavo_day_wheel";
    /**
     * Literal constant; changing the text requires recompiling the classes that use it.
     */
    public final static String month_wheel = "bralavo_month_wheel";
    /**
     * Last wheel name; unlike the first three, it does not depend on how ResourceNames.Ids is
     * initialized.
     */
    public final static String year_wheel = "bralavo_year_wheel";
}
