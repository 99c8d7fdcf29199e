/*
 * Result wrapper holding a list of DoubanActiveVO entries and a link string for more entries on
 * top of BaseResultVO. Both fields are stored as given and stay null after the no-argument
 * constructor.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.douban.DoubanActiveVO;

import java.util.List;

public class HomeDoubanActiveResultVO extends BaseResultVO {
    private static final long serialVersionUID = 1L;


    private List<DoubanActiveVO> activeList;
    /**
     * Raw string with no format check; an empty or null value is kept as-is.
     */
    private String moreActiveUrl;

    public HomeDoubanActiveResultVO() {
        super();
    }

    /**
     * Passes only responseMessage, to the single-String superclass constructor, so no error code
     * is supplied by this class; whatever that constructor does for the code applies.
     */
    public HomeDoubanActiveResultVO(String responseMessage, List<DoubanActiveVO> activeList, String moreActiveUrl) {
        super(responseMessage);
        this.activeList = activeList;
        this.moreActiveUrl = moreActiveUrl;
    }

    public List<DoubanActiveVO> getActiveList() {
        return activeList;
    }

    public String getMoreActiveUrl() {
        return moreActiveUrl;
    }

    public void setActiveList(List<DoubanActiveVO> activeList) {
        this.activeList = activeList;
    }

    public void setMoreActiveUrl(String moreActiveUrl) {
        this.moreActiveUrl = moreActiveUrl;
    }

}
