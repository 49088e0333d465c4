/*
 * Row delete-button handler for LocalPlaylistDetailAdapter. A click opens a confirmation dialog,
 * and only its confirm button, through DeleteConfirmListener, removes the video. Cancel has no
 * listener and just closes the dialog.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.AlertDialog;
import android.view.View;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.model.Video;

class DeleteVideoClickListener implements View.OnClickListener {
    final LocalPlaylistDetailAdapter owner;
    final Video video;

    DeleteVideoClickListener(LocalPlaylistDetailAdapter owner, Video video) {
        this.owner = owner;
        this.video = video;
    }

    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.context);
        builder.setTitle(StringIds.video_delete_confirm_title).setMessage(StringIds.video_delete_confirm_msg);
        builder.setPositiveButton(StringIds.confirm, new DeleteConfirmListener(this));
        builder.setNegativeButton(StringIds.cancel, null);
        builder.create().show();
    }
}
