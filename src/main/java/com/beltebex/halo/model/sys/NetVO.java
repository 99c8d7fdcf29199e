/*
 * Serializable pair of a network name and an enabled flag; a new instance holds null and false
 * until the setters run.
 */
package com.beltebex.halo.model.sys;

import java.io.Serializable;

public class NetVO implements Serializable {
	private static final long serialVersionUID = -1;
	private String netname;//网络名
	private boolean netenabled;//是否可用

	public String getNetname() {
		return netname;
	}

	public boolean isNetenabled() {
		return netenabled;
	}

	public void setNetenabled(boolean netenabled) {
		this.netenabled = netenabled;
	}

	public void setNetname(String netname) {
		this.netname = netname;
	}
}
