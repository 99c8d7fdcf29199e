/*
 * Holds two kinds of public static strings. There are 98 fields, strA through strAUpperT, whose
 * values are computed at class initialization by PackedString.decodeString from literal long
 * arrays, and a list of plain attribute-name literals. The literals are compile-time constants, so
 * the compiler copies them into any code that uses them and such uses never load this class.
 * Reading a computed field does initialize the class: the JVM first assigns the literal constants
 * and then runs every decodeString call in textual order. No instance state exists, since every
 * field is static.
 */
package com.bralavo.trial;

import static com.bralavo.trial.PackedString.decodeString;

public final class StringGroupB {

    /**
     * The computed run is named in sequence: strA to strZ, strUpperA to strUpperZ, strAa to strAz,
     * then strAUpperA to strAUpperT. The names say nothing about the values. Each array literal is
     * created fresh for its single call and no field keeps it, so after initialization only the
     * returned String stays reachable from this class.
     */
    public final static String strA =
        decodeString(
            new long[] {
                -7695554478659127159L,
                -658607055038806209L,
                3495130159756597509L});

    /**
     * This array has two longs rather than three. Array length varies from field to field in this
     * class, from two up to five, and each literal is passed to decodeString exactly as written,
     * so this class assumes no common size.
     */
    public final static String strB =
        decodeString(
            new long[] {-1699362544570791601L, 5739694019097078778L});

    /**
     * Four longs here, one more than most of the neighbouring fields; the length is taken from the
     * literal alone.
     */
    public final static String strC =
        decodeString(
            new long[] {
                -3463441967282534766L,
                -1369321589069898376L,
                -4900341438823447383L,
                2123143085195669646L});

    public final static String strD =
        decodeString(
            new long[] {
                2025641905901898318L,
                5864956528070197486L,
                6551946432914007534L});

    public final static String strE =
        decodeString(
            new long[] {
                3418152272663672811L,
                8151406298816719770L,
                5892243504996493393L});

    public final static String strF =
        decodeString(
            new long[] {
                1632009768086932602L,
                2515533581746245005L,
                3468044965316114270L});

    public final static String strG =
        decodeString(
            new long[] {-3983938999227071311L, -5430834362359854759L});

    /**
     * Another four-long array; nothing in this class ties a field's position in the sequence to
     * its array length.
     */
    public final static String strH =
        decodeString(
            new long[] {
                -5867914204721990457L,
                -5595763413498523516L,
                4522212863194879213L,
                7133730247985720901L});

    public final static String strI =
        decodeString(
            new long[] {
                8739188235473895387L,
                -1149684202409096363L,
                -8428306982603313437L});

    public final static String strJ =
        decodeString(
            new long[] {
                -4263951708701742513L,
                7591030522694138593L,
                494989577797441782L});

    /**
     * Two-long array, like strB and strS in this lowercase run.
     */
    public final static String strK =
        decodeString(
            new long[] {663074802948253097L, -2813253144096354890L});

    public final static String strL =
        decodeString(
            new long[] {
                3708140991211321753L,
                7299696744748225785L,
                1059202166652232719L});

    public final static String strM =
        decodeString(
            new long[] {
                5452031025990961248L,
                -6245193562824918798L,
                -2182720688594697513L});

    public final static String strN =
        decodeString(
            new long[] {
                -7650257954135397295L,
                -889560915775418915L,
                -1902845533485977535L});

    public final static String strO =
        decodeString(
            new long[] {
                3224336910010931916L,
                8441674606059411641L,
                -3640891059661344200L});

    public final static String strP =
        decodeString(
            new long[] {
                2415219193403067831L,
                -6640677600322020376L,
                1682354763194055768L});

    public final static String strQ =
        decodeString(
            new long[] {
                -3345864122923521862L,
                7074758306787205771L, -5075950851443864876L});

    public final static String strR =
        decodeString(
            new long[] {
                -549007158115906200L,
                7570137262660679710L,
                3811549676193498560L});

    public final static String strS =
        decodeString(
            new long[] {6754571398153383061L, 6197928742983135704L});

