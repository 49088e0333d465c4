/*
 * Starts the stats and error-report threads so their network work runs apart from the caller's
 * thread, and supplies recent logcat output for the error report.
 */
package com.lantelor.superyoutube.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Reporter {
	
	private static String TAG = "SuperTube";
	
	public static void sendStats(Context context){
		new StatsTask(context).start();
	}
	
	public static void sendErrorReport(Throwable e, Context context){
		new ErrorReportTask(e, context).start();
	}
	
	static String readLogcat(){
		StringBuilder sb = new StringBuilder();
		Process process = null;
    	try {
			// The -t 100 option prints only the last 100 lines and exits, so the loop below ends.
			// Lines are rejoined with newlines, and on an IOException the text read so far is
			// returned.
			process =  Runtime.getRuntime().exec("logcat -t 100");
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				sb.append(line).append("\n");
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			// Ends the process and closes its streams.
			if (process != null) {
				process.destroy();
			}
		}
		return sb.toString();
    }
	
}
