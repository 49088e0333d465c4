/*
 * Background thread that posts one error report as a UTF-8 form. The form holds the throwable's
 * stack trace, CPU info, the last logcat lines, the SDK level, device model and release, the app's
 * versionName and the package name. A null throwable or null context is allowed and sends empty
 * strings for the fields it would supply. Any failure while sending is printed and the report is
 * dropped, with no retry.
 */
package com.lantelor.superyoutube.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lantelor.superyoutube.net.http.ApiClient;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedList;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

final class ErrorReportTask extends Thread{
	
	final Throwable e;
	final Context context;
	
	ErrorReportTask(Throwable e, Context context){
		this.e = e;
		this.context = context;
	}
	
	public void run(){
		LinkedList<NameValuePair> params = new LinkedList<NameValuePair>();
		String ex = "";
		// The stack trace is printed into a StringWriter to get the same text a console trace
		// would show.
		if(e != null){
			StringWriter writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			e.printStackTrace(printWriter);
			ex = writer.getBuffer().toString();
		}
		
		String appVersion = "";
		// A failed package lookup leaves the version empty rather than stopping the report.
		try{
			if(context != null){
				PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				appVersion = info.versionName;
			}
		}catch(Exception e){
		}
		
		params.add(new BasicNameValuePair("app", "supertube"));
		params.add(new BasicNameValuePair("exception", ex));
		params.add(new BasicNameValuePair("cpu", CpuInfo.getInfo()));
		// Starts a logcat process and waits for its output, which this thread can afford since it
		// runs apart from the caller.
		params.add(new BasicNameValuePair("log", Reporter.readLogcat()));
		params.add(new BasicNameValuePair("version", String.valueOf(android.os.Build.VERSION.SDK_INT)));
		params.add(new BasicNameValuePair("model", android.os.Build.MODEL));
		params.add(new BasicNameValuePair("release", android.os.Build.VERSION.RELEASE));
		params.add(new BasicNameValuePair("appVersion", appVersion));
		if(context != null){
			params.add(new BasicNameValuePair("package", context.getPackageName()));
		}else{
			params.add(new BasicNameValuePair("package", ""));
		}
        HttpPost httpPost = new HttpPost(ApiClient.rewriteUrl("http://collector.example/send_error"));
        HttpClient httpclient = new DefaultHttpClient();
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
            httpclient.execute(httpPost);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
	}
	
}
