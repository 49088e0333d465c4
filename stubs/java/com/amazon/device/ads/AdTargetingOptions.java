// Stand-in for the Amazon Mobile Ads SDK (targeting options of a request): only the members this app
// calls.
package com.amazon.device.ads;

public class AdTargetingOptions {

	/** No request is made, so the option is not kept. */
	public AdTargetingOptions setAdvancedOption(String key, String value) {
		return this;
	}
}
