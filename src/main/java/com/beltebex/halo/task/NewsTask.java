/*
 * Fetches news on a background thread and delivers a BaseResultVO on the UI thread. With action
 * "homeNews" or no keyword it loads headline news and keeps at most the first five; otherwise it
 * searches news by the keyword through NewsLoader. A non-empty list is tagged with the action, the
 * hint and a source label, while an empty list, a null search result or a missing string resource
 * becomes a plain "no related news" answer. onPostExecute hands the result to the listener, or
 * without one opens the result screen.
 */
package com.beltebex.halo.task;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.beltebex.halo.R;
import com.beltebex.halo.data.NewsLoader;
import com.beltebex.halo.data.SearchNavigator;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.news.SearchNewsVO;
import com.beltebex.halo.model.result.NewsResultVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * headline news or news search by keyword
 * 
 */
public class NewsTask extends AsyncTask<String, String, BaseResultVO> {

    private String action;
    private Activity activity;
    private PlaybackController view;
    String hint;
    private String source;
    private ResultListener callback;

    public NewsTask(Activity activity, PlaybackController view, String source, String action) {
        super();
        this.view = view;
        this.activity = activity;
        this.source = source;
        this.action = action;
    }

    public NewsTask(Activity activity, PlaybackController view, String source, String action, ResultListener callback) {
        super();
        this.view = view;
        this.activity = activity;
        this.source = source;
        this.action = action;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected BaseResultVO doInBackground(String... detail) {

        // 获取对应信息
        BaseResultVO result = null;
        String newsContent = null;

        try {
            hint = HaloUtils.getStringResource(activity, R.string.find_news_result_hint);

            if (detail != null && detail.length > 0) {
                newsContent = detail[0];
            }

            // action must be non-null or this throws; an empty or absent keyword falls back to
            // headlines even for a search action.
            if (this.action.equals("homeNews") || StringUtils.isEmpty(newsContent)) {
                // 查询头条新闻
                List<SearchNewsVO> headNews = NewsLoader.loadHeadNews();// 头条新闻
                if (headNews == null) {
                    // result is still null here, so the "no related news" fallback below is
                    // skipped and onPostExecute delivers nothing when headlines cannot be loaded.
                    return result;
                } else {
                    List<SearchNewsVO> sublist = headNews;
                    // subList is a view of headNews: eight headlines become the first five, three
                    // stay as they are.
                    if (headNews.size() > 5) {
                        sublist = headNews.subList(0, 5);
                    }
                    result = new NewsResultVO(sublist, "http://3g.163.com/touch", "", true);
                }
            } else {
                // 搜索相关新闻
                result = NewsLoader.searchNews(newsContent);
            }

            // The cast assumes searchNews returns a NewsResultVO; a result with no news is
            // replaced by a normal answer, so a delivered result never carries an empty news list.
            if (result != null && ((NewsResultVO) result).getNewsList() != null
                    && ((NewsResultVO) result).getNewsList().size() > 0) {
                NewsResultVO newsResult = (NewsResultVO) result;
                newsResult.setAction(this.action);
                newsResult.setAnswer(hint);
                newsResult.setComeFrom("163_news");
            } else {
                result = HaloUtils.createNormalResult(activity, R.string.no_related_news_was_found);
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            HaloUtils.reportException(e.getMessage());
            result = HaloUtils.createNormalResult(activity, R.string.no_related_news_was_found);
        }
        return result;
    }

    @Override
    protected void onPostExecute(BaseResultVO result) {
        super.onPostExecute(result);

        // A null result only comes from the early return on missing headlines and is dropped
        // without any answer.
        if (result != null) {

            if (callback == null) {
                // The result's own action: "no related news" is a NORMAL answer.
                SearchNavigator.launchSearchActivity(activity, view, true, result, result.getAction(),
                        hint, source);
            } else {
                callback.onResult(result);
            }
        }
    }
}
