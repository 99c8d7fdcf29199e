package com.bralavo.trial;

import android.content.Context;
import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Shows text through classes and members that are looked up by name at runtime.
 */
public class ReflectionHelper {
    // BEGIN PACKED STRING
    public static final String primaryLookupName = PackedString.decodeString(new long[] {
            7832260094931806446L, -4113490106911247102L
    });
    public static final String secondaryLookupName = PackedString.decodeString(new long[] {
            -898472114114777156L, 3199579624305963315L
    });
    private static final String helperClassName = PackedString.decodeString(new long[] {
            5485791434921337536L, -7592257108426758730L, -6796375066983875445L
    });

    private static final String targetClassName = PackedString.decodeString(new long[] {
            -8691297444199671611L, 4202409219136854764L, -7897725240462966013L, 9094890049692624896L
    });

    private static final String factoryMethodName = PackedString.decodeString(new long[] {
            -1081976388312864917L, 8756856615621608020L
    });

    private static final String resultMethodName = PackedString.decodeString(new long[] {
            -4792530522379887491L, -1722472304100567739L
    });

    private static final String firstModeFieldName =
            PackedString.decodeString(new long[] {
                    -5406636637024649330L, 1864672829358283743L, 6484890022359971805L
            });

    private static final String secondModeFieldName = PackedString.decodeString(new long[] {
            1338008201149581192L, -7375079223515496308L, -2218628853886088261L
    });
    // END PACKED STRING
    private static final Handler handler = new Handler();

    private static Class<?> compatClass;

    /** Static method invoked with a context, the text and a mode value. */
    /* package */static Method factoryMethod;
    /**
     * No-argument method invoked on the object returned by {@link #factoryMethod}.
     */
    /* package */static Method resultMethod;
    private static int firstModeValue;
    private static int secondModeValue;

    static {
        try {
            compatClass = Class.forName(helperClassName);

            // Load method references
            final Class<?> targetClass = Class.forName(targetClassName);

            Class<?>[] parameters = {
                    Context.class, CharSequence.class, int.class
            };
            factoryMethod = targetClass.getMethod(factoryMethodName, parameters);
            resultMethod = targetClass.getMethod(resultMethodName);

            // Load field references
            final Field firstModeField = targetClass.getField(firstModeFieldName);
            final Field secondModeField = targetClass.getField(secondModeFieldName);

            firstModeValue = firstModeField.getInt(null);
            secondModeValue = secondModeField.getInt(null);
        } catch (final Exception e) {
            // Lookup failures leave the members unset.
        }
    }

    /**
     * Shows {@code text} right away.
     * 
     * @param context
     *            UI context.
     * @param text
     *            Text to be displayed.
     * @param useFirstMode
     *            Picks which of the two looked-up mode values is passed.
     */
    public static void showText(final Context context, final String text,
            final boolean useFirstMode) {
        showTextDelayed(context, text, useFirstMode, 0);
    }

    /**
     * Shows {@code text}, after {@code delayMillis} when it is positive.
     * Failures are ignored.
     * 
     * @param context
     *            UI context.
     * @param text
     *            Text to be displayed.
     * @param useFirstMode
     *            Picks which of the two looked-up mode values is passed.
     * @param delayMillis
     *            how long to delay before showing the text
     */
    public static void showTextDelayed(final Context context,
            final String text, final boolean useFirstMode,
            final long delayMillis) {
        try {
            final int mode = useFirstMode ? ReflectionHelper.firstModeValue
                    : ReflectionHelper.secondModeValue;
            if (null == handler || 0 >= delayMillis) {
                final Object result = factoryMethod.invoke(null, context, text,
                        mode);
                resultMethod.invoke(result);
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Object result = factoryMethod.invoke(null, context, text,
                                    mode);
                            resultMethod.invoke(result);
                        } catch (final Exception throwaway) {
                        }
                    }
                }, delayMillis);
            }
        } catch (final Exception e) {
        }
    }

    /**
     * Invokes a <i>public static</i> method with a method signature of
     * (String, String) on the class named by {@link #helperClassName}.
     * Failures are ignored.
     * 
     * @see #primaryLookupName
     * @see #secondaryLookupName
     * @param method
     *            Name of the method.
     * @param input1
     *            Input string A.
     * @param input2
     *            Input string B.
     */
    public static void invokeStringMethod(final String method,
            final String input1, final String input2) {
        try {
            compatClass.getMethod(method, String.class, String.class).invoke(
                    null, input1, input2);
        } catch (final Exception e) {
        }
    }

}
