/*
 * Picks four nearby-search keywords suited to the current hour: eating, drinking, a film key and a
 * lifestyle key. getRecommendation reads the clock, and buildRecommendKeys maps the hour to a slot
 * from 0 to 7. Each keyword getter then builds its array of localized strings and indexes it with
 * that slot. The arrays must keep eight entries in the same slot order, except the film getter,
 * which holds one entry and ignores the slot.
 */
package com.beltebex.halo.util;

import android.app.Activity;
import android.content.Context;

import com.beltebex.halo.R;
import com.beltebex.halo.model.nearby.RecommendSearchKeyVO;
import com.beltebex.halo.model.nearby.SysTimeVO;

import java.util.Calendar;

public class NearbyRecommend {

    /**
     * Ranges are exclusive below and inclusive above on whole hours: 7 gives slot 0, 8 gives 1, 12
     * or 13 gives 2, 16 gives 3, 18 to 20 give 4, 21 gives 5, and 1 or 2 give 6. Every other hour,
     * midnight included, gives 7. For hour 12 the result holds the take_out, coffee, latest_film
     * and restaurant strings.
     */
    private static RecommendSearchKeyVO buildRecommendKeys(int hour, Context context) {
        // The starting value is always replaced by one of the branches below.
        int idx = 2;
        if (hour > 6 && hour <= 7) {
            idx = 0;
        } else if (hour > 7 && hour <= 8) {
            idx = 1;
        } else if (hour > 11 && hour <= 13) {
            idx = 2;
        } else if (hour > 15 && hour <= 16) {
            idx = 3;
        } else if (hour > 17 && hour <= 20) {
            idx = 4;
        } else if (hour > 20 && hour <= 21) {
            idx = 5;
        } else if (hour > 0 && hour <= 2) {
            idx = 6;
        } else {
            idx = 7;
        }
        String eatKey = getFoodKeyword(idx, context);
        String drinkKey = getCafeKeyword(idx, context);
        String apKey = getLatestFilmKeyword(idx, context);
        String playKey = getLifestyleKeyword(idx, context);
        return new RecommendSearchKeyVO(eatKey, drinkKey, apKey, playKey);
    }

    /**
     * Only the hour of the device's local time affects the result.
     */
    public static RecommendSearchKeyVO getRecommendation(Activity context) {
        SysTimeVO systemTime = currentTime();
        return buildRecommendKeys(systemTime.getHour(), context);
    }

    /**
     * Calendar.MONTH is zero-based, so January is stored as 0, and HOUR_OF_DAY runs from 0 to 23.
     */
    private static SysTimeVO currentTime() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minuter = cal.get(Calendar.MINUTE);
        return new SysTimeVO(year, month, day, hour, minuter);
    }

    /**
     * slot is the one from 0 to 7 that buildRecommendKeys picks, not the hour.
     */
    private static String getFoodKeyword(int slot, Context activity) {
        String[] keys = new String[]{
                HaloUtils.getStringResource(activity, R.string.home_nearby_bread),
                HaloUtils.getStringResource(activity, R.string.home_nearby_breakfast),
                HaloUtils.getStringResource(activity, R.string.home_nearby_take_out),
                HaloUtils.getStringResource(activity, R.string.home_nearby_afternoon_tea),
                HaloUtils.getStringResource(activity, R.string.home_nearby_food),
                HaloUtils.getStringResource(activity, R.string.home_nearby_bar),
                HaloUtils.getStringResource(activity, R.string.home_nearby_midnight_snack),
                HaloUtils.getStringResource(activity, R.string.home_nearby_food)
        };
        return keys[slot];
    }

    private static String getCafeKeyword(int slot, Context activity) {
        String[] keys = new String[]{
                HaloUtils.getStringResource(activity, R.string.home_nearby_bread),
                HaloUtils.getStringResource(activity, R.string.home_nearby_breakfast),
                HaloUtils.getStringResource(activity, R.string.home_nearby_coffee),
                HaloUtils.getStringResource(activity, R.string.home_nearby_coffee),
                HaloUtils.getStringResource(activity, R.string.home_nearby_film),
                HaloUtils.getStringResource(activity, R.string.home_nearby_bar),
                HaloUtils.getStringResource(activity, R.string.home_nearby_hotel),
                HaloUtils.getStringResource(activity, R.string.home_nearby_health_maintenance)
        };
        return keys[slot];
    }

    /**
     * Returns the single latest_film string whatever slot is passed.
     */
    private static String getLatestFilmKeyword(int slot, Context activity) {
        String[] keys = new String[]{
                HaloUtils.getStringResource(activity, R.string.home_nearby_latest_film),
        };
        return keys[0];
    }

    /**
     * Holds eight entries, one per slot, in the same order as the other getters.
     */
    private static String getLifestyleKeyword(int slot, Context activity) {
        String[] keys = new String[]{
                HaloUtils.getStringResource(activity, R.string.home_nearby_sports),
                HaloUtils.getStringResource(activity, R.string.home_nearby_run),
                HaloUtils.getStringResource(activity, R.string.home_nearby_restaurant),
                HaloUtils.getStringResource(activity, R.string.home_nearby_film),
                HaloUtils.getStringResource(activity, R.string.home_nearby_tea_bar),
                HaloUtils.getStringResource(activity, R.string.home_nearby_walk),
                HaloUtils.getStringResource(activity, R.string.home_nearby_bar),
                HaloUtils.getStringResource(activity, R.string.home_nearby_funny)
        };
        return keys[slot];
    }
}
