/*
 * Groups a type id, a layout id and an action name, all given to the only constructor and
 * changeable afterwards.
 */
package com.beltebex.halo.model.search.base;

public class ResultViewTypeVo {
	/**
	 * These fields are public, so code can read or write them directly as well as through the
	 * accessors, and both routes touch the same values.
	 */
	public int typeId;
	public int layoutId;
	public String actionName;
	
	public ResultViewTypeVo(int typeId,int layoutId,String actionName) {
		this.typeId = typeId;
		this.layoutId = layoutId;
		this.actionName = actionName;
	}

	public String getActionName() {
		return actionName;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

}
