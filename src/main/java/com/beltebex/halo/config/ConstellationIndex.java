/*
 * Maps a localized constellation name to its number from 1 to 12. It compares the name with each
 * row's string, resolved through LocaleConfig, in table order, and returns 0 when nothing matches.
 */
package com.beltebex.halo.config;

import com.beltebex.halo.R;
import com.beltebex.halo.util.LocaleConfig;

public class ConstellationIndex {
    /**
     * Each row is {string resource id, number}. Numbers run 1 to 12 in row order, starting with
     * Aries.
     */
    private static final int[][] CONSTELLATION_TABLE = {
            {R.string.constellation_name_aries_horoscope, 1},
            {R.string.constellation_name_taurus_horoscope, 2},
            {R.string.constellation_name_gemini_horoscope, 3},
            {R.string.constellation_name_cancer_horoscope, 4},
            {R.string.constellation_name_leo_horoscope, 5},
            {R.string.constellation_name_virgo_horoscope, 6},
            {R.string.constellation_name_libra_horoscope, 7},
            {R.string.constellation_name_scorpio_horoscope, 8},
            {R.string.constellation_name_sagittarius_horoscope, 9},
            {R.string.constellation_name_capricorn_horoscope, 10},
            {R.string.constellation_name_aquarius_horoscope, 11},
            {R.string.constellation_name_pisces_horoscope, 12}
    };

    public static int getConstellationIndex(String consName) {
        // The result stays 0 when no row matches, for example for an empty string or a name that
        // differs from what LocaleConfig returns.
        int index = 0;
        for (int[] table : CONSTELLATION_TABLE) {
            // Strings are resolved again on every call. consName must not be null, because equals
            // is called on it.
            if (consName.equals(LocaleConfig.getString(table[0]))) {
                index = table[1];
                break;
            }
        }
        return index;
    }

    /**
     * Returns the array itself, not a copy, so a caller that writes to it changes what
     * getConstellationIndex finds.
     */
    public static int[][] getConstellationTable() {
        return CONSTELLATION_TABLE;
    }

}
