/*
 * Holds a single int, menu_main, at 0x7f0e0000, an upper half that no other id class here uses.
 */
package com.lantelor.superyoutube;

public final class MenuIds {
	public static int menu_main = 0x7f0e0000;

}
