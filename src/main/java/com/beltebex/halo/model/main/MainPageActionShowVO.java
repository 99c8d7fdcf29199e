/*
 * Describes one entry of an action list: its name, whether it is shown, and an order number. It is
 * also a raw Comparator, so any instance can sort a list of these by order, ascending.
 */
package com.beltebex.halo.model.main;

import java.util.Comparator;

/**
 * <p>
 * 类 描 述： 业务列表实体类<br/>
 */
@SuppressWarnings("rawtypes")
public class MainPageActionShowVO implements Comparator {

    private String actionName;
    private boolean isShow;
    private int order;

    /**
     * <p>方法描述：构造方法<br/>
     *
     * @param order      排序序号
     * @param actionName action名称
     * @param isShow     是否显示
     */
    public MainPageActionShowVO(int order, String actionName, boolean isShow) {
        this.actionName = actionName;
        this.isShow = isShow;
        this.order = order;
    }

    /**
     * Both arguments are cast, so any other type throws ClassCastException. Orders 2 and 5 give
     * -1, and equal orders give 0, which keeps them in input order under a stable sort such as
     * Collections.sort.
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        MainPageActionShowVO action1 = (MainPageActionShowVO) lhs;
        MainPageActionShowVO action2 = (MainPageActionShowVO) rhs;
        return action1.getOrder() > action2.getOrder() ? 1 : action1.getOrder() < action2.getOrder() ? -1 : 0;
    }

    public String getActionName() {
        return actionName;
    }

    public int getOrder() {
        return order;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

}
