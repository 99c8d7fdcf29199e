/*
 * Picture result on top of BaseResultVO with two image lists: plain URL strings and
 * BaiduPictureJsonVo.PicUrlVo objects. It also holds a link for more results and a list of other
 * search results. The four-argument constructor fills only imgUrlList and morePicUrl, so
 * picUrlVoList and otherSearchList stay null until their setters are called.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.picture.BaiduPictureJsonVo;

import java.util.List;

public class PicUrlResultVO extends BaseResultVO {

	/**
	 * Package-private, with elements of the nested PicUrlVo type; it is independent of imgUrlList,
	 * and nothing keeps the two lists aligned.
	 */
	List<BaiduPictureJsonVo.PicUrlVo> picUrlVoList;
	List<String> imgUrlList;
	String morePicUrl;
    private List<String> otherSearchList;				// 其他搜索结果

    public PicUrlResultVO() {
        super();
    }

    public PicUrlResultVO(String errno, String responseMessage,
            List<String> imgUrlList, String morePicUrl) {
        super(errno, responseMessage);
        this.imgUrlList = imgUrlList;
        this.morePicUrl = morePicUrl;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public String getMorePicUrl() {
        return morePicUrl;
    }

    /**
     * Returns null, not an empty list, when setOtherSearchList was never called.
     */
    public List<String> getOtherSearchList() {
        return otherSearchList;
    }

    public List<BaiduPictureJsonVo.PicUrlVo> getPicUrlVoList() {
        return picUrlVoList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public void setMorePicUrl(String morePicUrl) {
        this.morePicUrl = morePicUrl;
    }

    public void setOtherSearchList(List<String> otherSearchList) {
        this.otherSearchList = otherSearchList;
    }

    public void setPicUrlVoList(List<BaiduPictureJsonVo.PicUrlVo> picUrlVoList) {
        this.picUrlVoList = picUrlVoList;
    }

}
