/*
 * Thirty-two strings, strA to strZ and strUpperA to strUpperF, are computed at class
 * initialization by PackedString.decodeString from literal arrays of two to four longs. Four
 * layout-name fields follow: one copied from ResourceNames.Layouts and three plain literals. The
 * literals are compile-time constants inlined into callers, so using them does not load this
 * class. Reading a computed field initializes the class and runs every decodeString call in
 * declaration order.
 */
package com.bralavo.trial;

import static com.bralavo.trial.PackedString.decodeString;

public final class StringGroupE {

    /**
     * Three longs, the size used by most fields here; each array literal exists only for the
     * duration of its call.
     */
    public final static String strA =
        decodeString(
            new long[] {
                -1223842759147232859L,
                3306935307434596278L,
                -5579224401788202070L});

    public final static String strB =
        decodeString(
            new long[] {
                -2821620720009079283L,
                7440223003060951435L,
                -4397905696792957046L});

    public final static String strC =
        decodeString(
            new long[] {
                -6820968009210435628L,
                3037423328944258084L,
                5302704146808625355L});

    /**
     * Four longs; strG and strY are the other four-long arrays in this class.
     */
    public final static String strD =
        decodeString(
            new long[] {
                5097199840492992603L,
                7550114973819746511L,
                1541432003870425540L,
                789047216818735158L});

    public final static String strE =
        decodeString(
            new long[] {
                -4674990781894592406L,
                -2361240623259835655L,
                -1782818109746441784L});

    public final static String strF =
        decodeString(
            new long[] {
                -6803726245175794978L,
                -7981081337150433953L,
                -7075015008270389112L});

    public final static String strG =
        decodeString(
            new long[] {
                931092621768067560L,
                -7425252725778609019L,
                -9170234027578661108L,
                -3878244250704163554L});

    public final static String strH =
        decodeString(
            new long[] {
                -6364236149786940324L,
                -2780758975142483985L,
                -2681630483329919087L});

    public final static String strI =
        decodeString(
            new long[] {
                -6463721329626836093L,
                -1377922470015518320L,
                5119324625744909954L});

    public final static String strJ =
        decodeString(
            new long[] {
                -2540402429457218351L,
                6622553723973438725L,
                5104175329922480635L});

    public final static String strK =
        decodeString(
            new long[] {
                -7677441414492668648L,
                3076841083399878330L,
                2843476635500647345L});

    public final static String strL =
        decodeString(
            new long[] {
                -4159655617373627859L,
                5800763124861362218L,
                2868458044619699212L});

    public final static String strM =
        decodeString(
            new long[] {
                2525029766022320761L,
                4084217931707394195L,
                5663701851730779533L});

    public final static String strN =
        decodeString(
            new long[] {
                -301185557869980055L,
                -4677951482360386243L,
                -3707370413773939455L});

    public final static String strO =
        decodeString(
            new long[] {
                -4818754635079664793L,
                3035835029801648310L,
                -533319509471031549L});

    public final static String strP =
        decodeString(
            new long[] {
                -5203249797282489693L,
                3450662006032470356L,
                -2395851724348167428L});

    public final static String strQ =
        decodeString(
            new long[] {
                1230998394228905554L,
                3215486867481552118L,
                7789037933038444820L});

    public final static String strR =
        decodeString(
            new long[] {
                -8488590138319983023L,
                8184437813004815889L,
                -6111879764587124985L});

    public final static String strS =
        decodeString(
            new long[] {
                -1438771617794460308L,
                -8151885963087008459L,
                -4708348471502827671L});

    public final static String strT =
        decodeString(
            new long[] {
                -1405206548372573981L,
                5297003448860149245L,
                -5570106099853035814L});

    /**
     * Two longs, the only two-long array in this class.
     */
    public final static String strU =
        decodeString(
            new long[] {
                4997636204495252233L, -4808288837511718702L});

    public final static String strV =
        decodeString(
            new long[] {
                5390544057524492185L,
                4053229376841280467L,
                -8189079628892272627L});

    public final static String strW =
        decodeString(
            new long[] {
                8991177202841906383L,
                3186738321721979747L,
                6187466959123317734L});

    public final static String strX =
        decodeString(
            new long[] {
                -4000066269690098075L,
                -3642737926984357754L,
                -5550255877416118418L});

    public final static String strY =
        decodeString(
            new long[] {
                -5501071664448037935L,
                -2157964936071983878L,
                141145484216814018L,
                4209259601823687984L});

    public final static String strZ =
        decodeString(
            new long[] {
                -5393476496663979013L,
                -130602440645377125L,
                -618894770722036718L});

    /**
     * Start of strUpperA to strUpperF, which carries on the sequence after strZ; all six arrays
     * have three longs.
     */
    public final static String strUpperA =
        decodeString(
            new long[] {
                7901720640358200970L,
                9072036958573666104L,
                -936081407686046L});

    public final static String strUpperB =
        decodeString(
            new long[] {
                895950989751040920L,
                6271521945622138134L,
                8195562368766280421L});

    public final static String strUpperC =
        decodeString(
            new long[] {
                4414263314011150718L,
                2154216654783445024L,
                5325225209263058004L});

    public final static String strUpperD =
        decodeString(
            new long[] {
                3977279340485472008L,
                784264269000586625L,
                -5936499203693780673L});

    public final static String strUpperE =
        decodeString(
            new long[] {
                -4975510650771331757L,
                1286412475553270708L,
                -616546353741501284L});

    /**
     * Last computed field and the last decodeString call this class makes while initializing.
     */
    public final static String strUpperF =
        decodeString(
            new long[] {
                825458598196402423L,
                -8549548559736934073L,
                -8197917924037576424L});

	/**
	 * Empty public constructor; an instance adds nothing beyond the static fields.
	 */
	public StringGroupE() {
	
	}

    // Plain layout names, in the host's res.
    public final static String wheelItem = ResourceNames.Layouts.textItem;
    /**
     * Takes its value from ResourceNames.Layouts.textItem, under a different field name. If that
     * source is a compile-time constant, callers inline this value. Otherwise, reading it
     * initializes this class and runs every decodeString call first.
     */
    public final static String day_list_item = "bralavo_wheel_day_item";
    /**
     * The three literals share the prefix bralavo_. ICON_BUTTON_LAYOUT holds
     * bralavo_segment_button, the name without "image", so go by the value when matching it to a
     * layout.
     */
    public final static String ICON_BUTTON_LAYOUT = "bralavo_segment_button";
    /**
     * TEXT_BUTTON_LAYOUT holds the name that contains "image". It differs from
     * ICON_BUTTON_LAYOUT's value only by that inserted segment, so the two are easy to swap by
     * mistake.
     */
    public final static String TEXT_BUTTON_LAYOUT = "bralavo_segment_image_button";
}
