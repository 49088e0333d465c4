package com.lantelor.superyoutube.service;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;

import com.lantelor.superyoutube.LayoutDefaults;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.StreamGroup;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.model.VideoStream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * VideoPlayer  handles the code needed to
 * play videos using the Android MediaPlayer.
 */
public class VideoPlayer {

    // player state constants
    public static final int IDLE = 0;

    /**
     * IDLE holds only until the first open. After a stop the state is UNLOADED instead.
     */
    public static final int LOADING = 1;

    public static final int PREPARING = 2;

    public static final int READY = 3;

    public static final int PLAYING = 4;

    public static final int PAUSED = 5;

    public static final int SEEKING = 6;

    public static final int ERROR = 7;

    /**
     * Set by stop(), by openVideo() when onHold holds a load back, and by updateDisplay() just
     * before a reload.
     */
    public static final int UNLOADED = 8;

    public static final int BUFFERING = 9;

    // next-state values reported to the callback
    public static final int PLAY_WHEN_READY = 4;

    /**
     * The state to take once loading, buffering or seeking ends; the values equal PLAYING and
     * PAUSED. nextState is a field of its own, apart from state.
     */
    public static final int PAUSE_WHEN_READY = 5;

    // callback the player's events
    // are forwarded to
    PlayerCallback callback;

    // android services with helpful data
    Context context;

    Resources resources;

    // handler of the thread that created the player
    Handler mainHandler;

    // handler of the background player thread
    private Handler playerHandler;

    // available streams of the current video
    StreamGroup streams;

    /**
     * Supplies the quality preference for each network type.
     */
    private AppSettings streamProvider;

    // state of player (playing, preparing, etc)
    int state = IDLE;

    // state to take once loading, buffering or seeking ends, reported to the callback
    private int nextState = PLAY_WHEN_READY;

    // how many seek operations are pending
    private int seekCount = 0;

    // resolution last chosen by the user for each video id
    private Map urlCache = new ConcurrentHashMap();

    // when set, the video is not started once it is ready
    private boolean onHold = false;

    // identifies the current player session; callbacks
    // of older sessions are ignored
    long sessionToken;

    private boolean forceReload = false;

    // position to start playing from in the current video
    // used when switching video quality
    long startPosition;

    // current video
    private Video currentVideo;

    // the media player
    private MediaPlayer mediaPlayer;

    // the surface the video is drawn on
    private SurfaceHolder surfaceHolder;

    // the surface that was last set
    private SurfaceHolder pendingSurface;

    // set when a new surface has been supplied
    private boolean surfaceDirty = true;

    // set when a new media player has been created
    private boolean needsReset = false;

    // the current buffer state
    int bufferPercent;

    /**
     * Must be created on a thread with a Looper, because mainHandler binds to the calling thread.
     */
    public VideoPlayer(PlayerCallback callback, AppSettings settings,
                       Context context) {
        this.context = context;
        this.resources = context.getResources();
        this.streamProvider = settings;
        mainHandler = new Handler();
        // background thread that loads the streams
        HandlerThread player = new HandlerThread("player_thread");
        player.start();
        // Stream lookup and thumbnail loading run on this thread. Results are posted back to
        // mainHandler.
        playerHandler = new Handler(player.getLooper());
        this.callback = callback;
    }

