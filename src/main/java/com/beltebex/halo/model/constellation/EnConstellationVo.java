package com.beltebex.halo.model.constellation;

public class EnConstellationVo {
	private String name;
	private String description;

	public String getDescription() {
		return description;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
