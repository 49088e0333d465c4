// Stand-in for the Amazon Mobile Ads SDK (banner sizes): only the members this app calls.
package com.amazon.device.ads;

public class AdSize {

	/** The size the SDK picks itself; the stand-in's banner is always the same. */
	public static final AdSize SIZE_AUTO = new AdSize();

	private AdSize() {
	}
}
