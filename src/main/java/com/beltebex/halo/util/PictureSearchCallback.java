/*
 * Turns a picture-search load result into a PicUrlResultVO for the ResultListener.
 * SemanticDispatcher.searchPictures creates it and hands it to PictureSearcher. At index 0, a
 * BaiduPictureJsonVo payload supplies thumbnail URLs and related queries. These go out with a
 * search-page URL built from the query.
 */
package com.beltebex.halo.util;

import com.beltebex.halo.model.picture.BaiduPictureJsonVo;
import com.beltebex.halo.model.picture.BaiduPictureJsonVo.PicUrlVo;
import com.beltebex.halo.model.result.PicUrlResultVO;
import com.beltebex.halo.views.callback.IndexListener;
import com.beltebex.halo.views.callback.ResultListener;

import java.util.ArrayList;
import java.util.List;

class PictureSearchCallback implements IndexListener {
    final SemanticDispatcher handler;
    private final String query;
    private final String action;
    private final ResultListener listener;

    PictureSearchCallback(SemanticDispatcher handler, String query, String action, ResultListener listener) {
        this.handler = handler;
        this.query = query;
        this.action = action;
        this.listener = listener;
    }

    @Override
    public void onIndexed(int index, Object object) {
        // Only index 0 carries a result; every other index still answers the listener, with a null
        // raw result.
        if(index != 0){
            listener.onRawResult(null);
            return;
        }
        List<String> picUrlList = new ArrayList<String>();
        List<String> otherSearchList = new ArrayList<String>();
        List<PicUrlVo> data = null;
        String[] refer = null;
        // A null or differently typed payload leaves data and refer null, so a result still goes
        // out with empty picture and related-query lists.
        if(object != null && object instanceof BaiduPictureJsonVo){
            BaiduPictureJsonVo vo = (BaiduPictureJsonVo)object;
            data = vo.getData();
            refer = vo.getReferQuery();
        }
        // 其它搜索
        if (refer != null) {
            int i = 0;
            for (String q : refer) {
                // Keeps entries at even positions only: for refer ["a","b","c","d"] the list
                // becomes ["a","c"].
                if (i % 2 == 0) {
                    otherSearchList.add(q);
                }
                i++;
            }
        }
        // 图片
        if (data != null && data.size() > 0) {
            for (PicUrlVo vo : data) {
                picUrlList.add(vo.getThumburl2());
            }
        }
        // The query is appended as is after the fragment marker, with no encoding.
        String searchUrl = "http://m.baidu.com/s?tn=bdLISTIphone&st=10312i&pn=0&rn=20&ssid=0&from=0&bd_page_type=1&uid=0&pu=usm@0,sz@1320_1001,ta@iphone_2_4.2_3_535#!/search/" + query;

        PicUrlResultVO result = new PicUrlResultVO(
                "", action, picUrlList, searchUrl);
        // The raw entries are attached too; this is null when the payload had none.
        result.setPicUrlVoList(data);
        result.setOtherSearchList(otherSearchList);
        listener.onResult(result);
    }
}
