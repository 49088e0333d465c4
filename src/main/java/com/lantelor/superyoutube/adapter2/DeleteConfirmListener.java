/*
 * Confirm-button handler for the delete dialog: it removes the parent's video through the owner
 * adapter's loader service, then dismisses the dialog.
 */
package com.lantelor.superyoutube.adapter2;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteVideoClickListener parent;

    DeleteConfirmListener(DeleteVideoClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.parent.owner.loader.getService().removeVideo(this.parent.video);
        dialog.dismiss();
    }
}
