/*
 * A background job that downloads a business search response and takes its "businesses" array. It
 * converts that array with Gson into DianpingBusinessVo objects and posts the outcome to the
 * activity's UI thread. It posts the success runnable with the list, or the failure runnable if
 * anything throws.
 */
package com.beltebex.halo.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.beltebex.halo.model.nearby.DianpingBusinessVo;
import com.beltebex.halo.semantic.HttpClient2;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class DianpingFetchTask implements Runnable {
    private final String url;
    private final Activity activity;
    private final BusinessCallback callback;

    DianpingFetchTask(String url, Activity activity, BusinessCallback callback) {
        this.url = url;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Network, JSON and conversion errors all land in the catch, so the caller gets the
        // failure callback and the thread does not die.
        try {
            String response = HttpClient2.get(url);
            JSONObject json = new JSONObject(response);
            JSONArray businesses = null;
            if (json.has("businesses")) {
                businesses = json.getJSONArray("businesses");
            }
            // The TypeToken subclass keeps the element type, which a plain List.class would lose
            // to erasure.
            Type listType = new BusinessListType(this).getType();
            // The array is turned back into text because Gson parses strings here, not org.json
            // objects.
            List<DianpingBusinessVo> list = new Gson().fromJson(businesses.toString(), listType);
            activity.runOnUiThread(new BusinessSuccessRunnable(this, callback, list));
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new BusinessFailureRunnable(this, callback));
        }
    }
}
