/*
 * Stores the last search result as one JSON string in the searchResult preferences and reads it
 * back as the class tied to an action name. saveResult and readResult share a single key, so each
 * save replaces the previous result whatever its action. The action picks the cast on save and the
 * Gson target class on load, so a reader must pass an action whose class fits the stored JSON.
 */
package com.beltebex.halo.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.result.BaiduWikiResultVO;
import com.beltebex.halo.model.result.ContactResultVO;
import com.beltebex.halo.model.result.JokeResultVO;
import com.beltebex.halo.model.result.MusicResultVO;
import com.beltebex.halo.model.result.NewMusicResultVO;
import com.beltebex.halo.model.result.NewsResultVO;
import com.beltebex.halo.model.result.NormalResultVO;
import com.beltebex.halo.model.result.OpenWebResultVO;
import com.beltebex.halo.model.result.PicUrlResultVO;
import com.beltebex.halo.model.result.SearchAppResultVO;
import com.beltebex.halo.model.result.UnistallAppResultVO;
import com.beltebex.halo.model.result.WeatherDataResultVo;

/**
 * <pre>
 *     desc   : 保存搜索结果 json
 * </pre>
 */

public class SearchResultStore {

    /**
     * Serializes with a fresh Gson that uses default settings.
     */
    public static String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Removes the single shared result key.
     */
    public static void clearResult(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "searchResult", Context.MODE_PRIVATE);
        String key = "_search_result_list_data";
        sp.edit().remove(key).commit();
    }

    public static void saveResult(Context context, Object data, String action) {
        // Clearing runs first, so a failed cast below leaves no stale result behind.
        clearResult(context);
        String dataStr = "";
        SharedPreferences sp = context.getSharedPreferences(
                "searchResult", Context.MODE_PRIVATE);
        // Each branch casts data to its action's class. A mismatched object throws
        // ClassCastException before the put, so nothing is stored.
        if (action.equals("uCall")
                || action.equals("uMessage")) {
            ContactResultVO resultVO = (ContactResultVO) data;
            dataStr = toJson(resultVO);

        } else if (action.equals("uWeather")) {
            WeatherDataResultVo resultVo = (WeatherDataResultVo) data;
            dataStr = toJson(resultVo);
        } else if (action.equals("uPic")) {
            PicUrlResultVO resultVO = (PicUrlResultVO) data;
            dataStr = toJson(resultVO);
        } else if (action.equals("uMusic")) {
            MusicResultVO resultVO = (MusicResultVO) data;
            dataStr = toJson(resultVO);
        } else if (action.equals("NORMAL")) {
            NormalResultVO resultVO = (NormalResultVO) data;
            dataStr = toJson(resultVO);
        } else if (action.equals("uOpenWeb")) {
            OpenWebResultVO resultVO = (OpenWebResultVO) data;
            dataStr = toJson(resultVO);
        } else if (action.equals("UNINSTALL")) {
            UnistallAppResultVO resultVO = (UnistallAppResultVO) data;
            dataStr = toJson(resultVO);
        } else if (action.equals("SEARCHAPP")) {
            SearchAppResultVO resultVO = (SearchAppResultVO) data;
            dataStr = toJson(resultVO);
        } else if (action.equals("uJoke")) {
            JokeResultVO resultVO = (JokeResultVO) data;
            dataStr = toJson(resultVO);
        } else if (action.equals("uNews")) {
            NewsResultVO resultVO = (NewsResultVO) data;
            dataStr = toJson(resultVO);
        } else if (action.equals("uWiki")) {
            BaiduWikiResultVO resultVO = (BaiduWikiResultVO) data;
            dataStr = toJson(resultVO);
        }

        // An unlisted action leaves dataStr empty, so an empty string is stored.
        String key = "_search_result_list_data";
        sp.edit().putString(key, dataStr).commit();
    }

    /**
     * Reads back the result saveResult stored, as the class saveResult pairs with the action (uMusic
     * as the NewMusicResultVO the music card shows); null for an unlisted action or when nothing
     * was stored.
     */
    public static BaseResultVO readResult(Context context, String action) {
        // Stays null for an unlisted action, and the method then returns null even if data is
        // stored.
        Class<? extends BaseResultVO> type = null;
        if (action.equals("uCall")
                || action.equals("uMessage")) {
            type = ContactResultVO.class;
        } else if (action.equals("uWeather")) {
            type = WeatherDataResultVo.class;
        } else if (action.equals("uPic")) {
            type = PicUrlResultVO.class;
        } else if (action.equals("uMusic")) {
            type = NewMusicResultVO.class;
        } else if (action.equals("NORMAL")) {
            type = NormalResultVO.class;
        } else if (action.equals("uOpenWeb")) {
            type = OpenWebResultVO.class;
        } else if (action.equals("UNINSTALL")) {
            type = UnistallAppResultVO.class;
        } else if (action.equals("SEARCHAPP")) {
            type = SearchAppResultVO.class;
        } else if (action.equals("uJoke")) {
            type = JokeResultVO.class;
        } else if (action.equals("uNews")) {
            type = NewsResultVO.class;
        } else if (action.equals("uWiki")) {
            type = BaiduWikiResultVO.class;
        }
        SharedPreferences sp = context.getSharedPreferences(
                "searchResult", Context.MODE_PRIVATE);
        String dataStr = sp.getString("_search_result_list_data", "");
        // Gson fills the chosen class from the stored JSON. JSON saved under another action is
        // still read as this class, keeping only the fields whose names match.
        return type == null ? null : new Gson().fromJson(dataStr, type);
    }
}
