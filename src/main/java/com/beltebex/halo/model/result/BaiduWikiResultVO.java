/*
 * Result wrapper that adds one WikiVO to BaseResultVO; the three-argument constructor passes errno
 * and responseMessage up and stores the wiki.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.wiki.WikiVO;

public class BaiduWikiResultVO extends BaseResultVO {

    /**
     * Package-private, so classes in this package can reach it without the accessors; null after
     * the no-argument constructor.
     */
    WikiVO wiki;

    public BaiduWikiResultVO() {
        super();
    }

    public BaiduWikiResultVO(String errno, String responseMessage, WikiVO wiki) {
        super(errno, responseMessage);
        this.wiki = wiki;
    }

    public WikiVO getWiki() {
        return wiki;
    }



    public void setWiki(WikiVO wiki) {
        this.wiki = wiki;
    }
}
