package com.bralavo.interfaces;

import android.view.View;

/**
 * A view that wraps one other view, such as a row or reflection wrapper; listeners and recyclers
 * hand on the wrapped view.
 */
public interface WrapperViewInterface {
    public View getWrappedView();
}
