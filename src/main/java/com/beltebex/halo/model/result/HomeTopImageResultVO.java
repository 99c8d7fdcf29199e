/*
 * Result wrapper with an int bgImg and a month string on top of BaseResultVO. Neither constructor
 * sets them, so they stay 0 and null until their setters are called.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;

public class HomeTopImageResultVO extends BaseResultVO {
    private static final long serialVersionUID = 1L;

    private int bgImg;
    private String month;

    public HomeTopImageResultVO() {
        super();
    }

    /**
     * Only the message reaches the superclass; bgImg and month are left at defaults.
     */
    public HomeTopImageResultVO(String responseMessage) {
        super(responseMessage);
    }

    public int getBgImg() {

        return bgImg;
    }

    public String getMonth() {
        return month;
    }

    public void setBgImg(int bgImg) {
        this.bgImg = bgImg;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
