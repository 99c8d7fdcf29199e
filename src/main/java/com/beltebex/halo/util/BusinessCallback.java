/*
 * Receives the result of a business search: a parsed list, or a status code and error body.
 */
package com.beltebex.halo.util;

import com.beltebex.halo.model.nearby.DianpingBusinessVo;

import java.util.List;

public interface BusinessCallback {
    void onSuccess(List<DianpingBusinessVo> businesses);

    void onFailure(int statusCode, Object errorBody);
}
