/*
 * Cancel button of the buy-or-rate dialog; it only dismisses the dialog.
 */
package com.lantelor.superyoutube.util;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener{
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
