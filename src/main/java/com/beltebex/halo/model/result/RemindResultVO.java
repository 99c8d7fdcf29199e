/*
 * Result wrapper holding a list of RemindVO on top of BaseResultVO. Its only constructor requires
 * errno, message and list together.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.remind.RemindVO;

import java.util.List;

public class RemindResultVO extends BaseResultVO {
    private static final long serialVersionUID = 1L;

    /**
     * Package-private and stored by reference, so a null list is kept as null.
     */
    List<RemindVO> list;

    public RemindResultVO(String errno, String responseMessage,
                          List<RemindVO> list) {
        super(errno, responseMessage);
        this.list = list;
    }

    public List<RemindVO> getList() {
        return list;
    }

    public void setList(List<RemindVO> list) {
        this.list = list;
    }

}
