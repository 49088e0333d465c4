package com.lantelor.superyoutube.service;

import android.graphics.Bitmap;

import com.lantelor.superyoutube.model.Video;

import java.util.List;

/**
 * PlayerCallback  is a callback used by the video player to inform
 * its listener of events.
 */
public interface PlayerCallback {

    /**
     * Sizes come from the media player of the current session only.
     */
    public void onVideoSizeChanged(int width, int height);

    public void onPlaybackStarted();

    /**
     * resolutions holds resolution strings. An empty list with a null selection clears the choices
     * while a new video loads.
     */
    public void onStreamsLoaded(List resolutions, String selectedResolution);

    /**
     * Receives the next state (PLAY_WHEN_READY or PAUSE_WHEN_READY), not the current player
     * state. The same holds for the buffering and seek callbacks.
     */
    public void onLoadingStateChanged(int nextState);

    public void onPlaybackCompleted(boolean inError);

    public void onStopped();

    public void onBufferingStateChanged(int nextState);

    public void onSeekStateChanged(int nextState);

    public void onThumbnailLoaded(Bitmap thumbnail);

    public void onVideoLoaded(Video video);

    public void onResolvingStreams(String videoId);

    public void onPaused();

    public void onPrepared(int width, int height);

    /**
     * what is -1 for failures raised by the app itself. VideoPlayer ignores the return value.
     */
    public boolean onPlayerError(int what, String e);

}
