// Stand-in for the Play licensing library (the licence policy and its answer codes): only the members
// this app calls.
package com.google.android.vending.licensing;

public interface Policy {

	/** The reason given to dontAllow when the server says the app is not licensed. */
	int NOT_LICENSED = 0x0231;
}
