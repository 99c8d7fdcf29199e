package com.bralavo.trial;

/**
 * Base for gated features. execute reports use and returns an action that throws.
 */
public abstract class FeatureGate {
    private final ProductInfo info;

    public ProductInfo getInfo() {
        return info;
    }

    public static final String featureKey = PackedString.decodeString(new long[]{
            3449074752148882589L,
            -3805131400749900952L
    });

    public static final String labelKey = PackedString.decodeString(new long[]{
            -6100150595641305827L,
            3242535260737784104L,
            2595183909341688020L,
            -4426148306968624614L
    });

    /**
     * errorMessage is read when run() is called, after class init, so its later declaration is
     * already set by then.
     */
    public static final Action fallbackAction = new Action() {
        @Override
        public void run() {
            throw new IllegalAccessError(errorMessage);
        }
    };
    
    /**
     * Formatted once at class load with the package name from BralaVoCore.
     */
    public static final String errorMessage = String.format(PackedString.decodeString(new long[]{
    		8659855605547542166L,
    		1005543682429104316L,
    		5270437526474884122L,
    		7453396829644821867L,
    		-1228992982575285452L,
    		4263794736639936546L,
    		-57607343934514244L,
    		-6083555672531784642L,
    		5312240169272138073L,
    		-3926716674414731999L,
    		-2140798838351122407L,
    		-7300926121947264578L,
    		-4745635754600651052L
    }), BralaVoCore.getPackageName2());

    public FeatureGate(final ProductInfo info) {
        this.info = info;
    }

    public Action execute(Object... params) {
        // Reports use under featureKey with this info. Always returns fallbackAction, whatever the
        // params.
        UsageReporter.launch(info, null, featureKey, null);

        return fallbackAction;
    }
}
