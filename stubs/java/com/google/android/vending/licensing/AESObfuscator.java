// Stand-in for the Play licensing library (its AES obfuscator): only the members this app calls.
// Nothing is stored, so nothing is obfuscated; salt, package and device id are not kept.
package com.google.android.vending.licensing;

public class AESObfuscator implements Obfuscator {

	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
	}
}