    public final static String strT =
        decodeString(
            new long[] {
                -230353659091557080L,
                -4490656176133846847L,
                675387288866299639L});

    public final static String strU =
        decodeString(
            new long[] {
                3764365256701689540L,
                469509014604610758L,
                -422130029517332562L});

    public final static String strV =
        decodeString(
            new long[] {
                -709310738812817211L,
                -9073360410421691808L,
                -2118340477963118620L});

    public final static String strW =
        decodeString(
            new long[] {
                2157264749237117398L,
                -5998926028262039788L,
                1484102310421596260L});

    public final static String strX =
        decodeString(
            new long[] {
                4797228096194515775L,
                3050000073888428465L,
                1745396221418461784L});

    public final static String strY =
        decodeString(
            new long[] {
                -28062586089264383L,
                -5392108111060222572L,
                2233224895433075381L});

    public final static String strZ =
        decodeString(
            new long[] {
                5697392311421556861L,
                5047216617888293319L,
                -8512118907844769958L});

    /**
     * Start of the strUpperA to strUpperZ run. Its initializers execute right after strZ, because
     * static initializers of one class run top to bottom.
     */
    public final static String strUpperA =
        decodeString(
            new long[] {
                2625549233566517617L,
                7987330171408918658L,
                4955349613909219062L});

    /**
     * Four longs, the first of several four-long arrays in the upper-case run.
     */
    public final static String strUpperB =
        decodeString(
            new long[] {
                7231228742442159302L,
                -4699028817813182495L,
                5608953304650727951L,
                -3879623856732782149L});

    public final static String strUpperC =
        decodeString(
            new long[] {
                1570396981289120956L,
                5957866164285646542L,
                -5575365918434772787L,
                -6567815173893146641L});

    public final static String strUpperD =
        decodeString(
            new long[] {
                -6693148683159532191L,
                -6496990377980808106L,
                924126105801890858L});

    public final static String strUpperE =
        decodeString(
            new long[] {
                -4305925176629110413L,
                3167028064065249866L,
                -9015744760619690457L,
                1034412208764095806L});

    public final static String strUpperF =
        decodeString(
            new long[] {
                6718307619915258185L,
                7534850582768781657L,
                1263047910400612102L,
                -6946026495856174637L});

    public final static String strUpperG =
        decodeString(
            new long[] {
                547464792280499686L,
                3657276479884307476L,
                3130638030761801111L});

    public final static String strUpperH =
        decodeString(
            new long[] {
                6070338711404101004L,
                1792251562911084756L,
                4974052863109349276L});

    public final static String strUpperI =
        decodeString(
            new long[] {
                3397738578416525382L,
                7722667000504311887L,
                -7615456362655963507L,
                -6201129084319739079L});

    /**
     * Two-long array; strUpperK and strUpperT in this run are the same size.
     */
    public final static String strUpperJ =
        decodeString(
            new long[] {-2578256900092474038L, 45299197743734111L});

    public final static String strUpperK =
        decodeString(
            new long[] {2644365783942925497L, -4634698572380789332L});

    public final static String strUpperL =
        decodeString(
            new long[] {
                -8463837225318462576L,
                7984152356235157299L,
                -2308806476947270074L,
                -4111762722351384523L});

    public final static String strUpperM =
        decodeString(
            new long[] {
                1444696328029124685L,
                6797743724761214837L,
                6144143347676106125L,
                5258795581851814965L});

    public final static String strUpperN =
        decodeString(
            new long[] {
                -8856089608246212202L,
                -1924191442053228034L,
                -8003777856315914309L});

    public final static String strUpperO =
        decodeString(
            new long[] {
                7885198797049991503L,
                -4129290882776318597L,
                -4795532180736579735L});

    public final static String strUpperP =
        decodeString(
            new long[] {
                1042311979947565605L,
                -7012155312840912649L,
                874610273401701549L});

    public final static String strUpperQ =
        decodeString(
            new long[] {
                -8533707899224420743L,
                -4339126965233096482L,
                11678476097021773L});

    public final static String strUpperR =
        decodeString(
            new long[] {
                -4753424053348436457L,
                2339356393413938876L,
                1234156288658035271L});

