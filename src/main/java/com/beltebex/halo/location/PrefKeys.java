/*
 * Preference key names used across the app.
 */
package com.beltebex.halo.location;

import com.beltebex.halo.util.HaloUtils;

/**
 * <pre>
 *     desc   : 配置
 * </pre>
 */

public class PrefKeys {
    public static String userNameKey = "_user_name";
    /**
     * The date is fixed once at class load, so the key stays the same past midnight until the
     * process restarts.
     */
    public static final String headNewsKey = "sp_head_news_" + HaloUtils.formatDate("yyyy-MM-dd");

    public static String userPassKey = "_user_pass";

    public static String topRankListKey = "_top_rank_list_data";

    public static String randomGiftKey = "_random_gift_type";
}