    /*
     * Returns a video stream given a video Id and it's video feed.
     * The selected video depends on the video quality preferences
     * specified in the settings and on the network type.
     */
    synchronized VideoStream resolveStream(String videoId,
                                           StreamGroup feed) {
        // try to look up the previously used resolution first
        VideoStream selectedStream = null;
        // urlCache only holds resolutions the user picked by hand in openStream().
        String resolution = (String) urlCache.get(videoId);
        if (resolution != null) {
            // Searches this.streams, which both callers pass as feed. A cached resolution missing
            // from the current streams falls through to the quality settings.
            selectedStream = findStreamByUrl(resolution);
            if (selectedStream != null) {
                // a cached resolution exists
                // re-use it
                return selectedStream;
            }
        }
        // networkType 1 uses the wifi setting, 2 the 4g setting and 3 the 3g setting. 4 and any
        // other value use the 2g setting. A null result is reported by callers as no video found.
        if (PlayerService.networkType == 1) {
            selectedStream = feed.selectStream(streamProvider.getWifiQuality());
        } else if (PlayerService.networkType == 2) {
            selectedStream = feed.selectStream(streamProvider.getQuality4g());
        } else if (PlayerService.networkType == 3) {
            selectedStream = feed.selectStream(streamProvider.getQuality3g());
        } else if (PlayerService.networkType == 4) {
            selectedStream = feed.selectStream(streamProvider.getQuality2g());
        } else {
            selectedStream = feed.selectStream(streamProvider.getQuality2g());
        }
        return selectedStream;
    }

    // look up the resolution of each stream contained in the feed
    List listResolutions(StreamGroup feed) {
        // A null feed yields an empty list.
        List streamResolutions = new ArrayList();
        if (feed != null) {
            for (Iterator iterator = feed.streams.iterator(); iterator.hasNext(); ) {
                VideoStream feed2 = (VideoStream) iterator.next();
                streamResolutions.add(feed2.getResolution());
            }
        }
        return streamResolutions;
    }

    /*
     * Called when the media player has prepared the stream.
     */
    synchronized void onPrepared(MediaPlayer mp, long session) {
        // Listeners carry the session they were created for. Events of a released player carry an
        // older token.
        if (session != this.sessionToken) {
            // disregard notification
            // the player has already prepared another stream
            return;
        }
        // change state
        state = READY;
        // notify about video dimensions
        callback.onPrepared(mp.getVideoWidth(), mp.getVideoHeight());
        // start playing if we should
        if (nextState == PLAY_WHEN_READY) {
            // pause() acts only in PLAYING, so here it leaves the prepared player READY and not
            // started. togglePlayPause() starts it from READY.
            if (onHold) {
                pause();
            } else {
                togglePlayPause();
            }
        } else {
            pause();
        }
        // if a start position was requested before the player had loaded
        if (startPosition > 0) {
            // Posted so the seek runs after this method returns and the player has left READY or
            // PLAYING.
            mainHandler.post(new SeekToSavedRunnable(this));
        }
    }

    /**
     * Retried once after 300 ms on the player thread. If the surface is still invalid then, the
     * display stays unbound.
     */
    private void attachDisplayLater(final MediaPlayer aMedia,
                                    final SurfaceHolder source) {
        // the surface is not yet ready, try again in 300 ms
        playerHandler.postDelayed(new SurfaceAttachRunnable(this, source, aMedia),
                300L);
    }

    // prepares the given stream on the main thread
    void prepareLater(final String url, final long session) {
        // Called from the player thread. prepareSource() therefore always runs on the main thread,
        // and it drops the call if the session changed meanwhile.
        mainHandler.post(new DelayedPrepareRunnable(this, url, session));
    }

    /*
     * Returns the stream with the given resolution.
     */
    private VideoStream findStreamByUrl(String resolution) {
        // Matches on resolution and returns the first match, or null. streams must not be null.
        VideoStream aVideoStream = null;
        for (Iterator iterator = streams.streams.iterator(); iterator.hasNext(); ) {
            VideoStream candidate = (VideoStream) iterator.next();
            if (candidate.getResolution().equals(resolution)) {
                aVideoStream = candidate;
                break;
            }
        }
        return aVideoStream;
    }

    /*
     * Called when the video width/height is known.
     */
    synchronized final void onVideoSizeChanged(MediaPlayer mp, int width,
                                               int height, long session) {
        if (session != sessionToken) {
            // disregard updates to the prev stream
            return;
        }
        // re-layout the video player
        this.callback.onVideoSizeChanged(width, height);
    }