    public final static String strUpperS =
        decodeString(
            new long[] {
                -9000619510570243948L,
                -5264326899500725482L,
                -1780162119602548521L});

    public final static String strUpperT =
        decodeString(
            new long[] {-1749227389882505248L, 9056796729095874066L});

    public final static String strUpperU =
        decodeString(
            new long[] {
                -1630072281604342348L,
                5015319596205921186L,
                9061297009374168725L});

    public final static String strUpperV =
        decodeString(
            new long[] {
                6328011929447309063L,
                2274248663610159740L,
                6076420770574972049L});

    public final static String strUpperW =
        decodeString(
            new long[] {
                -8682442352350444405L,
                -5302710185921722489L,
                7599730607129532113L});

    public final static String strUpperX =
        decodeString(
            new long[] {
                4298131734046275747L,
                -7343427768290401213L,
                8570620881108956414L});

    public final static String strUpperY =
        decodeString(
            new long[] {
                -5586968461050971467L,
                1270557896143082136L,
                -3450166688705976209L,
                5363561718650308831L});

    public final static String strUpperZ =
        decodeString(
            new long[] {
                7773974692817934388L,
                4777122907121840791L,
                -8649080686457974045L});

    /**
     * Start of the strAa to strAz run, which continues the sequence after strUpperZ and keeps the
     * same lowercase-then-uppercase naming pattern.
     */
    public final static String strAa =
        decodeString(
            new long[] {
                -5594895553445965637L,
                -8031721905737525034L,
                4831583390665292081L});

    /**
     * Four longs, as with strAf, strAi, strAm and strAr later in this run.
     */
    public final static String strAb =
        decodeString(
            new long[] {
                5813000048151562672L,
                2797102278773820322L,
                1991466139182127434L,
                -7219568534441225379L});

    public final static String strAc =
        decodeString(
            new long[] {
                -4631367152376994694L,
                2454301440079147123L, 2991471983880986806L});

    public final static String strAd =
        decodeString(
            new long[] {
                8015823402260700343L,
                1019043761196346718L,
                9140896076313156663L});

    public final static String strAe =
        decodeString(
            new long[] {
                -4937944238576785484L,
                4415574824260962132L,
                3279089889874740500L});

    public final static String strAf =
        decodeString(
            new long[] {
                5617523776411427193L,
                -3477077498421791703L,
                8319340029893687732L,
                234305225389775351L});

    public final static String strAg =
        decodeString(
            new long[] {
                -477806063577466717L,
                6537825361991678602L,
                895085270200896689L});

    public final static String strAh =
        decodeString(
            new long[] {
                -7388056203486444043L,
                6456661183778422678L,
                4391105969446999560L});

    public final static String strAi =
        decodeString(
            new long[] {
                -3009441532950082154L,
                6377491323788770829L,
                2601558074898044801L,
                -1012605696086261876L});

    public final static String strAj =
        decodeString(
            new long[] {
                -7362552019073415456L,
                -6677138965327831306L,
                8812679979035662937L});

    public final static String strAk =
        decodeString(
            new long[] {
                -6978942977638520994L,
                -2460224824326771359L,
                5168569490893319384L});

    public final static String strAl =
        decodeString(
            new long[] {
                2310853964661684728L,
                -4128897062299511590L,
                5751810999286786996L});

    public final static String strAm =
        decodeString(
            new long[] {
                2316864490068711609L,
                8024319652579009698L,
                4560688745867868187L,
                2345417658135670056L});

    public final static String strAn =
        decodeString(
            new long[] {
                -8363167451560886623L,
                3408848303371991252L,
                2622284582021288648L});

    public final static String strAo =
        decodeString(
            new long[] {
                -1177671233091381329L,
                -2251647172923369582L,
                -1924783479033031093L});

    public final static String strAp =
        decodeString(
            new long[] {
                -4769128886564441442L,
                7523996566502278513L,
                560037220812194092L});

    public final static String strAq =
        decodeString(
            new long[] {
                -3364909677895197426L,
                -592018828712319548L,
                1645813843777606819L});

    public final static String strAr =
        decodeString(
            new long[] {
                -6470097170189266534L,
                4367087548482650775L,
                435724864788805769L,
                1168022526037935905L});

