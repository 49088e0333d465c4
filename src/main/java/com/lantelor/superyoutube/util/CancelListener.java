/*
 * Cancel button of the rate-only dialog; it only dismisses the dialog.
 */
package com.lantelor.superyoutube.util;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener{
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
