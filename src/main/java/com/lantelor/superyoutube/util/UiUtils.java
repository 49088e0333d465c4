/*
 * Static UI helpers shared across screens: orientation constants chosen by API level, thumbnail
 * quality by screen density, duration and date text, and string arrays from resources. Images are
 * displayed through the memory cache, the disk cache in FileCache and a pool of loader handlers.
 * The default avatar bitmap, the status bar height and the density are computed once and kept in
 * static fields for later calls.
 */
package com.lantelor.superyoutube.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.Display;
import android.widget.ImageView;

import com.lantelor.superyoutube.DrawableIds;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.activity.PlayerActivity;
import com.lantelor.superyoutube.adapter.HandlerPool;
import com.lantelor.superyoutube.adapter.ThumbnailLoader;
import com.lantelor.superyoutube.adapter2.CachedBitmap;
import com.lantelor.superyoutube.adapter2.ImageCache;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.Thumbnail;
import com.lantelor.superyoutube.model.Video;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class UiUtils {

	/**
	 * Both formatters are shared static instances, which is why formatDate is synchronized.
	 */
	private static final SimpleDateFormat isoFormat =
			new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	private static final SimpleDateFormat displayFormat =
			new SimpleDateFormat("yyyy-MM-dd HH:mm");

	static {
		// The feeds' times end in Z: they are UTC, shown in the device's zone.
		isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	private static Bitmap defaultAvatar;
	/**
	 * 0 means not measured yet. Only a positive height is kept, so a failed lookup is retried on
	 * the next call.
	 */
	private static int statusBarHeight = 0;
	/**
	 * Read from the first context passed to either selectByDensity overload, then reused by both.
	 */
	private static int densityDpi = 0;
	
	public static float getDimension(Context context, int dimenId){
		return context.getResources().getDimension(dimenId);
	}
	
	public static int getScreenOrientation(Activity context) {
	    Display display = context.getWindowManager().getDefaultDisplay();
	    int orientation = Configuration.ORIENTATION_UNDEFINED;
	    // Compares the display's current pixel size: 480 wide by 800 high gives portrait, and
	    // equal sides give square.
	    if(display.getWidth()==display.getHeight()){
	        orientation = Configuration.ORIENTATION_SQUARE;
	    } else{ 
	        if(display.getWidth() < display.getHeight()){
	            orientation = Configuration.ORIENTATION_PORTRAIT;
	        }else { 
	             orientation = Configuration.ORIENTATION_LANDSCAPE;
	        }
	    }
	    return orientation;
	}
	
	public static synchronized Bitmap getDefaultAvatar(Context context){
		// Decoded once and shared; synchronization keeps concurrent first calls from decoding
		// twice.
		if(defaultAvatar == null){
			defaultAvatar = BitmapFactory.decodeResource(context.getResources(),
					DrawableIds.s_img_avatar);
		}
		return defaultAvatar;
	}
	
	public static Bitmap loadCachedImage(Context context, String url){
		File cacheDir = FileCache.getCacheDir(context);
		// Uses the same MD5-named file in the img cache folder that displayImage uses, so both
		// share disk entries.
		return ThumbnailLoader.
				loadThumbnail(url, new File(cacheDir, FileCache.md5Hex(url)));
	}
	
	public static Thumbnail selectByDensity(Playlist playlist, Context context){
		if(playlist == null || context == null) return null;
		if(densityDpi <= 0){
			densityDpi = context.getResources().getDisplayMetrics().densityDpi;
		}
		// Below 190 dpi picks the default quality, 190–279 medium, and 280 or more high. For
		// example, 240 dpi gives medium.
		if(densityDpi < 190){
			return playlist.getThumbnail(Thumbnail.QUALITY_DEFAULT);
		}else if(densityDpi < 280){
			return playlist.getThumbnail(Thumbnail.QUALITY_MEDIUM);
		}else{
			return playlist.getThumbnail(Thumbnail.QUALITY_HIGH);
		}
	}
	
	/**
	 * Same density thresholds as the Playlist overload.
	 */
	public static Thumbnail selectByDensity(Video video, Context context){
		if(video == null || context == null) return null;
		if(densityDpi <= 0){
			densityDpi = context.getResources().getDisplayMetrics().densityDpi;
		}
		if(densityDpi < 190){
			return video.getThumbnail(Thumbnail.QUALITY_DEFAULT);
		}else if(densityDpi < 280){
			return video.getThumbnail(Thumbnail.QUALITY_MEDIUM);
		}else{
			return video.getThumbnail(Thumbnail.QUALITY_HIGH);
		}
	}
	
	public static int getAutoOrientation(){
		// API 9 and above get FULL_SENSOR; older versions get SENSOR.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
			return ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
		}else{
			return ActivityInfo.SCREEN_ORIENTATION_SENSOR;
		}
	}
	
	public static int getPortraitOrientation(){
		// Sensor-driven portrait and landscape need API 9; older versions fall back to the fixed
		// orientation.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
			return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
		}else{
			return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		}
	}
	
	public static int getLandscapeOrientation(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
			return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
		}else{
			return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}
	}

	public static String formatDuration(long duration){
		// Integer division drops the milliseconds, so any value under one second in either
		// direction gives "00:00".
		int ss = (int) (duration / 1000);
		String minus = "";
		if (ss < 0) {
			minus = minus + "-";
			ss = -ss;
		}
		// Minutes are not capped and there is no hour field: 3,725,000 ms is 3725 s, giving 62
		// minutes and 5 seconds, "62:05". Likewise, -65,000 ms gives "-01:05".
		long mm = ss / 60;
		ss %= 60;
		String ssText = String.valueOf(ss);
		String mmText = String.valueOf(mm);
		if (ss < 10) ssText = "0" + ss;
		if (mm < 10) mmText = "0" + mm;
		return minus + mmText + ":" + ssText;
	}
	
	public static synchronized String formatDate(String isoString){
		try{
			// An unparsable string is printed and an empty string is returned.
			Date date = isoFormat.parse(isoString);
			return displayFormat.format(date);
		}catch(Exception e){
			e.printStackTrace();
		}
		return "";
	}
	
	public static void displayImage(Activity activity, ImageView view, String url, Bitmap defaultImage){
    	
    	// A view already tagged with this URL is left alone, which avoids reloading when a
    	// recycled view is bound to the same item again.
    	String s = (String)view.getTag(ViewIds.key_img_url);
    	if(s != null && s.equals(url)) return;
    	// The tag is set before any load starts, so the check above sees the newest URL for this
    	// view.
    	view.setTag(ViewIds.key_img_url, url);
    	
    	if(ImageCache.getInstance().contains(url)){
    		CachedBitmap thumbnail = ImageCache.getInstance().get(url);
    		if(thumbnail != null){
    			view.setImageBitmap(thumbnail.bitmap);
    		}
    	}else{
    		// On a memory-cache miss the view is cleared first. Then a ThumbnailLoader is posted
    		// to the next handler from the pool, with the URL's disk cache file.
    		view.setImageBitmap(null);
    		File cacheDir = FileCache.getCacheDir(activity);
    		File f = new File(cacheDir, FileCache.md5Hex(url));
			HandlerPool.getInstance().nextHandler().post(new ThumbnailLoader(url, view, defaultImage, f));
    	}
    }
	
	public static synchronized int getStatusBarHeight(Activity activity){
		if(statusBarHeight > 0){
			return statusBarHeight;
		}
		try {
            // Reads the framework's internal status_bar_height dimen id by reflection, then
            // converts it to pixels with this activity's resources; any failure returns 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen"); 
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int dimenId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = activity.getResources().getDimensionPixelSize(dimenId);
            return statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
	}
	
	public static String getPackageAction(Context context){
		return context.getResources().getString(StringIds.package_action);
	}
	
	public static String[] getStringArray(Context context, int id){
		if(context == null) return new String[0];
		Resources res = context.getResources();
		// Each entry of the array resource is treated as a reference to a string resource: its id
		// is looked up and resolved to text, and the TypedArray is recycled afterward.
		TypedArray array = res.obtainTypedArray(id);
		String[] strs = new String[array.length()];
		for(int i=0;i<array.length();i++){
			int sid = array.getResourceId(i, 0);
			strs[i] = res.getString(sid);
		}
		array.recycle();
		return strs;
	}
	
	public static void startPlayerActivity(Context context){
		Intent intent = new Intent();
		intent.setClass(context, PlayerActivity.class);
		// NEW_TASK lets callers start the player from a context that is not an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
