/*
 * Keeps search history as a JSON array of SearchVO in the userInfo preferences, with one key per
 * language mode. Adding moves a repeated query to the end. Reading reverses the list so the latest
 * query comes first, and searchHistory filters that list by substring.
 */
package com.beltebex.halo.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.search.history.SearchVO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 *     desc   : 恢复加载 搜索记录
 * </pre>
 */

public class SearchHistoryStore {

    /**
     * The key follows AppState.englishMode at each call, so switching mode switches which history
     * is read and written.
     */
    private static String historyKey() {
        return AppState.englishMode ? "_search_his_list_data" : "_search_his_en_list_data";
    }

    public static List<SearchVO> getHistory(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "userInfo", Context.MODE_PRIVATE);
        String searchhisStr = sp.getString(historyKey(), "");
        List<SearchVO> searches = new ArrayList<SearchVO>();
        if (!StringUtils.isEmpty(searchhisStr)) {
            Type type = new SearchHistoryReadToken().getType();
            Gson gson = new Gson();
            searches = gson.fromJson(searchhisStr, type);
        }
        // Newest first, since addHistory appends.
        Collections.reverse(searches);

        return searches;
    }

    public static void addHistory(Context context, final String content) {
        SharedPreferences sp = context.getSharedPreferences(
                "userInfo", Context.MODE_PRIVATE);

        String key = historyKey();

        String searchhisStr = sp.getString(key, "");
        List<SearchVO> searches = new ArrayList<SearchVO>();
        if (!StringUtils.isEmpty(searchhisStr)) {
            Type type = new SearchHistoryAddToken().getType();
            Gson gson = new Gson();
            searches = gson.fromJson(searchhisStr, type);
        }

        // Removes an earlier entry with the same content, so the query shows once, at the newest
        // position.
        if (searches != null && searches.size() > 0) {
            for (int i = 0; i < searches.size(); i++) {
                SearchVO searchVO = searches.get(i);
                if (searchVO.getContent().equals(content)) {
                    searches.remove(i);
                }
            }
        }

        // Appended at the end, which getHistory turns into the first item.
        SearchVO searchVO = new SearchVO(content);
        if (searches != null) {
            searches.add(searchVO);
        }

        Gson gson = new Gson();
        searchhisStr = gson.toJson(searches);
        sp.edit().putString(key, searchhisStr).commit();
    }

    /**
     * Case-sensitive substring filter over the newest-first history; an empty q matches every
     * entry. With no match it returns the whole history instead, read again from preferences.
     */
    public static List<SearchVO> searchHistory(Context context, String q) {
        List<SearchVO> searches = getHistory(context);

        List<SearchVO> searchValue = new ArrayList<SearchVO>();
        for (SearchVO vo : searches) {
            if (vo.getContent().contains(q)) {
                searchValue.add(vo);
            }
        }
        return searchValue != null && searchValue.size() != 0 ? searchValue : getHistory(context);
    }

    /**
     * Clears only the current mode's history key.
     */
    public static void clearHistory(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "userInfo", Context.MODE_PRIVATE);
        String key = historyKey();
        sp.edit().remove(key).commit();
    }
}
