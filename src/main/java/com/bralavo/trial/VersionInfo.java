package com.bralavo.trial;

public class VersionInfo implements ProductInfo {

	@Override
	public String getName() {
		// BEGIN PACKED STRING
		return PackedString.decodeString(new long[] {
				-5428468004021335073L, 5349985499028972060L
		});
		// END PACKED STRING
	}

	@Override
	public int getVersionCode() {
		return 0;
	}

	// External Version of the product
	@Override
	public String getChannel() {
		return "2.1.1";
	}

	@Override
	public String getEndpoint() {
		return "";
	}

	@Override
	public String getToken() {
		return "";
	}

	@Override
	public String getSignature() {
		// BEGIN PACKED STRING
		return PackedString.decodeString(new long[] { -4670774603612520625L, 3415978707885398871L });
		// END PACKED STRING
	}

}
