// Stand-in for the Play licensing library (the policy that follows the server's answer): only the
// members this app calls. The stand-in checker always refuses, so there is nothing to follow.
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy {

	public ServerManagedPolicy(Context context, Obfuscator obfuscator) {
	}
}
