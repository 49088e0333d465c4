/*
 * Holds one public static int id, setting, read wherever that constant is needed.
 */
package com.lantelor.superyoutube;

/**
 * The single xml id is 0x7f050000, entry index zero in its block.
 */
public final class XmlIds {
	public static int setting = 0x7f050000;

}
