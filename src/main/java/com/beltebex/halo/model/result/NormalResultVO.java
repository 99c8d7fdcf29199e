/*
 * Result type that adds no fields to BaseResultVO and requires both error code and message at
 * construction.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;

public class NormalResultVO extends BaseResultVO {

    public NormalResultVO(String errorCode, String responseMessage) {
        super(errorCode, responseMessage);
    }
}
