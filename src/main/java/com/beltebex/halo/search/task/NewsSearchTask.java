/*
 * Fetches news on an AsyncTask worker thread and hands a result to a listener on the UI thread.
 * Headlines are fetched for the homeNews action or when no keyword is given, otherwise keyword
 * news; the JSON reply becomes news items, decorated with a hint and source fields, or replaced by
 * a plain no-news message when none parse. The hint and keyword fields are written during the
 * search and read while results are built.
 */
package com.beltebex.halo.search.task;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.Html;

import com.beltebex.halo.R;
import com.beltebex.halo.airport.YahooApi;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.news.SearchNewsVO;
import com.beltebex.halo.model.result.NewsResultVO;
import com.beltebex.halo.model.result.NormalResultVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ResultListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新闻查询
 */
public class NewsSearchTask extends AsyncTask<String, String, BaseResultVO> {
	/**
	 * Holds the last hint written, either the found-news hint or the no-news message.
	 */
	String hint;
	private Activity activity;
	/**
	 * searchKeyword is reset at the start of each search and read by parseNewsJson, so it must be
	 * assigned before parsing.
	 */
	private String searchKeyword, action;
	private ResultListener callback;

	public NewsSearchTask(Activity activity, String action, ResultListener callback) {
		this.activity = activity;
		this.action = action;
		this.callback = callback;
	}

	/**
	 * 解析新闻搜索结果
	 * 
	 * @return NewsResultVO
	 */
	private NewsResultVO parseNewsJson(String text) {
		try {
			String newsUrl = "";
			List<SearchNewsVO> news = new ArrayList<SearchNewsVO>();
			JSONObject jsonObject = new JSONObject(text);
			// Any missing key along query.results.results, or any other error below, yields an
			// empty NewsResultVO.
			JSONArray jsonArray = jsonObject.getJSONObject("query").getJSONObject("results").getJSONArray("results");
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject currentObj = jsonArray.getJSONObject(i);
					SearchNewsVO snvo = new SearchNewsVO();
					snvo.setDetailUrl(currentObj.getString("unescapedUrl"));
					// Html.fromHtml strips markup and decodes entities, so "<b>A &amp; B</b>"
					// becomes "A & B".
					snvo.setTitle(Html.fromHtml(currentObj.getString("title")).toString());
					snvo.setNewsSummary(Html.fromHtml(currentObj.getString("content")).toString());
					snvo.setPtime(currentObj.getString("publishedDate"));
					// Items without an image get a bundled placeholder asset.
					if (currentObj.has("image")) {
						JSONObject imageObj = currentObj.getJSONObject("image");
						if (imageObj != null) {
							snvo.setImgUrl(imageObj.getString("tbUrl"));
						}
					} else {
						snvo.setImgUrl("assets://ic_empty.png");
					}
					news.add(snvo);
				}
			}
			// The more-news URL starts empty; searchNews fills it in on success.
			NewsResultVO resultVo = new NewsResultVO(news, newsUrl, searchKeyword, false);
			return resultVo;
		} catch (Exception ex) {
			return new NewsResultVO();
		}

	}

	/**
	 * 搜索新闻
	 * 
	 * @return BaseResultVO
	 */
	protected BaseResultVO searchNews(String... params) {
		BaseResultVO result = null;
		String tempStr = "";
		try {
			searchKeyword = null;
			if (params != null && params.length > 0) {
				searchKeyword = params[0];
			}
			// Headlines also cover a null or empty keyword, which is then normalised to an empty
			// string.
			if ("homeNews".equals(action) || StringUtils.isEmpty(searchKeyword)) {
				YahooApi api = new YahooApi("");
				tempStr = api.fetchHeadlines();// 获得yahoo头条
				searchKeyword = "";
			} else {
				YahooApi api = new YahooApi(searchKeyword);
				tempStr = api.fetchNews();
			}

			hint = HaloUtils.getStringResource(activity, R.string.find_news_result_hint);
			NewsResultVO newsResult = parseNewsJson(tempStr);
			// A list with at least one item counts as found; otherwise the no-news message is
			// returned.
			if (newsResult.getNewsList() != null && newsResult.getNewsList().size() > 0) {
				newsResult.setAction(action);
				newsResult.setAnswer(hint);
				newsResult.setMoreNewsUrl("https://m.yahoo.com");
				newsResult.setComeFrom("yahoo_news");
				result = newsResult;
			} else {
				result = this.noNewsResult();
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
			HaloUtils.reportException(e.getMessage());
			result = this.noNewsResult();
		}
		return result;
	}

	/**
	 * Also rewrites hint, so after a miss it holds the no-news text.
	 */
	public NormalResultVO noNewsResult() {
		hint = HaloUtils.getStringResource(activity, R.string.no_related_news_was_found);
		return new NormalResultVO(hint, "NORMAL");
	}

	/**
	 * 返回结果
	 */
	protected void deliverResult(BaseResultVO result) {
		// Runs on the UI thread via onPostExecute; the listener receives whatever searchNews
		// returned.
		super.onPostExecute(result);
		callback.onResult(result);
	}

	@Override
	protected BaseResultVO doInBackground(String... params) {
		return searchNews(params);
	}

	@Override
	protected void onPostExecute(BaseResultVO result) {
		deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
