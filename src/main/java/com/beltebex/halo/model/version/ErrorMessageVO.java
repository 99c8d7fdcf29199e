/*
 * Stores five int ids for messages shown around an update download: in progress, cancel button,
 * download failed, cancel succeeded and a storage setting check. There is no empty constructor, so
 * each instance is built with all five ids, and the setters can then replace single ids.
 */
package com.beltebex.halo.model.version;

/**
 * update提示消息类
 */
public class ErrorMessageVO {
	private int updatingId;

	private int btnCancelId;

	private int downloadUpdateFailId;

	private int downloadUpdateCancelSuccessId;

	private int checkSDSettingId;

	/**
	 * All five parameters are int, so position alone ties each value to its field; call sites must
	 * keep this exact order.
	 */
	public ErrorMessageVO(int updatingId, int btnCancelId,
			int downloadUpdateFailId, int downloadUpdateCancelSuccessId,
			int checkSDSettingId) {
		this.updatingId = updatingId;
		this.btnCancelId = btnCancelId;
		this.downloadUpdateFailId = downloadUpdateFailId;
		this.downloadUpdateCancelSuccessId = downloadUpdateCancelSuccessId;
		this.checkSDSettingId = checkSDSettingId;
	}

	public int getBtnCancelId() {
		return btnCancelId;
	}

	public int getCheckSDSettingId() {
		return checkSDSettingId;
	}

	public int getDownloadUpdateCancelSuccessId() {
		return downloadUpdateCancelSuccessId;
	}

	public int getDownloadUpdateFailId() {
		return downloadUpdateFailId;
	}

	public int getUpdatingId() {
		return updatingId;
	}

	public void setBtnCancelId(int btnCancelId) {
		this.btnCancelId = btnCancelId;
	}

	public void setCheckSDSettingId(int checkSDSettingId) {
		this.checkSDSettingId = checkSDSettingId;
	}

	public void setDownloadUpdateCancelSuccessId(
			int downloadUpdateCancelSuccessId) {
		this.downloadUpdateCancelSuccessId = downloadUpdateCancelSuccessId;
	}

	public void setDownloadUpdateFailId(int downloadUpdateFailId) {
		this.downloadUpdateFailId = downloadUpdateFailId;
	}

	public void setUpdatingId(int updatingId) {
		this.updatingId = updatingId;
	}
}
