/*
 * Completes a music search for its BaiduMusicLoader. It fetches the song list through the loader
 * and requests links for all song ids in one call. It copies pictures and download links from the
 * matching details onto each song and removes songs that have no usable link. It then posts
 * SongSuccessCallback, or SongFailureCallback on any exception, to the loader's handler. The
 * loader's results and requestUrl fields are overwritten in place, so the callbacks read the
 * filtered list from the loader itself.
 */
package com.beltebex.halo.views.creates.impl.music;

import android.util.Log;

import com.google.gson.Gson;
import com.beltebex.halo.model.music.BaiduMusicDetailVo;
import com.beltebex.halo.model.music.BaiduMusicVo;
import com.beltebex.halo.semantic.HttpClient2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * 音乐搜索请求获取
 * 
 */
class SongLinkLoader implements Runnable {
	final BaiduMusicLoader searchTask;

	SongLinkLoader(BaiduMusicLoader task) {
		this.searchTask = task;
	}

	@Override
	public void run() {
		try {
			// This list replaces the loader's results, and entries are later removed from this
			// same list.
			searchTask.results = searchTask.fetchWithRetry();
			List<BaiduMusicDetailVo> detaillist = null;
			// Ids are joined with commas: ids 11, 22 and 33 give "11,22,33", and an empty song
			// list gives an empty id string.
			String ids = "";
			int index = 0;
			for (BaiduMusicVo vo : searchTask.results) {
				String id = vo.getSong_id();
				if (index == 0) {
					ids = ids + id;
				} else {
					ids = ids + "," + id;
				}
				index++;
			}
			searchTask.requestUrl = "http://ting.baidu.com/data/music/links?songIds="+ ids;
			String jsonStr = HttpClient2.get(searchTask.requestUrl);
			JSONObject jsonObj = new JSONObject(jsonStr);
			// If the response lacks data or songList, detaillist stays null, matching is skipped,
			// and every song is kept without a download link.
			if (jsonObj.has("data")) {
				JSONObject listdata = jsonObj.getJSONObject("data");
				if (listdata.has("songList")) {
					String detailJson = listdata.getJSONArray("songList").toString();
					Type type = new DetailListTypeToken(this).getType();
					detaillist = new Gson().fromJson(detailJson, type);
				}
			}
			
			long starttime = System.currentTimeMillis();
			List<Integer> removelist = new ArrayList<Integer>();
			// Each song is matched to a detail by song id. A match copies the three picture fields
			// and, if songLink is non-empty, sets the download URL. A blank link or no match marks
			// the song's index for removal.
			if(detaillist != null && detaillist.size()>0){
				int i = 0;
				for(BaiduMusicVo vo : searchTask.results){
					String id = vo.getSong_id();
					boolean find = false;
					for(BaiduMusicDetailVo vo1 : detaillist){
						if(id.equals(vo1.getSongId())){
							find = true;
							vo.setSongPicBig(vo1.getSongPicBig());
							vo.setSongPicSmall(vo1.getSongPicSmall());
							vo.setSongPicRadio(vo1.getSongPicRadio());
							if(!StringUtils.isEmpty(vo1.getSongLink())){
								vo.setSongDownloadUrl(vo1.getSongLink());
							}else{
								removelist.add(i);
							}
							break;
						}
					}
					if(!find)
						removelist.add(i);
					i++;
				}
			}
			// Removes from the highest marked index down so that earlier indexes stay valid: marks
			// [1, 3] remove index 3 first, then index 1.
			for(int k = removelist.size()-1;k>=0;k--){
				searchTask.results.remove(removelist.get(k).intValue());
			}
			long endtime = System.currentTimeMillis();
			Log.e("list", "音乐 数组长度："+(detaillist == null ? 0 : detaillist.size())+"遍历及删除花费时间："+(endtime-starttime));
			searchTask.handler.post(new SongSuccessCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
			searchTask.handler.post(new SongFailureCallback(this));
		}
	}

}
