/*
 * Runnable that finds the video's playlist in the service's playlistMap by the video's playlistId,
 * takes the video out of it, saves it through PlayerService.callSavePlaylist and then posts a
 * playlist change.
 */
package com.lantelor.superyoutube.service;

import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.Video;

/**
 * Removes a video from the playlist named by its playlistId and saves that playlist.
 */
class RemoveVideoTask implements Runnable {
    final PlayerService service;
    final Video item;

    RemoveVideoTask(PlayerService service, Video item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public void run() {
        Playlist playlist = service.playlistMap.get(item.playlistId);
        // If the playlistId is unknown, nothing is saved, but listeners are still notified.
        if (playlist != null) {
            // The playlist is changed in memory before the save, so the save writes the list
            // without this video.
            playlist.removeVideo(item);
            PlayerService.callSavePlaylist(service, playlist, false);
        }
        service.postPlaylistChanged();
    }

}