    public final static String strAs =
        decodeString(
            new long[] {
                6992641570276869057L,
                -5624978687647980452L,
                9073450383872743913L});

    public final static String strAt =
        decodeString(
            new long[] {
                2468932584818362732L,
                -5197408288690605096L,
                -4426448247819944432L});

    public final static String strAu =
        decodeString(
            new long[] {
                -8227339775253950568L,
                -9020994791189233054L,
                3571809199361521212L});

    public final static String strAv =
        decodeString(
            new long[] {
                -5788904854127165876L,
                43755457595955551L,
                -7746876900552481686L});

    public final static String strAw =
        decodeString(
            new long[] {
                5213918528034047793L,
                8997761807574461699L,
                -3623417274085717360L});

    public final static String strAx =
        decodeString(
            new long[] {
                -5007056260900080505L,
                6180732053551172980L,
                -239680140828184925L});

    public final static String strAy =
        decodeString(
            new long[] {
                6918904569682035279L,
                -8455560147416766786L,
                -2937911797836324344L});

    public final static String strAz =
        decodeString(
            new long[] {
                -2744353751387475220L,
                -2707640758440287309L,
                947309436095956525L});

    /**
     * Start of the last computed run, strAUpperA to strAUpperT. It stops at T rather than Z, so
     * the next free name in the sequence is strAUpperU.
     */
    public final static String strAUpperA =
        decodeString(
            new long[] {
                3342000820232997686L,
                -2891696029945771584L,
                5960629838661643227L});

    public final static String strAUpperB =
        decodeString(
            new long[] {
                7719960528619807799L,
                -160283101394214756L,
                -8260213988649697374L});

    public final static String strAUpperC =
        decodeString(
            new long[] {
                -4450597836197609086L,
                2616035907025437841L,
                -106446318662171564L,
                4005685962028383227L});

    public final static String strAUpperD =
        decodeString(
            new long[] {
                -8453066187603964531L,
                1467708399574106872L,
                2413210490968545221L});

    public final static String strAUpperE =
        decodeString(
            new long[] {
                1970912102593633594L,
                9157571270331311794L,
                -4012919844680177511L});

    /**
     * Five longs, the largest array size in this class, shared only with strAUpperG, strAUpperI
     * and strAUpperO.
     */
    public final static String strAUpperF =
        decodeString(
            new long[] {
                -5254946745628976714L,
                5761042638872788431L,
                -438813108667559653L,
                -6090367014078112050L,
                6548926542597045091L});

    public final static String strAUpperG =
        decodeString(
            new long[] {
                -1483179273553660799L,
                -5637155956897213042L,
                1186069608731106283L,
                3889468790127697785L,
                -8485384814389250850L});

    public final static String strAUpperH =
        decodeString(
            new long[] {
                -7378788325135546158L,
                4702075724581745085L,
                -4067757277714250656L,
                4400369429552756469L});

    /**
     * Five-long array; like every other, it is built inline and discarded once decodeString
     * returns.
     */
    public final static String strAUpperI =
        decodeString(
            new long[] {
                9219214051506667468L,
                5926660796179288136L,
                -2192336583561723055L,
                1643622433040939333L,
                2896277816420355382L});

    public final static String strAUpperJ =
        decodeString(
            new long[] {
                7307370980011038165L,
                446205383603294686L,
                -5584037281562391833L});

    public final static String strAUpperK =
        decodeString(
            new long[] {
                -8414868184574533645L,
                -5938894495735685081L,
                -8328108753728936705L});

    public final static String strAUpperL =
        decodeString(
            new long[] {
                6188431609449148717L,
                -7640363500609003195L,
                8266880095266070836L});

    public final static String strAUpperM =
        decodeString(
            new long[] {
                -6323410442392453997L,
                2681663039327379195L,
                4077131736940091752L,
                1552773482140387094L});

    public final static String strAUpperN =
        decodeString(
            new long[] {
                2378925749860790868L,
                -1764048557756636688L,
                2860831709557033947L,
                -4977713400399505990L});

