/*
 * Static helper that returns the processor text read from the proc file.
 */
package com.lantelor.superyoutube.util;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The processor description for crash reports.
 */
class CpuInfo {

	/**
	 * The text of /proc/cpuinfo, or "" when it cannot be read.
	 */
	static String getInfo() {
		StringBuilder sb = new StringBuilder();
		try {
			Reader in = new InputStreamReader(new FileInputStream("/proc/cpuinfo"), "UTF-8");
			try {
				char[] buffer = new char[4096];
				// Reads in chunks of up to 4096 chars until read returns -1, and appends only the
				// n chars each read actually filled.
				for (int n; (n = in.read(buffer)) != -1;) {
					sb.append(buffer, 0, n);
				}
			} finally {
				in.close();
			}
		} catch (Throwable e) {
			// Any error, from opening, reading or closing, drops the partial text as well.
			return "";
		}
		return sb.toString();
	}
}
