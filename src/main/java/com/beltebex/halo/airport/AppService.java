/*
 * Searches a remote app catalogue over HTTP and turns the JSON reply into app entries. searchApps
 * builds the query URL and fetches it through HttpClient2. It then pulls out the "results" array
 * and hands it to parseApps, which deserializes it with Gson using AppListType.
 */
package com.beltebex.halo.airport;

import com.google.gson.Gson;
import com.beltebex.halo.model.app.HaloApkEnVo;
import com.beltebex.halo.semantic.HttpClient2;
import com.beltebex.halo.util.HaloUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppService {

    private static String appSearchUrl = "https://42matters.com/api/1/apps/search.json?access_token=YOUR_ACCESS_TOKEN";
    
    /**
     * A zero limit falls back to 5 and a zero page to 1. Page 1 starts from an empty list, so an
     * empty or missing result gives an empty list there but null for later pages. Any failure is
     * printed and the method returns whatever list was set before the failure.
     */
    public static List<HaloApkEnVo> searchApps(String strQuery,int limit,int page){
        if (limit == 0) {
            limit = 5;
        }
        if (page == 0) {
            page = 1;
        }
        
        System.currentTimeMillis();
        List<HaloApkEnVo> apps = null;
        try {
            // strQuery is URL encoded before it is appended.
            String url = appSearchUrl + "&q=" + HaloUtils.urlEncode(strQuery, "UTF-8") +"&page=" + page +"&limit="+limit;
            
            String result;
            result = HttpClient2.get(url);
            
            if (page == 1) {
                apps = new ArrayList<HaloApkEnVo>();
            }
            
            if (result != null) {
                JSONObject jsonObject = new JSONObject(result);

                if (jsonObject.has("results")) {
                    JSONArray jsonList = jsonObject.getJSONArray("results");

                    if (jsonList != null && jsonList.length() > 0) {
                        apps = parseApps(jsonList);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return apps;
    }
    
    public static List<HaloApkEnVo> parseApps(JSONArray apps) {
        Gson gson = new Gson();
        return gson.fromJson(apps.toString(), new AppListType().getType());
    }


}
