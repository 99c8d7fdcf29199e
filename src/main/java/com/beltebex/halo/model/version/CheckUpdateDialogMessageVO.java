/*
 * Carries four int ids for the update prompt dialog: title, hint message, confirm button and
 * cancel button. The class only stores and returns them; no lookup or resolution to text happens
 * here.
 */
package com.beltebex.halo.model.version;

/**
 * 提示更新对话框消息
 */
public class CheckUpdateDialogMessageVO {

	private int titleResourceId;

	private int hintMessageResourceId;

	private int btnSureResourceId;

	private int btnCancelResourceId;

	/**
	 * Leaves all four ids at 0 until the setters run.
	 */
	public CheckUpdateDialogMessageVO() {
	}

	/**
	 * Parameters run title, hint, confirm, cancel; all four are int, so a swapped pair compiles
	 * without any error.
	 */
	public CheckUpdateDialogMessageVO(int titleResourceId,
			int hintMessageResourceId, int btnSureResourceId,
			int btnCancelResourceId) {
		this.titleResourceId = titleResourceId;
		this.hintMessageResourceId = hintMessageResourceId;
		this.btnSureResourceId = btnSureResourceId;
		this.btnCancelResourceId = btnCancelResourceId;
	}

	public int getBtnCancelResourceId() {
		return btnCancelResourceId;
	}

	public int getBtnSureResourceId() {
		return btnSureResourceId;
	}

	public int getHintMessageResourceId() {
		return hintMessageResourceId;
	}

	public int getTitleResourceId() {
		return titleResourceId;
	}

	public void setBtnCancelResourceId(int btnCancelResourceId) {
		this.btnCancelResourceId = btnCancelResourceId;
	}

	public void setBtnSureResourceId(int btnSureResourceId) {
		this.btnSureResourceId = btnSureResourceId;
	}

	public void setHintMessageResourceId(int hintMessageResourceId) {
		this.hintMessageResourceId = hintMessageResourceId;
	}

	public void setTitleResourceId(int titleResourceId) {
		this.titleResourceId = titleResourceId;
	}
}
