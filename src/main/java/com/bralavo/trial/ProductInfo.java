package com.bralavo.trial;

/**
 * Product details passed to UsageReporter.launch by FeatureGate.execute.
 */
public interface ProductInfo {
	String getName();
	String getChannel();
	int getVersionCode();
	String getToken();
	String getEndpoint();
	String getSignature();
}
