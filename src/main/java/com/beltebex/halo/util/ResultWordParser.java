/*
 * Joins the text of a word-result JSON object: for each entry of its "ws" array, it appends the
 * "w" string of the first "cw" candidate.
 */
package com.beltebex.halo.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ResultWordParser
{
    public static String parseResultText(String jsonResult) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(jsonResult);
            JSONObject joResult = new JSONObject(tokener);
            
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // Take the first candidate of each word.
                JSONObject wsItem = words.getJSONObject(i);
                JSONArray items = wsItem.getJSONArray("cw");
                // An empty "cw" array throws here, which ends the loop early.
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            // On any parse error, the words gathered so far are still returned; a missing "ws"
            // array gives an empty string.
            e.printStackTrace();
        }

        return ret.toString();
    }
}
