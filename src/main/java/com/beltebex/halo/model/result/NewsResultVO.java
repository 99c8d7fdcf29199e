/*
 * News result on top of BaseResultVO: a list of SearchNewsVO, a link for more, the search keyword,
 * a picture-news flag and a comeFrom string. There is no separate morePicUrl field: getMorePicUrl
 * and setMorePicUrl read and write moreNewsUrl, so setting one changes the other.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.news.SearchNewsVO;

import java.util.List;

public class NewsResultVO extends BaseResultVO {

    private static final long serialVersionUID = 1L;
    List<SearchNewsVO> newsList;
    String moreNewsUrl;
    String keyWord;
    /**
     * Accessors isPicNews and setPicNews name the bean property "picNews".
     */
    boolean isPicNews;

    String comeFrom;

    public NewsResultVO() {
        super();
    }

    /**
     * Takes isPicNews before keyWord, while the constructor without errno takes keyWord first, so
     * arguments must be ordered per overload. Neither constructor sets comeFrom.
     */
    public NewsResultVO(String errno, String responseMessage,
                        List<SearchNewsVO> newsList, String moreNewsUrl, boolean isPicNews, String keyWord) {
        super(errno, responseMessage);
        this.newsList = newsList;
        this.moreNewsUrl = moreNewsUrl;
        this.isPicNews = isPicNews;
        this.keyWord = keyWord;
    }

    /**
     * Implicitly calls BaseResultVO's no-argument constructor, so errno and responseMessage keep
     * their defaults.
     */
    public NewsResultVO(List<SearchNewsVO> newsList, String moreNewsUrl, String keyWord, boolean isPicNews) {
        this.newsList = newsList;
        this.moreNewsUrl = moreNewsUrl;
        this.keyWord = keyWord;
        this.isPicNews = isPicNews;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getMoreNewsUrl() {
        return moreNewsUrl;
    }

    /**
     * Alias of getMoreNewsUrl. For example, after setMoreNewsUrl(x), getMorePicUrl() also returns
     * x.
     */
    public String getMorePicUrl() {
        return moreNewsUrl;
    }

    public List<SearchNewsVO> getNewsList() {
        return newsList;
    }


    public boolean isPicNews() {
        return isPicNews;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setMoreNewsUrl(String moreNewsUrl) {
        this.moreNewsUrl = moreNewsUrl;
    }

    /**
     * Overwrites moreNewsUrl; a later setMoreNewsUrl call replaces this value again, and the
     * reverse also holds.
     */
    public void setMorePicUrl(String morePicUrl) {
        this.moreNewsUrl = morePicUrl;
    }

    public void setNewsList(List<SearchNewsVO> newsList) {
        this.newsList = newsList;
    }

    public void setPicNews(boolean isPicNews) {
        this.isPicNews = isPicNews;
    }

}
