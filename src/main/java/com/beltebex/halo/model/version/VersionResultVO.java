/*
 * Pairs an update flag with the HaloVersion it refers to, as one version result.
 */
package com.beltebex.halo.model.version;

public class VersionResultVO {
	private boolean isUpdate;
	private HaloVersion versionVo;

	/**
	 * With this constructor isUpdate stays false and versionVo null until set.
	 */
	public VersionResultVO() {
	}

	public VersionResultVO(boolean isUpdate, HaloVersion versionVo) {
		this.isUpdate = isUpdate;
		this.versionVo = versionVo;
	}

	public HaloVersion getVersionVo() {
		return versionVo;
	}

	/**
	 * Follows JavaBean boolean naming, so the property reads as update.
	 */
	public boolean isUpdate() {
		return isUpdate;
	}

	public void setUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	public void setVersionVo(HaloVersion versionVo) {
		this.versionVo = versionVo;
	}
}
