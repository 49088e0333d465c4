/*
 * Runs as a started and bound Android service that owns the video player, the saved playlists and
 * the foreground notification. Activities call its public methods through the binder. Player and
 * playlist events come back as broadcasts whose action is actionPrefix and whose "type" extra
 * names the event; each is sent by a small Runnable posted on handler. Stored playlists are loaded
 * on a pooled handler into playlistMap, written through savePlaylist, and merged with account
 * playlists from playlistManager when listed. onCreate must run first, because it sets the action
 * prefix and builds the player, settings, store and receivers that most methods use.
 */
package com.lantelor.superyoutube.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.lantelor.superyoutube.DrawableIds;
import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.activity.PlayerActivity;
import com.lantelor.superyoutube.adapter.HandlerPool;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.adapter2.ImageCache;
import com.lantelor.superyoutube.extractor.PlaylistDatabase;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.util.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayerService extends Service {

    /**
     * Static and null until onCreate sets it from UiUtils.getPackageAction. It is the Intent
     * action of the status broadcasts and the prefix of the notification button actions, so the
     * filter built in onCreate and the PendingIntents in showNotification match through it.
     */
    static String actionPrefix = null;

    /**
     * Registered and unregistered through getApplicationContext(), not the service itself. Both
     * calls must use that same context, or unregisterReceiver throws.
     */
    private BroadcastReceiver notificationReceiver;

    /**
     * Holds the play/pause, next, previous and close actions, each built in onCreate as
     * actionPrefix plus a suffix.
     */
    private IntentFilter notificationFilter;

    /**
     * Static, so readers need no service instance. Here it is set only by updateNetworkState, and
     * it is false when there is no active network.
     */
    public static boolean connected = false;

    /**
     * Static code set by updateNetworkState: 0 for no network or a network that is neither Wi-Fi
     * nor mobile, 1 for Wi-Fi, and 2 to 4 for groups of mobile subtypes.
     */
    public static int networkType = 0;

    public static View overlayView;

    public static WindowManager.LayoutParams overlayParams;

    /**
     * Created in onCreate. Most playback getters and commands delegate straight to it, so calling
     * them before onCreate throws a NullPointerException.
     */
    VideoPlayer playbackController;

    /**
     * When set, it becomes both the image in the custom view and the large icon. When null,
     * showNotification decodes the app icon again on each call. stopNotification resets it to
     * null.
     */
    Bitmap notificationIcon;

    private BroadcastReceiver connectivityReceiver;

    private PlaylistManager playlistManager;

    /**
     * Opened in onCreate and closed in onDestroy. savePlaylist writes to it and reads it back, and
     * loadPlaylists reads every record from it.
     */
    PlaylistDatabase playlistStore;

    AppSettings settings;

    /**
     * May hold a stored, account or temporary playlist. It is assigned on the loader and creation
     * threads as well as by callers, and playNext, playPrevious and prepareNext read it.
     */
    Playlist currentPlaylist;

    String selectedResolution;

    String errorMessage;

    /**
     * Created in onCreate as a full-mode lock but not acquired there. acquireWifiLock takes it
     * only while the player is active, and onDestroy releases it if it is still held.
     */
    private WifiManager.WifiLock wifiLock;

    int errorCount = 0;

    /**
     * Kept in 1..4 by cycleRepeatMode and stored through settings.setRepeatMode, so it survives
     * restarts.
     */
    int repeatMode = 1;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructed the service. Every post* method sends its broadcast task through it, while
     * runOnHandler uses the pool instead.
     */
    private Handler handler = new Handler();

    /**
     * A single binder for the whole life of the service; onBind returns this same object to every
     * client.
     */
    private final IBinder binder = new PlayerBinder(this);

    // all stored playlists
    final Map<String, Playlist> playlistMap = Collections.synchronizedMap(new LinkedHashMap<String, Playlist>());

    /**
     * Kind 2, built by setTemporaryPlaylist. It is never put in playlistMap or the store, and
     * getAllPlaylists lists it last.
     */
    private Playlist temporaryPlaylist = null;

    int videoWidth = 0;

    int videoHeight = 0;

    /**
     * getResolutions returns this list itself, so callers share it.
     */
    List resolutions = new ArrayList();

    /**
     * Passed to the VideoPlayer constructor in onCreate, so the player reports back to this
     * service through it.
     */
    private PlayerCallback playbackCallback = new PlayerServiceCallback(this);

    /**
     * Listens for call state from onCreate until onDestroy switches it to LISTEN_NONE. A ringing
     * or off-hook call puts the player on hold.
     */
    private PhoneStateListener phoneListener = new PhoneCallListener(this);

    /**
     * The isHeld check matters because a WifiLock is reference counted by default, so a second
     * acquire would need a second release. The lock is also not taken while the player is
     * inactive.
     */
    final void acquireWifiLock() {
        if (wifiLock != null && !wifiLock.isHeld() && isPlayerActive()) {
            wifiLock.acquire();
        }
    }

    // refresh playlists in background
    private void scheduleRefreshPlaylist() {
        // RefreshPlaylistTask only calls loadPlaylists, so the load runs on whichever pooled
        // handler HandlerPool hands out, not on handler.
        runOnHandler(new RefreshPlaylistTask(this));
    }

    /**
     * Reads every stored record (numeric id mapped to JSON), parses each into playlistMap and
     * picks the current playlist. If no playlist was current, the first record parsed becomes
     * current, and any record whose id equals the default saved in settings replaces it. For
     * example, records A, B and C with B saved as the default end with B current. If nothing is
     * stored and nothing is current, a local playlist titled "playlist" is inserted and made both
     * current and the default.
     */
    final void loadPlaylists() {
        Map playlists = playlistStore.getAllPlaylistItems();
        AppSettings settings = AppSettings.getInstance(getApplicationContext());
        String lastUsed = settings.getDefaultPlaylist();
        for (Iterator i$ = playlists.keySet().iterator(); i$.hasNext(); ) {
            Integer nid = (Integer) i$.next();
            String json = (String) playlists.get(nid);
            Playlist playlist = new Playlist();
            playlist.fromJsonString(json);
            // numericId comes from the store's key and is set after parsing, so it is the row id
            // whatever the JSON holds.
            playlist.numericId = nid.intValue();
            if (currentPlaylist == null) {
                currentPlaylist = playlist;
            }
            if (playlist.getId().equals(lastUsed)) {
                currentPlaylist = playlist;
            }
            // Keyed by getId(). If two records share an id, only the later one stays in the map,
            // although both stay in the store.
            playlistMap.put(playlist.getId(), playlist);
        }
        if (currentPlaylist == null) {
            Playlist playlist = new Playlist();
            playlist.kind = Playlist.KIND_LOCAL;
            playlist.title = "playlist";
            savePlaylist(playlist, true);
            setCurrentPlaylist(playlist);
        }
        // Posted even when nothing changed, so listeners refresh once after every load.
        postPlaylistChanged();
    }

    /**
     * Sets connected and networkType from the active network. getType 1 is
     * ConnectivityManager.TYPE_WIFI and 0 is TYPE_MOBILE. Mobile subtypes are grouped, so LTE
     * gives 2, UMTS gives 3 and EDGE gives 4. No active network gives 0 and false; any other
     * network type gives 0 with that network's own connected state.
     */
    final void updateNetworkState() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            networkType = 0;
            connected = false;
        } else if (networkInfo.getType() == 1) {
            networkType = 1;
            connected = networkInfo.isConnected();
        } else if (networkInfo.getType() == 0) {
            connected = networkInfo.isConnected();
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkType = 4;
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    networkType = 3;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    networkType = 2;
                    break;
                // A subtype not listed above keeps whatever networkType held before, for example 1
                // left over from an earlier Wi-Fi connection.
                default:
                    break;
            }
        } else {
            networkType = 0;
            connected = networkInfo.isConnected();
        }
    }

    /**
     * stopForeground(true) also removes the notification. Clearing the icon makes the next
     * showNotification fall back to the app icon.
     */
    final void stopNotification() {
        stopForeground(true);
        notificationIcon = null;
    }

    /**
     * Writes a playlist and then reads it back, so the object and playlistMap hold exactly what
     * the store returns. A new record takes the id that insertPlaylistItem returns, for example 7,
     * as its numericId; an update reuses the existing numericId. The method is synchronized on the
     * service, the same lock as updateVideo, so saves from different threads run one at a time.
     * Any Throwable is printed and swallowed, and a null read leaves the map unchanged; neither
     * case is reported to the caller.
     */
    private synchronized void savePlaylist(Playlist pv, boolean isNew) {
        try {
            int newID = -1;
            if (isNew) {
                newID = playlistStore.insertPlaylistItem(pv.toJsonString());
            } else {
                newID = pv.numericId;
                playlistStore.updatePlaylistItem(pv.numericId, pv.toJsonString());
            }
            String json = playlistStore.getPlaylistItem(newID);
            if (json != null) {
                // Parsing the stored JSON back replaces the object's fields with the stored copy
                // before the map entry is refreshed.
                pv.fromJsonString(json);
                pv.numericId = newID;
                playlistMap.put(pv.getId(), pv);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A null video does nothing. State 4 shows the pause icon. State 1 shows pause only while
     * getNextState() is PLAY_WHEN_READY. Every other state shows play. The status text is set
     * only for 4, 5, 1, 7 and 8, and is empty otherwise.
     */
    private void showNotification(Video video, int state) {
        if (video != null) {
            int layoutId = LayoutIds.super_notification;
            RemoteViews item_remote = new RemoteViews(getPackageName(), layoutId);
            Resources res = getResources();
            // Falls back to decoding the app icon when no custom icon has been set.
            Bitmap bitmap = notificationIcon;
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(res, DrawableIds.icon);
            }
            String actionPlayPause = actionPrefix + ".notification_play_pause";
            item_remote.setImageViewBitmap(ViewIds.nf_img, bitmap);
            item_remote.setTextViewText(ViewIds.nf_title, video.title);
            Intent intent0 = new Intent(actionPlayPause);
            intent0.putExtra("type", ".notification_play_pause");
            // All button PendingIntents use request code 0 but have different actions, so they
            // stay distinct. FLAG_CANCEL_CURRENT replaces any earlier one with these extras.
            PendingIntent pendingIntent0 = PendingIntent.getBroadcast(this, 0, intent0,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            item_remote.setOnClickPendingIntent(ViewIds.nf_play, pendingIntent0);
            Intent intent1 = new Intent(actionPrefix + ".notification_next");
            intent1.putExtra("type", ".notification_next");
            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(this, 0, intent1,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            item_remote.setOnClickPendingIntent(ViewIds.nf_next, pendingIntent1);
            Intent intent2 = new Intent(actionPrefix + ".notification_close");
            intent2.putExtra("type", ".notification_close");
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(this, 0, intent2,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            item_remote.setOnClickPendingIntent(ViewIds.nf_close, pendingIntent2);
            // Stays empty for states that have no status string, which also leaves the content
            // info blank.
            String status = "";
            if (state == 4) {
                item_remote.setImageViewResource(ViewIds.nf_play,
                        DrawableIds.s_player_pause_normal);
            } else if (state == 1) {
                if (getNextState() == VideoPlayer.PLAY_WHEN_READY) {
                    item_remote.setImageViewResource(ViewIds.nf_play,
                            DrawableIds.s_player_pause_normal);
                } else {
                    item_remote.setImageViewResource(ViewIds.nf_play,
                            DrawableIds.s_player_play_normal);
                }
            } else {
                item_remote.setImageViewResource(ViewIds.nf_play,
                        DrawableIds.s_player_play_normal);
            }
            if (state == 4) {
                status = res.getString(StringIds.playing);
            } else if (state == 5) {
                status = res.getString(StringIds.paused);
            } else if (state == 1) {
                status = res.getString(StringIds.loading);
            } else if (state == 7) {
                status = res.getString(StringIds.error);
            } else if (state == 8) {
                status = res.getString(StringIds.finish);
            }
            item_remote.setTextViewText(ViewIds.nf_status, status);
            // The custom RemoteViews supply the visible layout, and the same status string fills
            // the content info.
            Notification notify = new NotificationCompat.Builder(this)
                    .setContent(item_remote)
                    .setLargeIcon(bitmap)
                    .setSmallIcon(DrawableIds.icon)
                    .setContentInfo(status)
                    .setWhen(0L)
                    .setContentTitle(video.title)
                    .setAutoCancel(false)
                    .getNotification();

            // FLAG_NO_CLEAR stops the notification from being removed by clear-all, on top of the
            // foreground state.
            notify.flags = notify.flags | Notification.FLAG_NO_CLEAR;
            Intent intent = new Intent(this, PlayerActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service
            // context, not from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notify.contentIntent = pendingIntent;
            int notificationID = ViewIds.notification_id;
            // A fixed notification id makes each call replace the same notification while keeping
            // the service in the foreground.
            startForeground(notificationID, notify);
        }
    }

    /**
     * Package-level bridge to the private savePlaylist, used by CreatePlaylistTask and
     * SavePlaylistTask.
     */
    static void callSavePlaylist(PlayerService service, Playlist playlist, boolean isNew) {
        service.savePlaylist(playlist, isNew);
    }

    /**
     * Package-level bridge to the private showNotification.
     */
    static void callShowNotification(PlayerService service, Video video, int state) {
        service.showNotification(video, state);
    }

    /**
     * Starts a new thread on each call, so renamePlaylist and the move methods return before the
     * task runs.
     */
    private void saveInBackground(Playlist playlist) {
        Thread thread = new Thread(new SavePlaylistAndNotifyTask(this, playlist));
        thread.start();
    }

    /**
     * Besides setting the field, records the id as the default playlist in settings, which
     * loadPlaylists selects on the next load. setTemporaryPlaylist and selectFirstPlaylist set
     * only the field.
     */
    private void setCurrentPlaylist(Playlist playlist) {
        currentPlaylist = playlist;
        AppSettings settings = AppSettings.getInstance(getApplicationContext());
        settings.setDefaultPlaylist(playlist.getId());
    }

    /**
     * Adds the video to the current playlist only when that playlist is local and auto-save is on.
     * If addVideo reports a change, a playlist broadcast is posted and the playlist is saved on a
     * pooled handler. A null current playlist does nothing.
     */
    private void prepareNext(Video vi) {
        Playlist playlist = currentPlaylist;
        if (playlist == null) {
            return;
        }
        if (playlist.kind == Playlist.KIND_LOCAL && settings.isAutoSaveLocal()) {
            if (playlist.addVideo(vi)) {
                postPlaylistChanged();
                SavePlaylistTask task = new SavePlaylistTask(this, playlist);
                runOnHandler(task);
            }
        }
    }

    /**
     * Search order is the stored map, then account playlists, then favorites, then watch later;
     * the first playlist whose id matches wins.
     */
    private Playlist findPlaylist(String playlistId) {
        Playlist playlist = (Playlist) playlistMap.get(playlistId);
        if (playlist == null) {
            Iterator i$ = playlistManager.getPlaylists().iterator();
            // The loop stops at the first account playlist whose id matches. An empty or exhausted
            // list falls through to the favorites and watch-later checks, and the result is null
            // if neither matches.
            do {
                if (!i$.hasNext()) {
                    playlist = playlistManager.getFavoritesList();
                    if (playlist == null || !playlist.getId().equals(playlistId)) {
                        playlist = playlistManager.getWatchLaterList();
                        if (playlist == null || !playlist.getId().equals(playlistId)) {
                            playlist = null;
                        }
                    }
                    break;
                }
                playlist = (Playlist) i$.next();
            } while (!playlist.getId().equals(playlistId));
        }
        return playlist;
    }

    public boolean isPlayerActive() {
        return playbackController.isActive();
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * Like every post* method, wraps the event in a task posted on handler, so the broadcast goes
     * out later on that handler's thread, in posting order.
     */
    public void postRightMenu() {
        RightMenuBroadcastTask task = new RightMenuBroadcastTask(this);
        handler.post(task);
    }

    public void postPlaybackStart() {
        PlayBroadcastTask runnable = new PlayBroadcastTask(this);
        handler.post(runnable);
    }

    public void postPlaybackPause() {
        PauseBroadcastTask runnable = new PauseBroadcastTask(this);
        handler.post(runnable);
    }

    public void postStop() {
        StopBroadcastTask runnable = new StopBroadcastTask(this);
        handler.post(runnable);
    }

    public void postPlaylistChanged() {
        PlaylistBroadcastTask runnable = new PlaylistBroadcastTask(this);
        handler.post(runnable);
    }

    public void postSubscriptionChanged() {
        SubscriptionBroadcastTask runnable = new SubscriptionBroadcastTask(this);
        handler.post(runnable);
    }

    public void postLogin() {
        LoginBroadcastTask runnable = new LoginBroadcastTask(this);
        handler.post(runnable);
    }

    public void postResolutionChanged() {
        ResolutionBroadcastTask runnable = new ResolutionBroadcastTask(this);
        handler.post(runnable);
    }

    public String getSelectedResolution() {
        return selectedResolution;
    }

    public List getResolutions() {
        return resolutions;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Posts one CacheCleanupTask on a pooled handler to run after 15 minutes (900,000 ms).
     * onCreate calls this once per service creation.
     */
    public void scheduleCacheCleanup() {
        Handler backgroundHandler = HandlerPool.getInstance().nextHandler();
        CacheCleanupTask task = new CacheCleanupTask(this);
        backgroundHandler.postDelayed(task, DateUtils.MINUTE_IN_MILLIS * 15L);
    }

    /**
     * Releasing a reference-counted WifiLock that is not held throws, so isHeld guards the call. A
     * null lock before onCreate is ignored.
     */
    public void releaseWifiLock() {
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    public void postLoading(int nextState) {
        LoadingBroadcastTask runnable = new LoadingBroadcastTask(this, nextState);
        handler.post(runnable);
    }

    public void postPrepared(int width, int height) {
        PreparedRunnable runnable = new PreparedRunnable(this, width, height);
        handler.post(runnable);
    }

    public void seekTo(long millis) {
        playbackController.seekPosition(millis);
    }

    public void setSurface(SurfaceHolder sh) {
        playbackController.setDisplay(sh);
    }

    /**
     * Null and unknown playlists are ignored. The map entry is removed at once so listings drop it
     * immediately, while the store deletion runs in RemovePlaylistTask on a new thread.
     */
    public void removePlaylist(Playlist playlist) {
        if (playlist == null) {
            return;
        }
        Map playlistItems = playlistMap;
        boolean contains = playlistItems.containsKey(playlist.getId());
        if (contains) {
            playlistItems.remove(playlist.getId());
            Thread thread = new Thread(new RemovePlaylistTask(this, playlist));
            thread.start();
        }
    }

    /**
     * The title changes on the caller's object at once; the save happens later on another thread.
     */
    public void renamePlaylist(Playlist playlist, String name) {
        playlist.title = name;
        saveInBackground(playlist);
    }

    /**
     * Swaps the video with the one before it in the playlist's own list, then saves in the
     * background. For example, moving C in [A, B, C] gives [A, C, B]. Index 0 (already first) or
     * -1 (not in the list) changes nothing.
     */
    public void moveVideoUp(Playlist playlist, Video video) {
        if (playlist == null) {
            return;
        }
        List items = playlist.getVideos();
        int index = items.indexOf(video);
        if (index > 0 && index < items.size()) {
            Video prev = (Video) items.get(index - 1);
            items.set(index - 1, video);
            items.set(index, prev);
            saveInBackground(playlist);
        }
    }

    /**
     * Null is ignored. The removal itself runs in RemoveVideoTask on a pooled handler.
     */
    public void removeVideo(Video video) {
        if (video == null) {
            return;
        }
        RemoveVideoTask runnable = new RemoveVideoTask(this, video);
        runOnHandler(runnable);
    }

    /**
     * prepareNext runs first, so the video can be added to a local current playlist before the
     * player opens it from position 0.
     */
    public void play(Video video, boolean byUser) {
        prepareNext(video);
        playbackController.openVideo(video, byUser, 0L);
    }

    /**
     * resolution must not be null. Asking for the resolution already in use does nothing.
     */
    public void selectResolution(String resolution) {
        if (resolution.equals(selectedResolution)) {
            return;
        }
        playbackController.openStream(resolution, false);
    }

    /**
     * Reuses the temporary playlist while the id matches its stringId, so a repeated call
     * broadcasts nothing; a new id replaces it and posts one playlist change. Either way the
     * playlist becomes current but is not saved as the default. id must not be null.
     */
    public void setTemporaryPlaylist(String id, String title) {
        Playlist temp = temporaryPlaylist;
        if (temp == null || !id.equals(temp.stringId)) {
            Playlist pl = new Playlist();
            pl.stringId = id;
            pl.title = title;
            pl.kind = 2;
            temporaryPlaylist = pl;
            postPlaylistChanged();
        }
        currentPlaylist = temporaryPlaylist;
    }

    /**
     * Reads the repeat mode from settings, which cycleRepeatMode keeps equal to repeatMode; mode 4
     * is passed to pickVideo as true. If pickVideo returns null, playback is left as it is.
     */
    public void playNext(boolean byUser) {
        VideoPlayer player = playbackController;
        Video video = player.pickVideo(currentPlaylist, settings.getRepeatMode() == 4);
        if (video != null) {
            play(video, byUser);
        }
    }

    public Video getCurrentVideo() {
        return playbackController.getCurrentVideo();
    }

    public void openUrl(String url) {
        playbackController.openUrl(url);
    }

    public void clearSurface(SurfaceHolder sh) {
        playbackController.onSurfaceDestroyed(sh);
    }

    public void postFinish(boolean isInError) {
        FinishBroadcastTask runnable = new FinishBroadcastTask(this, isInError);
        handler.post(runnable);
    }

    /**
     * Unlike setTemporaryPlaylist, this also saves the id as the default in settings before
     * broadcasting.
     */
    public void updatePlaylist(Playlist playlist) {
        setCurrentPlaylist(playlist);
        postPlaylistChanged();
    }

    /**
     * Mirror of moveVideoUp. For example, moving A in [A, B, C] gives [B, A, C]. The last video,
     * or one not in the list, changes nothing.
     */
    public void moveVideoDown(Playlist playlist, Video video) {
        if (playlist == null) {
            return;
        }
        List items = playlist.getVideos();
        int index = items.indexOf(video);
        if (index >= 0) {
            int lastIndex = items.size() - 1;
            if (index < lastIndex) {
                Video next = (Video) items.get(index + 1);
                items.set(index + 1, video);
                items.set(index, next);
                saveInBackground(playlist);
            }
        }
    }

    public void postBuffering(int nextState) {
        BufferingBroadcastTask bufferingChangedTask = new BufferingBroadcastTask(this, nextState);
        handler.post(bufferingChangedTask);
    }

    public void postVideoSizeChanged(int width, int height) {
        VideoSizeRunnable changeRunnable = new VideoSizeRunnable(this, width, height);
        handler.post(changeRunnable);
    }

    /**
     * Makes the video's own playlist current (and the default) when findPlaylist finds it, then
     * always plays the video with byUser true.
     */
    public void playSavedVideo(Video video) {
        Playlist playlist = findPlaylist(video.playlistId);
        if (playlist != null) {
            updatePlaylist(playlist);
        }
        play(video, true);
    }

    public Playlist getCurrentPlaylist() {
        return currentPlaylist;
    }

    public void postSeeking(int nextState) {
        SeekingRunnable runnable = new SeekingRunnable(this, nextState);
        handler.post(runnable);
    }

    /**
     * Finds only stored playlists, looked up in playlistMap by the video's playlistId, and
     * rewrites the whole playlist record. Java monitors are reentrant, so the nested synchronized
     * savePlaylist call does not block.
     */
    public synchronized void updateVideo(Video video) {
        Playlist playlist = (Playlist) playlistMap.get(video.playlistId);
        if (playlist != null) {
            savePlaylist(playlist, false);
        }
        return;
    }

    public void postBind(String tag) {
        BindBroadcastTask runnable = new BindBroadcastTask(this, tag);
        handler.post(runnable);
    }

    /**
     * Returns before the new playlist has an id. Making it current and posting the broadcast both
     * happen on the new thread.
     */
    public void createPlaylist(boolean setCurrent) {
        Thread thread = new Thread(new CreatePlaylistTask(this, setCurrent));
        thread.start();
    }

    public String getString2(int id) {
        Resources res = getResources();
        return res.getString(id);
    }

    /**
     * Builds a new list on each call, in this order: stored playlists in insertion order; then,
     * only when logged in, account playlists, watch later and favorites; and last the temporary
     * playlist. The extra 30 only sets the initial capacity.
     */
    public List getAllPlaylists() {
        List channels = new ArrayList(playlistMap.size() + 30);
        // Iterating a synchronizedMap requires holding its lock by hand; otherwise a concurrent
        // put or remove can throw ConcurrentModificationException.
        synchronized (playlistMap) {
            for (Iterator i$ = playlistMap.keySet().iterator(); i$.hasNext(); ) {
                String id = (String) i$.next();
                channels.add(playlistMap.get(id));
            }
        }
        if (playlistManager.isLoggedIn()) {
            channels.addAll(playlistManager.getPlaylists());
            Playlist wl = playlistManager.getWatchLaterList();
            if (wl != null) {
                channels.add(wl);
            }
            Playlist fav = playlistManager.getFavoritesList();
            if (fav != null) {
                channels.add(fav);
            }
        }
        if (temporaryPlaylist != null) {
            channels.add(temporaryPlaylist);
        }
        return channels;
    }

    public void postError(String message) {
        ErrorBroadcastTask runnable = new ErrorBroadcastTask(this, message);
        handler.post(runnable);
    }

    /**
     * The same locked copy as getAllPlaylists, but with stored playlists only.
     */
    public List getSavedPlaylists() {
        List channels = new ArrayList(playlistMap.size() + 30);
        synchronized (playlistMap) {
            for (Iterator i$ = playlistMap.keySet().iterator(); i$.hasNext(); ) {
                String id = (String) i$.next();
                channels.add(playlistMap.get(id));
            }
        }
        return channels;
    }

    public void postNavigate(String tag) {
        NavBroadcastTask runnable = new NavBroadcastTask(this, tag);
        handler.post(runnable);
    }

    /**
     * Uses the same repeat-mode rule as playNext, but goes through pickNeighbor and always marks
     * the play as by the user.
     */
    public void playPrevious() {
        VideoPlayer player = playbackController;
        Video video = player.pickNeighbor(currentPlaylist, settings.getRepeatMode() == 4);
        if (video != null) {
            play(video, true);
        }
    }

    public void togglePlayback() {
        playbackController.togglePlayback();
    }

    public int getNextState() {
        return playbackController.getNextState();
    }

    public long getDuration() {
        return playbackController.getDuration();
    }

    public boolean isSeeking() {
        return playbackController.isSeeking();
    }

    public long getPosition() {
        return playbackController.getPosition();
    }

    /**
     * Steps through 1, 2, 3, 4 and back to 1. For example, at 4 the sum is 5, which resets to 1.
     * Each step is written to settings so onCreate can restore it.
     */
    public int cycleRepeatMode() {
        int nr = repeatMode + 1;
        repeatMode = nr;
        if (repeatMode > 4) repeatMode = 1;
        settings.setRepeatMode(repeatMode);
        return repeatMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public PlaylistManager getPlaylistManager() {
        return playlistManager;
    }

    /**
     * currentPlaylist must not be null. When its kind is not 0, it switches to the first stored
     * playlist in insertion order, or stays as it is if none are stored; the choice is not saved
     * as the default. The broadcast is posted either way.
     */
    public void selectFirstPlaylist() {
        if (currentPlaylist.kind != 0) {
            Iterator i$ = playlistMap.keySet().iterator();
            if (i$.hasNext()) {
                String id = (String) i$.next();
                currentPlaylist = (Playlist) playlistMap.get(id);
            }
        }
        postPlaylistChanged();
    }

    /**
     * Posts to whichever handler HandlerPool.nextHandler returns, not to handler.
     */
    public void runOnHandler(Runnable action) {
        Handler handler = HandlerPool.getInstance().nextHandler();
        handler.post(action);
    }

    public int getBufferProgress() {
        return playbackController.getBufferPercent();
    }

    public boolean isPaused() {
        return playbackController.isPaused();
    }

    public boolean isVideoOpen() {
        return playbackController.isUsable();
    }

    /**
     * Stops the player before dropping the foreground notification.
     */
    public void stopAndNotify() {
        stopPlayback();
        stopNotification();
    }

    public void clearNotification() {
        stopNotification();
    }

    public boolean isPlaying() {
        return playbackController.isPlaying();
    }

    public boolean isLoading() {
        return playbackController.isLoading();
    }

    public boolean isError() {
        return playbackController.isError();
    }

    public boolean isBuffering() {
        return playbackController.isBuffering();
    }

    public void stopPlayback() {
        playbackController.stop(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Order matters here. actionPrefix feeds the notification filter, settings feeds the player
     * and the manager, and the store must exist before the refresh is posted, because
     * loadPlaylists reads it when the task runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        actionPrefix = UiUtils.getPackageAction(this);
        notificationFilter = new IntentFilter();
        notificationFilter.addAction(actionPrefix + ".notification_play_pause");
        notificationFilter.addAction(actionPrefix + ".notification_next");
        notificationFilter.addAction(actionPrefix + ".notification_previous");
        notificationFilter.addAction(actionPrefix + ".notification_close");
        notificationReceiver = new NotificationReceiver(this);
        getApplicationContext().registerReceiver(notificationReceiver, notificationFilter);
        settings = AppSettings.getInstance(this);
        playbackController = new VideoPlayer(playbackCallback, settings, this);
        playlistStore = new PlaylistDatabase(this);
        playlistManager = new PlaylistManager(this, settings, this);
        scheduleRefreshPlaylist(); // 加载播放列表
        connectivityReceiver = new StateChangeReceiver(this);
        IntentFilter broadcast = new IntentFilter();
        String action1 = "android.net.conn.CONNECTIVITY_CHANGE";
        broadcast.addAction(action1);
        // The connectivity receiver is registered on the service itself, unlike the notification
        // receiver.
        registerReceiver(connectivityReceiver, broadcast);
        // Restores the mode saved by cycleRepeatMode.
        repeatMode = settings.getRepeatMode();
        TelephonyManager phoneMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        int phoneEvents = PhoneStateListener.LISTEN_CALL_STATE;
        phoneMgr.listen(phoneListener, phoneEvents);
        WifiManager wifiMgr = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        wifiLock = wifiMgr.createWifiLock(WifiManager.WIFI_MODE_FULL, "SuperTubeWIFI");
        scheduleCacheCleanup();
    }

    /**
     * Undoes onCreate: unregisters both receivers in their own contexts, stops listening for
     * calls, closes the store, releases the Wi-Fi lock, clears the image cache, shuts down the
     * handler pool and removes the notification.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        if (notificationReceiver != null) {
            getApplicationContext().unregisterReceiver(notificationReceiver);
        }
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener,
                PhoneStateListener.LISTEN_NONE);
        if (playlistStore != null) {
            playlistStore.close();
        }
        releaseWifiLock();
        ImageCache cache = ImageCache.getInstance();
        cache.clear();
        HandlerPool.shutdown();
        stopNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // itself is not read.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called when clients bind again.
        return false;
    }

}
