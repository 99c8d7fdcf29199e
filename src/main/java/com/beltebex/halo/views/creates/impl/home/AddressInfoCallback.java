/*
 * Receives a looked-up address through the IndexListener callback and copies its parts into static
 * AppState fields, which other code reads as shared state.
 */
package com.beltebex.halo.views.creates.impl.home;

import com.beltebex.halo.location.AppState;
import com.beltebex.halo.model.nearby.EnAddressInfo;
import com.beltebex.halo.views.callback.IndexListener;

// 地址解析监听
class AddressInfoCallback implements IndexListener {
    final MainApplicationLogicBuilder owner;

    AddressInfoCallback(MainApplicationLogicBuilder owner){
        this.owner = owner;
    }

    @Override
    public void onIndexed(int index, Object t) {
        // The cast requires the payload to be an EnAddressInfo or null; any other type throws
        // ClassCastException.
        EnAddressInfo address = (EnAddressInfo) t;
        // A failed lookup reports null (as code -1 and as code 0); AppState then keeps its values.
        if (address == null) {
            return;
        }
        // 缓存地址信息
        AppState.searchWord = address.getCity();
        // The AppState fields do not match the parts by name: neighborhood goes to lastQuery,
        // street to token, country to userId and state to keyword.
        AppState.lastQuery = address.getNeighborhood();
        AppState.token = address.getStreet();
        AppState.userId = address.getCountry();
        AppState.keyword = address.getState();
        // Java string concatenation writes a null part as the text null, so line1 "A" with line2
        // null gives "A, null".
        AppState.phone = address.getLine1() + ", " + address.getLine2();
    }
}