    /**
     * Last of the five-long arrays in this class.
     */
    public final static String strAUpperO =
        decodeString(
            new long[] {
                7893545118816956231L,
                -3868576549449895282L,
                -2576400239513172309L,
                5535101889895462976L,
                3409604194452132170L});

    public final static String strAUpperP =
        decodeString(
            new long[] {
                9195109448536309683L,
                1104257684616342270L,
                9201655746906116396L});

    public final static String strAUpperQ =
        decodeString(
            new long[] {
                5181443154405945736L,
                1029853456673473605L,
                1267797475974008979L});

    /**
     * Two-long array, the only one of that size in the strAUpper run.
     */
    public final static String strAUpperR =
        decodeString(
            new long[] {8705184506641089250L, 1751723402083955350L});

    public final static String strAUpperS =
        decodeString(
            new long[] {
                -6103319758321309144L,
                -7813861678968427197L,
                -8282742386044640702L});

    /**
     * Last computed field and so the last decodeString call made while this class initializes. A
     * field added below it would be initialized after this one unless it is a compile-time
     * constant, which the JVM assigns before any of these calls.
     */
    public final static String strAUpperT =
        decodeString(
            new long[] {
                -4435821562453585106L,
                -4786684545449755081L,
                3424701803755400546L});

	/**
	 * Public no-argument constructor with an empty body. Creating an instance gives access to
	 * nothing beyond the static fields, and it forces class initialization, so all 98 decodeString
	 * calls run if they have not already.
	 */
	public StringGroupB() {
	
	}

