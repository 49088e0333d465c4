/*
 * Background thread that posts one usage report as a UTF-8 form, tagged with a fixed app value.
 * The form holds the SDK level, device model and release, the app's versionName and the package
 * name. Send failures are printed and dropped. It is started through Reporter.sendStats.
 */
package com.lantelor.superyoutube.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lantelor.superyoutube.net.http.ApiClient;

import java.util.LinkedList;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

final class StatsTask extends Thread{
	
	
	final Context context;
	
	StatsTask(Context context){
		this.context = context;
	}
	
	public void run(){
		LinkedList<NameValuePair> params = new LinkedList<NameValuePair>();
		
		String appVersion = "";
		try{
			// The context must not be null: this lookup falls back to an empty version, but the
			// package name added below is read outside any try.
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			appVersion = info.versionName;
		}catch(Exception e){
		}
		
		params.add(new BasicNameValuePair("app", "supertube"));
		params.add(new BasicNameValuePair("version", String.valueOf(android.os.Build.VERSION.SDK_INT)));
		params.add(new BasicNameValuePair("model", android.os.Build.MODEL));
		params.add(new BasicNameValuePair("release", android.os.Build.VERSION.RELEASE));
		params.add(new BasicNameValuePair("appVersion", appVersion));
		params.add(new BasicNameValuePair("package", context.getPackageName()));
		
        HttpPost httpPost = new HttpPost(ApiClient.rewriteUrl("http://collector.example/send_stat"));
        HttpClient httpclient = new DefaultHttpClient();
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
            httpclient.execute(httpPost);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
