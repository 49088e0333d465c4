// Stand-in for the Amazon Mobile Ads SDK (app registration): only the members this app calls.
package com.amazon.device.ads;

public class AdRegistration {

	/** No ad service is asked, so the key is not kept. */
	public static void setAppKey(String appKey) {
	}
}
