package com.beltebex.halo.model.nearby;

public class NearbySemanticParams {
	private String store;
	private String serviceType;

	public String getStore() {
		return store;
	}

	public String getServiceType() {
		return serviceType;
	}
}
