/*
 * Looks up an encyclopedia entry for a query in the background and shows it. fetchWiki stores the
 * query in a field and returns the map from WikiSearcher. handleResult, on the UI thread, reads
 * the map's "action" entry to choose between a wiki result and a clickable tip. The tip's listener
 * reads the same query field when clicked, which links the background search to the later click.
 */
package com.beltebex.halo.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.beltebex.halo.model.result.BaiduWikiResultVO;
import com.beltebex.halo.model.webview.WebViewVO;
import com.beltebex.halo.model.wiki.WikiVO;
import com.beltebex.halo.data.WikiSearcher;
import com.beltebex.halo.data.SearchNavigator;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;
import com.beltebex.halo.views.creates.impl.error.ErrorTipsCreator;

import java.util.HashMap;
import java.util.Map;

public class BaiduWikiSearchTask extends AsyncTask {
    private PlaybackController host;
    Activity activity;
    private String keyword;
    private String source;
    private ResultListener callback;
    String query = "";
    String text;

    public BaiduWikiSearchTask(Activity activity, PlaybackController host, String keyword, String source) {
        this.host = host;
        this.activity = activity;
        this.keyword = keyword;
        this.source = source;
    }

    public BaiduWikiSearchTask(Activity activity, PlaybackController host, String keyword, String source, ResultListener callback) {
        this.host = host;
        this.activity = activity;
        this.keyword = keyword;
        this.source = source;
        this.callback = callback;
    }

    protected Map<String, Object> fetchWiki(String... params) {
        Map<String, Object> map = new HashMap();

        // With no params the query stays empty.
        if (params.length > 0) {
            query = params[0];
        }

        return WikiSearcher.search(query);
    }

    protected void handleResult(Map<String, Object> result) {
        super.onPostExecute(result);

        // The map must hold an "action" entry; for "uWiki" its "data" entry is a WikiVO, for any
        // other action a WebViewVO.
        String action = result.get("action").toString();
        String clickText;

        if ("uWiki".equals(action)) {
            WikiVO wiki = (WikiVO) result.get("data");
            BaiduWikiResultVO resultVO = new BaiduWikiResultVO(text, action, wiki);

            // Without a listener, the search screen is opened directly with the wiki result.
            if (callback == null) {
                SearchNavigator.launchSearchActivity(activity, host, false, resultVO, action, text, keyword);
            } else {
                callback.onResult(resultVO);
            }
        } else {
            WebViewVO webView = (WebViewVO) result.get("data");
            // The tip text embeds the query inside a font tag.
            clickText = "点击跳转百度搜索“<font color=\"#6495ED\">"+query+"</font>”";
            ErrorTipsCreator.showTipsWithClick(activity, clickText, callback, new WebViewClickListener(this, webView));
        }
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return fetchWiki((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((Map<String, Object>) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
