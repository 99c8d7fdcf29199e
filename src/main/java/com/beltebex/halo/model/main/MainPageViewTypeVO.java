/*
 * Binds a type ID to a layout ID and an action string. The fields are public as well as having
 * setters, so code can change them directly. There is no no-arg constructor, so all three are set
 * at construction.
 */
package com.beltebex.halo.model.main;

/**
 * <p>类 描 述： 主界面type实体类<br/>
 */
public class MainPageViewTypeVO {

    /**
     * typeId
     */
    public int typeId;
    /**
     * layoutId
     */
    public int layoutId;
    /**
     * action
     */
    public String action;

    /**
     * Arguments are stored in the given order: typeId, then layoutId, then action. Both IDs are
     * ints, so swapping them still compiles.
     */
    public MainPageViewTypeVO(int typeId, int layoutId, String action) {
        this.typeId = typeId;
        this.layoutId = layoutId;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

}
