/*
 * Top-level flight list result holding a count, a followed flag and the list of PlaneResultItem
 * entries. count is set separately from items, so nothing keeps it equal to items.size(), and
 * items stays null until setItems is called.
 */
package com.beltebex.halo.model.plane.result;

import java.io.Serializable;
import java.util.List;

public class PlaneListResultVo implements Serializable{
    private static final long serialVersionUID = -7454470210573993554L;
    /**
     * Set independently of items. For example, setCount(5) with a three-element list leaves the
     * two values out of step.
     */
    private int count;//航班数量
    private boolean followed;
    private List<PlaneResultItem> items;

    public int getCount() {
        return count;
    }

    public List<PlaneResultItem> getItems() {
        return items;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setItems(List<PlaneResultItem> items) {
        this.items = items;
    }
}
