// Stand-in for the Amazon Mobile Ads SDK (why a load failed): only the members this app calls (none,
// it is passed as a type only).
package com.amazon.device.ads;

public class AdError {
}
