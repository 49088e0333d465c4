/*
 * Opens the store listing or the pro-version page from string resources, and builds the rate
 * dialog whose buttons call back into those two methods through the listener classes in this
 * package. Both open methods fire an ACTION_VIEW intent and show a short toast if no app can
 * handle it. Either way, they then mark the user as having rated or bought in AppSettings.
 */
package com.lantelor.superyoutube.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.activity.BaseActivity;
import com.lantelor.superyoutube.adapter2.AppSettings;

public class AppRater {
	
	
	public static void openMarket(Activity context){
		Uri uri = Uri.parse(context.getResources().getString(StringIds.market_url));
		Intent market = new Intent(Intent.ACTION_VIEW, uri);
		try{
			context.startActivity(market);
		}catch(ActivityNotFoundException ex){
			Toast.makeText(context.getApplicationContext(),
					StringIds.could_not_launch_market,
					Toast.LENGTH_SHORT).show();
		}
		// Runs after the try, so the choice is saved even when no store app could open the link.
		AppSettings.getInstance(context).setBuyRated();
	}
	
	public static void openProVersion(BaseActivity context){
		Uri uri = Uri.parse(context.getResources().getString(StringIds.pro_version_url));
		Intent market = new Intent(Intent.ACTION_VIEW, uri);
		try{
			context.startActivity(market);
		}catch(ActivityNotFoundException ex){
			Toast.makeText(context.getApplicationContext(),
					StringIds.could_not_launch_market,
					Toast.LENGTH_SHORT).show();
		}
		AppSettings.getInstance(context).setBuyRated();
	}
	
	public static AlertDialog createRateDialog(BaseActivity context){
		// Returns null for a null or destroyed activity, since a dialog cannot be attached to a
		// window that is gone.
		if (context != null && !context.isActivityDestroyed()){
			String releaseType = context.getResources().getString(StringIds.release_type);
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			AlertDialog dialog = null;
			// The release_type resource picks the layout: "pro_version" gets Rate and Cancel, and
			// any other value gets Buy, Rate and Cancel.
			if("pro_version".equals(releaseType)){
				builder.setTitle(StringIds.rate_us).setMessage(StringIds.rate_us_msg);
		        // Not cancelable, so only one of the buttons closes the dialog.
		        builder.setCancelable(false);
		        builder.setPositiveButton(StringIds.menu_rate,
		        		new RateOkListener(context));
		        builder.setNegativeButton(StringIds.cancel,
		                new CancelListener());
		        dialog = builder.show();
			}else{
				builder.setTitle(StringIds.rate_or_buy).setMessage(StringIds.rate_or_buy_msg);
		        builder.setCancelable(false);
		        builder.setPositiveButton(StringIds.buy,
		        		new BuyListener(context));
		        builder.setNeutralButton(StringIds.menu_rate,
		        		new RateNeutralListener(context));
		        builder.setNegativeButton(StringIds.cancel,
		                new DismissListener());
		        dialog = builder.show();
			}
			return dialog;
		}else{
			return null;
		}
	}
}