    // Plain attribute names, declared in the host's res (values/bralavo_attrs.xml).
    public final static String accentColor = "accentColor";
    /**
     * Each literal equals its own field's identifier, character for character. Renaming the field
     * therefore does not change the string, and changing the string does not rename the field.
     * Since these are compile-time constants, a changed value reaches other classes only when they
     * are recompiled. This first run, from accentColor to viewTextColor, is in alphabetical order.
     */
    public final static String backgroundResource = "backgroundResource";
    public final static String boxBackgroundColor = "boxBackgroundColor";
    public final static String boxBorderColor = "boxBorderColor";
    public final static String boxEnabled = "boxEnabled";
    public final static String boxLayoutMode = "boxLayoutMode";
    public final static String boxMode = "boxMode";
    public final static String boxPadding = "boxPadding";
    public final static String boxShadowed = "boxShadowed";
    public final static String boxTextColor = "boxTextColor";
    /**
     * Bare "color", distinct from textColor, linkColor, hintColor and the other longer names. Java
     * string comparison is exact, so none of those matches this value.
     */
    public final static String color = "color";
    /**
     * Not the same value as columns in the second run; the two names differ in text and so never
     * compare equal.
     */
    public final static String columnCount = "columnCount";
    public final static String iconCornerRadius = "iconCornerRadius";
    public final static String iconDelay = "iconDelay";
    public final static String iconDrawable = "iconDrawable";
    public final static String iconHighlightColor = "iconHighlightColor";
    public final static String iconSeparatorColor = "iconSeparatorColor";
    public final static String iconStrokeWidth = "iconStrokeWidth";
    public final static String iconStyle = "iconStyle";
    public final static String iconTimeout = "iconTimeout";
    /**
     * Single-word name, like color, theme, speed and rounded in this run; none of them is repeated
     * in the second run.
     */
    public final static String image = "image";
    public final static String itemGravity = "itemGravity";
    public final static String itemHeight = "itemHeight";
    public final static String itemIcon = "itemIcon";
    public final static String itemWidth = "itemWidth";
    /**
     * layoutResource here and layoutId in the second run are separate values.
     */
    public final static String layoutResource = "layoutResource";
    public final static String primaryColor = "primaryColor";
    public final static String repeatMode = "repeatMode";
    public final static String rounded = "rounded";
    /**
     * rowCount and rows are separate values; the same holds for columnCount and columns.
     */
    public final static String rowCount = "rowCount";
    public final static String secondaryColor = "secondaryColor";
    /**
     * First of eight shadow names (shadowAlpha to shadowVisible), all kept together by the
     * alphabetical order.
     */
    public final static String shadowAlpha = "shadowAlpha";
    public final static String shadowBlurMode = "shadowBlurMode";
    public final static String shadowBorderWidth = "shadowBorderWidth";
    public final static String shadowDistance = "shadowDistance";
    public final static String shadowOffset = "shadowOffset";
    public final static String shadowScale = "shadowScale";
    public final static String shadowSpread = "shadowSpread";
    public final static String shadowVisible = "shadowVisible";
    public final static String speed = "speed";
    public final static String styleResource = "styleResource";
    public final static String targetSize = "targetSize";
    public final static String textStyle = "textStyle";
    /**
     * Bare "theme"; themeId in the second run is a different string.
     */
    public final static String theme = "theme";
    public final static String tintAlpha = "tintAlpha";
    public final static String tintResource = "tintResource";
    /**
     * First of nine view-prefixed names that close the first alphabetical run.
     */
    public final static String viewBackgroundColor = "viewBackgroundColor";
    public final static String viewClickable = "viewClickable";
    public final static String viewFilled = "viewFilled";
    public final static String viewHintColor = "viewHintColor";
    public final static String viewIconDrawable = "viewIconDrawable";
    public final static String viewIconResource = "viewIconResource";
    public final static String viewLabelResource = "viewLabelResource";
    public final static String viewMaxLines = "viewMaxLines";
    public final static String viewTextColor = "viewTextColor";
    /**
     * Second alphabetical run, from alignment to visible. It restarts at the letter a instead of
     * merging with the first run. No value in it equals a value in the first run, although several
     * share a suffix such as Color or Alpha.
     */
    public final static String alignment = "alignment";
    public final static String alpha = "alpha";
    public final static String backgroundColor = "backgroundColor";
    public final static String bold = "bold";
    public final static String cellRatio = "cellRatio";
    /**
     * colorStates ends in a plural; the bare color above and the tintColors entry below are
     * further separate strings.
     */
    public final static String colorStates = "colorStates";
    public final static String columns = "columns";
    public final static String dimension = "dimension";
    public final static String drawable = "drawable";
    public final static String effectStrength = "effectStrength";
    public final static String effectType = "effectType";
    public final static String enabled = "enabled";
    public final static String floorGap = "floorGap";
    public final static String hintColor = "hintColor";
    /**
     * iconId is separate from the icon-prefixed names in the first run such as iconDrawable and
     * iconStyle.
     */
    public final static String iconId = "iconId";
    public final static String indeterminate = "indeterminate";
    public final static String indicatorColor = "indicatorColor";
    public final static String layoutId = "layoutId";
    public final static String linkColor = "linkColor";
    public final static String maxValue = "maxValue";
    public final static String minValue = "minValue";
    public final static String mode = "mode";
    public final static String orientation = "orientation";
    public final static String paddingSize = "paddingSize";
    public final static String progressColor = "progressColor";
    public final static String progressDrawable = "progressDrawable";
    public final static String reflected = "reflected";
    /**
     * reflected, reflectionHeightFactor and reflectionStrength share a stem but are three distinct
     * strings, sorted with reflected first because e comes before i.
     */
    public final static String reflectionHeightFactor = "reflectionHeightFactor";
    public final static String reflectionStrength = "reflectionStrength";
    public final static String resourceId = "resourceId";
    public final static String retryCount = "retryCount";
    /**
     * Plural rows, distinct from rowCount in the first run.
     */
    public final static String rows = "rows";
    public final static String scale = "scale";
    public final static String smooth = "smooth";
    public final static String step = "step";
    public final static String styleId = "styleId";
    public final static String textAppearance = "textAppearance";
    public final static String textColor = "textColor";
    /**
     * themeId, distinct from theme; equality on one never matches the other.
     */
    public final static String themeId = "themeId";
    public final static String timeout = "timeout";
    public final static String tintColor = "tintColor";
    /**
     * Differs from tintColor above only by the trailing s, so the two must not be swapped.
     */
    public final static String tintColors = "tintColors";
    public final static String title = "title";
    /**
     * Bare "visible", separate from shadowVisible in the first run; this is the last field
     * initialized as a constant.
     */
    public final static String visible = "visible";
}
