/*
 * Result wrapper holding a list of SearchAppsVO on top of BaseResultVO. Its only constructor
 * requires errno, message and list, so there is no empty-instance form.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.app.SearchAppsVO;
import com.beltebex.halo.model.common.BaseResultVO;

import java.util.List;

public class SearchAppResultVO extends BaseResultVO {


    /**
     * Package-private and stored by reference; the caller's list object is kept as-is.
     */
    List<SearchAppsVO> searchAppList;

    public SearchAppResultVO(String errno, String responseMessage,
                             List<SearchAppsVO> searchAppList) {
        super(errno, responseMessage);
        this.searchAppList = searchAppList;
    }

    public List<SearchAppsVO> getSearchAppList() {
        return searchAppList;
    }

    public void setSearchAppList(List<SearchAppsVO> searchAppList) {
        this.searchAppList = searchAppList;
    }

}
