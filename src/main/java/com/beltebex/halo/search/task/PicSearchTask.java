/*
 * Looks up pictures for the first parameter on an AsyncTask worker thread and returns them to a
 * listener on the UI thread. The keyword is URL-encoded, the image-search page for it is parsed
 * for picture URLs, and up to nine become a picture result; no URLs, an encoding failure or a
 * missing string resource give a plain no-picture message instead.
 */
package com.beltebex.halo.search.task;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.beltebex.halo.R;
import com.beltebex.halo.airport.YahooApi;
import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.picture.BaiduPictureJsonVo.PicUrlVo;
import com.beltebex.halo.model.result.PicUrlResultVO;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.ResultListener;
import com.beltebex.halo.views.creates.impl.dispatch.PlaybackController;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class PicSearchTask extends AsyncTask<String, String, BaseResultVO> {
	String hint;
	private PlaybackController creator;
	private ResultListener callback;
	/**
	 * keyword and tag are fixed at construction; the search itself uses the first execute
	 * parameter, and tag labels the result.
	 */
	private String keyword, tag;
	private Activity activity;

	public PicSearchTask(Activity activity, PlaybackController creator, String keyword, String tag, ResultListener callback) {
		this.creator = creator;
		this.activity = activity;
		this.keyword = keyword;
		this.tag = tag;
		this.callback = callback;

	}

	/**
	 * 查询图片地址
	 * 
	 * @return BaseResultVO
	 */
	protected BaseResultVO searchPictures(String... params) {
		BaseResultVO result = null;
		try {
			// UTF-8 form encoding turns spaces into plus signs, e.g. "red car" becomes "red+car".
			String arString =  URLEncoder.encode(params[0], "UTF-8");
			
			hint = HaloUtils.getStringResource(activity, R.string.find_pic_hint_info);
			// Also handed to the result as the link for viewing more pictures.
			String morePicUrl = "http://images.search.yahoo.com/search/images;_ylt=AwrBTzpkQ1hU1pEAZdtx.9w4?fr=&fr2=piv-web&psqn=2&p=" + arString;
			System.out.println("morePicUrl url ===>" + morePicUrl);
			YahooApi api = new YahooApi(arString);
			List<String> urls = api.parseImageUrls(morePicUrl);
			if (urls != null && urls.size() > 0) {
				// Keeps only the first nine, e.g. 14 URLs become 9; subList is a view of the
				// parsed list.
				if (urls.size() > 9) {
					urls = urls.subList(0, 9);
				}
				System.out.println("pic url ===>" + new Gson().toJson(urls));
				PicUrlResultVO picResult = new PicUrlResultVO(hint, tag, urls, morePicUrl);
				// The gallery opened from the card pages through PicUrlVo; each picture here is its own thumbnail.
				List<PicUrlVo> pictures = new ArrayList<PicUrlVo>();
				for (String url : urls) {
					pictures.add(new PicUrlVo(url, url));
				}
				picResult.setPicUrlVoList(pictures);
				result = picResult;
			} else {
				result = HaloUtils.createNormalResult(activity, R.string.txt_no_pic_found);
			}
		} catch (UnsupportedEncodingException e1) {
			HaloUtils.reportException(e1.getMessage());
			result = HaloUtils.createNormalResult(activity, R.string.txt_no_pic_found);
		} catch (Resources.NotFoundException e) {
			HaloUtils.reportException(e.getMessage());
			result = HaloUtils.createNormalResult(activity, R.string.txt_no_pic_found);
		}
		return result;
	}

	/**
	 * 发送图片查询结果
	 */
	protected void deliverResult(BaseResultVO result) {
		// Invoked from onPostExecute on the UI thread; the listener receives whatever
		// searchPictures returned.
		super.onPostExecute(result);
		callback.onResult(result);
	}

	@Override
	protected BaseResultVO doInBackground(String... params) {
		return searchPictures(params);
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
