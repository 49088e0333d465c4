// Stand-in for the Play licensing library (how a policy hides what it stores): only the members this
// app calls (none, it is passed as a type only).
package com.google.android.vending.licensing;

public interface Obfuscator {
}