    /*
     * Called when a seek operation has completed.
     */
    synchronized void onSeekComplete(MediaPlayer mp, long session) {
        if (session != sessionToken) {
            // disregard updates to the prev stream
            return;
        }
        // Example: two quick seeks make the count 2. The first completion leaves it at 1 and the
        // player stays SEEKING; the second brings it to 0 and playback resumes.
        seekCount--;
        if (seekCount <= 0) {
            // Set to PLAYING first so that pause() acts with PAUSE_WHEN_READY or with onHold.
            state = PLAYING;
            if (nextState == PLAY_WHEN_READY) {
                if (onHold) {
                    pause();
                } else {
                    togglePlayPause();
                }
            } else {
                pause();
            }
        }
    }

    /*
     * Sets the data source of the media player and prepares it.
     */
    synchronized void prepareSource(final String sourceUri, long session) {
        // Every listener except the buffering one gets this session, so late events from a
        // replaced player are ignored.
        if (session != sessionToken) {
            // disregard updates to the prev stream
            return;
        }
        try {
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this, session));
            mediaPlayer.setOnPreparedListener(new PreparedListener(this, session));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this, session));
            mediaPlayer.setOnErrorListener(new PlayerErrorListener(this, session));
            mediaPlayer
                    .setOnSeekCompleteListener(new SeekCompleteListener(this, session));
            mediaPlayer.setOnInfoListener(new PlayerInfoListener(this, session));
            mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
            mediaPlayer.setDataSource(sourceUri);
            mediaPlayer.prepareAsync();
            // Any failure in the calls above goes to onError() under the same session, which sets
            // ERROR.
            state = PREPARING;
        } catch (Exception e) {
            e.printStackTrace();
            onError(mediaPlayer, -1, -1, session);
        }
    }

    /*
     * Called by the platform when the player starts buffering
     */
    synchronized final void onBufferingStart(MediaPlayer mp, long session) {
        if (session != sessionToken) {
            return;
        }
        // The callback gets nextState, which togglePlayPause() may flip while buffering.
        state = BUFFERING;
        callback.onBufferingStateChanged(nextState);
    }

    /*
     * Called by the platform when the player is done buffering
     */
    synchronized final void onBufferingEnd(MediaPlayer mp, long session) {
        if (session != sessionToken) {
            return;
        }
        // ignored while a seek is pending
        if (state != SEEKING) {
            // While SEEKING, onSeekComplete() decides how playback resumes.
            state = PLAYING;
            if (nextState == PLAY_WHEN_READY) {
                if (onHold) {
                    pause();
                } else {
                    togglePlayPause();
                }
            } else {
                pause();
            }
        }
    }

    /*
     * Called when playback ends. Tells the callback whether it ended in the error state.
     */
    final synchronized void onCompletion(MediaPlayer mp, long session) {
        if (session != sessionToken) {
            return;
        }
        // True only in ERROR.
        boolean isError = (state == ERROR);
        callback.onPlaybackCompleted(isError);
    }

    /*
     * Reloads the current video after an error or unload,
     * otherwise toggles playback.
     */
    private void restorePlayback() {
        // After a stop or an error the current video is reloaded from the start. With no current
        // video, nothing happens.
        if ((state != UNLOADED) && (state != ERROR)) {
            togglePlayPause();
        } else if (currentVideo != null) {
            this.openVideo(currentVideo, true, 0);
        }
    }

    /*
     * Pause or play the current video depending on the player
     * state.
     */
    private void togglePlayPause() {
        // While loading, buffering or seeking, only nextState flips. onPrepared(),
        // onBufferingEnd() and onSeekComplete() read it later to decide between starting and
        // staying paused.
        if ((state == LOADING) || (state == PREPARING)) {
            if (nextState == PLAY_WHEN_READY) {
                this.nextState = PAUSE_WHEN_READY;
            } else {
                this.nextState = PLAY_WHEN_READY;
            }
            callback.onLoadingStateChanged(nextState);
        } else if (state == BUFFERING) {
            if (nextState == PLAY_WHEN_READY) {
                this.nextState = PAUSE_WHEN_READY;
            } else {
                this.nextState = PLAY_WHEN_READY;
            }
            callback.onBufferingStateChanged(nextState);
        } else if (state == SEEKING) {
            if (nextState == PLAY_WHEN_READY) {
                this.nextState = PAUSE_WHEN_READY;
            } else {
                this.nextState = PLAY_WHEN_READY;
            }
            callback.onSeekStateChanged(nextState);
        } else if ((state == PAUSED) || (state == READY) || (state == PLAYING)) {
            // From PAUSED, READY or PLAYING this always starts playback and never pauses. Setting
            // PLAYING first is required because updateDisplay() returns early in other states.
            state = PLAYING;
            this.nextState = PLAY_WHEN_READY;
            updateDisplay();
            // A surface that arrived while paused reloads the stream on SDK 13 or lower; the new
            // player starts once it is prepared.
            if (state == PLAYING) {
                mediaPlayer.start();
                callback.onPlaybackStarted();
            }
        }
    }

    /*
     * Detaches the listeners and releases the media player on a separate thread.
     */
    synchronized private void releasePlayer() {
        // The field keeps pointing at the released player. Other methods guard with state and
        // session rather than with null.
        MediaPlayer aMedia = mediaPlayer;
        if (aMedia != null) {
            // Listeners are cleared before release, so queued events of the old player do not
            // reach this object.
            aMedia.setOnErrorListener(null);
            aMedia.setOnCompletionListener(null);
            aMedia.setOnBufferingUpdateListener(null);
            aMedia.setOnInfoListener(null);
            aMedia.setOnPreparedListener(null);
            aMedia.setOnSeekCompleteListener(null);
            // stop and release run on a new thread so the caller, which holds the lock, does not
            // wait for them.
            ReleasePlayerThread t2 = new ReleasePlayerThread(this, aMedia);
            t2.start();
        }
    }

    /*
     * Picks the next video to play from a video feed.
     */
    public Video pickVideo(Playlist feed, boolean aShuffle) {
        // A null feed yields null. The next video is chosen relative to currentVideo, which is
        // null after openUrl().
        if (feed == null) {
            return null;
        }
        Video anItem = null;
        if (aShuffle) {
            anItem = feed.randomVideo(this.currentVideo);
        } else {
            anItem = feed.nextVideo(this.currentVideo);
        }
        return anItem;
    }

    /*
     * Binds the current surface to the playing video. On old android
     * versions a newly supplied surface makes the video reload.
     */
    public synchronized void updateDisplay() {
        // The surface is bound only while PLAYING.
        if ((this.mediaPlayer == null) || (state != PLAYING)) {
            return;
        }
        if (surfaceHolder != null) {
            // A reload happens only on SDK 13 or lower, when a new surface arrives for a player
            // that was already bound. A freshly created player (needsReset set) takes the surface
            // without reloading.
            boolean createSurface = (surfaceDirty) && (!this.needsReset)
                    && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2);
            surfaceDirty = false;
            needsReset = false;
            // On SDK 13 or lower the surface is set unconditionally. Newer versions wait until it
            // is valid.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2) {
                mediaPlayer.setDisplay(surfaceHolder);
            } else {
                if (surfaceHolder.getSurface().isValid()) {
                    mediaPlayer.setDisplay(surfaceHolder);
                } else {
                    attachDisplayLater(this.mediaPlayer, surfaceHolder);
                }
            }
            if (createSurface) {
                if (LayoutDefaults.useTestMedia) {
                    // The position is read before the state changes, because getPosition() returns
                    // 0 in UNLOADED.
                    long aPosition = getPosition();
                    // UNLOADED keeps openVideo() from returning early for the same video.
                    state = UNLOADED;
                    // reload the same video at the current position
                    openVideo(this.currentVideo, false, aPosition);
                } else {
                    // reload the stream picked by the quality settings
                    openStream(null, true);
                }
            }
        }
    }

    public synchronized void seekPosition(long position) {
        if (mediaPlayer == null) {
            // the video is not yet prepared
            return;
        }

        // seeking is allowed if the video has been initialized only
        if ((state == READY) || (state == PLAYING) || (state == PAUSED)
                || (state == SEEKING) || (state == BUFFERING)) {
            // Starting a paused player and switching to PAUSE_WHEN_READY makes onSeekComplete()
            // pause it again once the seek finishes.
            if (state == PAUSED) {
                mediaPlayer.start();
                nextState = PAUSE_WHEN_READY;
            }
            state = SEEKING;
            // The position is in milliseconds, truncated to int. Values over 2,147,483,647 ms
            // (about 24.8 days) wrap.
            mediaPlayer.seekTo((int) position);
            // Each call is matched by one completion in onSeekComplete().
            seekCount++;
            callback.onSeekStateChanged(nextState);
        }
    }

    /*
     * Binds the video to a surface.
     */
    public synchronized void setDisplay(SurfaceHolder surface) {
        // A null surface is ignored. Detaching goes through onSurfaceDestroyed().
        if (surface != null) {
            if (!surfaceDirty) {
                surfaceDirty = true;
            }
            // remember the most recent surface so its destruction can be detected
            pendingSurface = surface;
            // A new surface with a bound player triggers a reload on SDK 13 or lower; see
            // updateDisplay().
            surfaceHolder = surface;
            updateDisplay();
        }
    }

    /*
     * Initializes the mediaPlayer with a given video.
     * The video info and the thumbnail are loaded on the player thread.
     */
    public synchronized void openVideo(Video video, boolean byUser, long startPosition) {
        // Reloads the same video only in ERROR, UNLOADED, IDLE or BUFFERING.
        if ((this.currentVideo != null) && (this.currentVideo.equals(video))) {
            // the same video is already loaded
            if ((state == PLAYING) || (state == LOADING) || (state == PREPARING)
                    || (state == READY) || (state == SEEKING) || (state == PAUSED)) {
                // no action needed
                return;
            }
        }
        // A new media player is always created if video is changed
        // and it is never re-used.
        sessionToken = System.nanoTime();
        // The token changes before release, so work already posted for the old video is dropped.
        releasePlayer();
        this.startPosition = startPosition;
        streams = null;
        // An empty list with a null resolution clears the stream choices.
        callback.onStreamsLoaded(new ArrayList(), null);
        state = LOADING;
        nextState = PLAY_WHEN_READY;
        seekCount = 0;
        currentVideo = video;
        callback.onLoadingStateChanged(nextState);
        if (byUser) {
            // byUser clears onHold. Otherwise a set onHold holds the load back: the state becomes
            // UNLOADED, no player is created, and togglePlayback() loads it later. No completion is
            // reported, so the held video is not skipped.
            onHold = false;
        } else {
            if (onHold) {
                // do not load the video
                state = UNLOADED;
                return;
            }
        }
        // A new player for each load. needsReset lets the first updateDisplay() bind the surface
        // without a reload.
        mediaPlayer = new MediaPlayer();
        needsReset = true;
        bufferPercent = 0;
        // prepare the video
        long aToken = sessionToken;
        Video aVideo = currentVideo;
        // Both tasks run in order on the player thread and check the token they were posted with.
        playerHandler.post(new ResolveStreamRunnable(this, aToken, aVideo));
        playerHandler.post(new LoadThumbnailRunnable(this, aToken, aVideo));
    }

    /*
     * Opens a YouTube video Url.
     */
    public synchronized void openUrl(String link) {
        // Resets the same way as openVideo(), but creates no media player. LoadVideoRunnable only
        // delivers the Video to the callback.
        sessionToken = System.nanoTime();
        releasePlayer();
        startPosition = 0;
        streams = null;
        callback.onStreamsLoaded(new ArrayList(), null);
        state = LOADING;
        nextState = PLAY_WHEN_READY;
        seekCount = 0;
        currentVideo = null;
        callback.onLoadingStateChanged(nextState);
        long aToken = sessionToken;
        playerHandler.post(new LoadVideoRunnable(this, aToken, link));
    }

    /*
     * Plays the current video in the given resolution, or in the one
     * picked by the quality settings if auto is set.
     */
    public synchronized void openStream(String resolution, boolean auto) {
        // Needs streams from a completed stream lookup. With the static test video they stay null
        // and this returns.
        if (this.streams == null) {
            // the streams are not yet loaded
            return;
        }
        // The position is read after the token changes but before the state changes, because
        // getPosition() returns 0 in LOADING.
        sessionToken = System.nanoTime();
        // continue from the current position
        startPosition = getPosition();
        releasePlayer();
        state = LOADING;
        nextState = PLAY_WHEN_READY;
        seekCount = 0;
        callback.onLoadingStateChanged(nextState);
        mediaPlayer = new MediaPlayer();
        forceReload = false;
        bufferPercent = 0;
        needsReset = true;
        VideoStream stream;
        // auto uses the cached or per-network resolution; otherwise the given one.
        if (auto) {
            stream = resolveStream(currentVideo.videoId, streams);
        } else {
            stream = findStreamByUrl(resolution);
        }
        if (stream != null) {
            // remember the selected resolution for this video
            if (!auto) {
                // The cache is emptied once it passes 200 entries. Example: 201 entries are
                // cleared, then this put leaves 1.
                if (urlCache.size() > 200) {
                    urlCache.clear();
                }
                urlCache.put(currentVideo.videoId, resolution);
            }
            // Posted even from the main thread, so prepareSource() runs on a later turn of the
            // loop.
            prepareLater(stream.getSignedUrl(), sessionToken);
            callback.onStreamsLoaded(listResolutions(streams), stream.getResolution());
        } else {
            callback.onPlayerError(-1, resources.getString(StringIds.no_video_found));
        }
    }

    /*
     * Stops the media player and releases all player resources.
     */
    synchronized public void stop(boolean notify) {
        // The new token invalidates all pending tasks and listeners. notify false stops without
        // telling the callback.
        sessionToken = System.nanoTime();
        state = UNLOADED;
        if (notify) {
            callback.onStopped();
        }
        releasePlayer();
    }

    /*
     * Called by the platform if an error occurs. Reports the error
     * to the callback and always returns 'true'.
     */
    public synchronized boolean onError(MediaPlayer mp, int what, int extra,
                                        long session) {
        // Always returns true, so MediaPlayer does not also call its completion listener.
        if (session != sessionToken) {
            // stop callback for unloaded video
            return true;
        }
        // set state
        state = ERROR;
        String message = "";
        // An unmatched what, such as the -1 from prepareSource(), leaves the message empty.
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK: {
                message = resources
                        .getString(StringIds.medi_not_valid);
                break;
            }
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED: {
                message = resources.getString(StringIds.media_server_died);
                break;
            }
            case MediaPlayer.MEDIA_ERROR_UNKNOWN: {
                message = resources.getString(StringIds.media_unknown_error);
                break;
            }
            default: {
                break;
            }
        }

        // A known extra code replaces the message with fixed text. For IO, what is replaced as
        // well.
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO: {
                message = "MEDIA ERROR IO";
                what = MediaPlayer.MEDIA_ERROR_IO;
                break;
            }
            case MediaPlayer.MEDIA_ERROR_MALFORMED: {
                message = "MEDIA ERROR MALFORMED";
                break;
            }
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT: {
                message = "MEDIA ERROR TIMEOUT";
                break;
            }
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED: {
                message = "MEDIA ERROR UNSUPPORTED";
                break;
            }
            default: {
                break;
            }
        }
        // show the error to the user
        callback.onPlayerError(what, message);
        return true;
    }

    /**
     * Like pickVideo(), but moves to the previous video unless shuffling.
     */
    public Video pickNeighbor(Playlist feed, boolean aShuffle) {
        if (feed == null) {
            return null;
        }
        Video anItem = null;
        if (aShuffle) {
            anItem = feed.randomVideo(this.currentVideo);
        } else {
            anItem = feed.previousVideo(this.currentVideo);
        }
        return anItem;
    }

    public synchronized void detachDisplay() {
        if (mediaPlayer == null) {
            return;
        }

        // skip the states in which the display is not detached
        if ((state == UNLOADED) || (state == LOADING) || (state == PREPARING)
                || (state == BUFFERING) || (state == SEEKING)) {
            // The display stays bound in these states.
            return;
        }

        // Failures while unbinding are only logged.
        try {
            mediaPlayer.setDisplay(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the most recently set surface counts. A stale holder is ignored.
     */
    public synchronized void onSurfaceDestroyed(SurfaceHolder holder) {
        // disregard destruction of old surfaces
        if ((pendingSurface == null) || (pendingSurface != holder)) {
            return;
        }
        // Cleared so that updateDisplay() does not rebind a destroyed surface.
        this.surfaceHolder = null;
        this.detachDisplay();
    }

    /**
     * Starts the player without changing state or notifying the callback.
     */
    public synchronized void restart() {
        if (mediaPlayer == null) {
            return;
        }
        // a stopped player or one in the error state is not started
        if ((state == UNLOADED) || (state == ERROR)) {
            return;
        }
        mediaPlayer.start();
    }

    /*
     * Toggles between playing and pausing the currently playing video.
     */
    public synchronized void togglePlayback() {
        // Clearing onHold first lets onPrepared() start the reloaded video.
        onHold = false;
        if (state == PLAYING) {
            pause();
        } else {
            restorePlayback();
        }
    }

    public synchronized void pause() {
        if (mediaPlayer == null) {
            // do nothing
            return;
        }
        // the player is not in the PLAYING state
        if (state != PLAYING) {
            return;
        }
        // call the MediaPlayer to do the pausing
        mediaPlayer.pause();
        // The state changes only after the media player has paused.
        state = PAUSED;
        callback.onPaused();
    }

    public Video getCurrentVideo() {
        return currentVideo;
    }

    /**
     * READY counts as loading until playback starts.
     */
    public synchronized boolean isLoading() {
        return (state == LOADING) || (state == PREPARING) || (state == READY);
    }

    public synchronized boolean isPlaying() {
        return (state == PLAYING);
    }

    public synchronized boolean isError() {
        return (state == ERROR);
    }

    /**
     * These getters read state without the lock.
     */
    public boolean isPaused() {
        return (state == PAUSED);
    }

    public boolean isBuffering() {
        return (state == BUFFERING);
    }

    public boolean isSeeking() {
        return (state == SEEKING);
    }

    public synchronized int getNextState() {
        return nextState;
    }

    public synchronized long getDuration() {
        if (mediaPlayer == null) {
            return 0;
        }
        if ((state == SEEKING) || (state == PLAYING) || (state == READY)
                || (state == PAUSED) || (state == BUFFERING)) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public synchronized long getPosition() {
        if (mediaPlayer == null) {
            return 0;
        }
        if ((state == SEEKING) || (state == PLAYING) || (state == READY)
                || (state == PAUSED) || (state == BUFFERING)) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Paused, errored, stopped and never-opened players are inactive. Loading and buffering
     * players are active.
     */
    public boolean isActive() {
        return ((state != IDLE) && (state != UNLOADED) && (state != PAUSED) && (state != ERROR));
    }

    public synchronized void hold() {
        // With onHold set, prepared videos stay paused and openVideo() with byUser
        // false does not load.
        onHold = true;
        if (state == PLAYING) {
            pause();
        }
    }

    /**
     * Written by the buffering listener and by ReleasePlayerThread, without the lock.
     */
    public int getBufferPercent() {
        return this.bufferPercent;
    }

    public boolean isUsable() {
        return (state != IDLE) && (state != UNLOADED);
    }

    /**
     * PAUSED counts as idle here, unlike in isUsable().
     */
    public boolean isIdle() {
        return (state == IDLE) || (state == UNLOADED) || (state == PAUSED);
    }

}
