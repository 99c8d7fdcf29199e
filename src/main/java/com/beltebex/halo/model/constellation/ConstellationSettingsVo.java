/*
 * Holds one entry of a selectable list: a resource ID for its name, its own id and a checked flag.
 * Instances sort by id alone, so the checked state and name never affect sort order.
 */
package com.beltebex.halo.model.constellation;

/**
 * 类 描 述： ConstellationSettingsVo<br/>
 */
public class ConstellationSettingsVo implements Comparable<ConstellationSettingsVo> {

    /**
     * 名字的ID
     */
    private int nameResid;

    /**
     * 此星座的ID
     */
    private int id;

    /**
     * 是否选中
     */
    private boolean isChecked;

    /**
     * Leaves both IDs at 0 and the entry unchecked.
     */
    public ConstellationSettingsVo() {

    }

    public ConstellationSettingsVo(int nameResId, int id, boolean isChecked) {
        this.nameResid = nameResId;
        this.id = id;
        this.isChecked = isChecked;
    }

    /**
     * 按照ID升序排列
     */
    @Override
    public int compareTo(ConstellationSettingsVo another) {
        // Comparing instead of subtracting cannot overflow, e.g. for Integer.MIN_VALUE against 1.
        // Ids 3 and 7 give -1.
        if (id > another.getId()) {
            return 1;
        } else if (id < another.getId()) {
            return -1;
        } else {
            return 0;
        }
    }

    public int getId() {
        return id;
    }

    public int getNameResid() {
        return nameResid;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNameResid(int nameResid) {
        this.nameResid = nameResid;
    }

}
