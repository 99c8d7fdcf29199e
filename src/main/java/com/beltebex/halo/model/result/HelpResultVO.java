/*
 * Result wrapper that adds a list of HelpVO to BaseResultVO, with constructors that take no
 * arguments, only the list, or errno, message and list.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.help.HelpVO;

import java.util.List;

public class HelpResultVO extends BaseResultVO {

    private static final long serialVersionUID = 1L;

    List<HelpVO> helpList;

    public HelpResultVO() {
        super();
	}
    /**
     * Calls the superclass no-argument constructor implicitly, so errno and responseMessage keep
     * whatever defaults BaseResultVO gives; only helpList is set.
     */
    public HelpResultVO(List<HelpVO> helpList){
    	this.helpList = helpList;
    }

	public HelpResultVO(String errno, String responseMessage, List<HelpVO> helpList) {
        super(errno, responseMessage);
        this.helpList = helpList;
    }

    public List<HelpVO> getHelpList() {
        return helpList;
    }

    public void setHelpList(List<HelpVO> helpList) {
        this.helpList = helpList;
    }
}
