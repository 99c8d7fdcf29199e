/*
 * Result holder that adds a View and an id to BaseResultVO and keeps its own action field.
 */
package com.beltebex.halo.model.common;

import android.view.View;

public class BaseViewResultVO extends BaseResultVO {

    private static final long serialVersionUID = -6650798303586587885L;

    private View view;

    /**
     * Shadows the parent's action; the overridden getter and setter use this one, so the inherited
     * compareTo sees it.
     */
    private String action;

    private String id;

    @Override
    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public View getView() {
        return view;
    }

    @Override
    public void setAction(String action) {
        this.action = action;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setView(View view) {
        this.view = view;
    }

}
