/*
 * Owns the sign-in session and the signed-in user's data: playlists, two synthetic playlists and
 * subscriptions. Sign-in goes through a device Google account via AccountManager, or through a web
 * login whose code is exchanged for tokens. Both paths end in onSignedIn, which stores
 * credentials, loads the profile, playlists and subscriptions, sets state 2 and broadcasts through
 * the service. Every credential change goes through storeCredentials, which persists the session
 * to settings. Work runs on pool threads via post, and most state changes are synchronized on the
 * manager.
 */
package com.lantelor.superyoutube.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.activity.BaseActivity;
import com.lantelor.superyoutube.adapter.HandlerPool;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.error.ErrorResponseException;
import com.lantelor.superyoutube.error.NetworkException;
import com.lantelor.superyoutube.extractor.JsonUtils;
import com.lantelor.superyoutube.net.http.ApiClient;
import com.lantelor.superyoutube.model.AuthAccount;
import com.lantelor.superyoutube.model.AuthorInfo;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.PlaylistPage;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.view.WebLoginDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlaylistManager {

    PlayerService service;

    private AppSettings settings;

    /**
     * Profile of the signed-in user. Null means it has not been loaded for the current token, and
     * AuthTask uses that to decide whether to run the full sign-in.
     */
    AuthorInfo currentChannel;

    /**
     * Synchronized wrapper. reloadPlaylists also locks the list itself while swapping its
     * contents, and getPlaylists returns this same list.
     */
    private List<Playlist> playlists = Collections.synchronizedList(new ArrayList<Playlist>());

    private Playlist watchLaterList = null;

    private Playlist favoritesList = null;

    /**
     * Filled by LoadChannelListTask and edited in place by moveToTop and removeSubscription.
     */
    List<Channel> subscriptions = Collections.synchronizedList(new ArrayList<Channel>());

    /**
     * Set by AccountChoiceListener when the web login opens. LoginListener dismisses it and
     * reloads its page.
     */
    WebLoginDialog loginDialog;

    /**
     * Read from settings once in the constructor and changed in place after that. storeCredentials
     * writes it back.
     */
    AuthAccount session;

    private long lastUpdateTime = 0;

    Context context;

    Resources resources;
    
    public PlaylistManager(PlayerService service, AppSettings authSettings, Context context) {
        this.service = service;
        settings = authSettings;
        this.context = context;
        this.resources = context.getResources();
        this.session = authSettings.getAccount();
        // The first periodic refresh runs 300,000 ms (five minutes) after construction.
        // PeriodicRefreshTask reschedules itself after that.
        postDelayed(refreshTask, 5 * 60 * 1000);
    }

    /**
     * Only acts when both a token and an account name are stored. It drops the cached token from
     * AccountManager and requests a fresh one; when the account is no longer on the device, the
     * callback hears that sign-in is needed.
     */
    void invalidateAndLogin(Activity activity, PlayerListener callback) {
        if (session.hasAuthToken() && session.hasAccountName()) {
            Account account = session.findAccount(activity);
            if (account == null) {
                callback.onError(new ErrorResponseException(resources.getString(StringIds.login_need)));
                return;
            }
            // The cached token must be dropped first; otherwise AccountManager would hand the same
            // rejected token back.
            AccountManager.get(activity).invalidateAuthToken(account.type, session.getAuthToken());
            requestAuthToken(account, activity, callback);
        }
    }

    void showAccountPicker(final BaseActivity activity, final PlayerListener callback) {
        AccountManager accountManager = AccountManager.get(activity);
        // Only "com.google" accounts are listed. Web login and add account are appended after
        // them, the order AccountChoiceListener relies on.
        final Account[] accounts = accountManager.getAccountsByType("com.google");
        final List<Account> accountsList = new ArrayList<Account>();
        final List<String> names = new ArrayList<String>();
        for (Account a : accounts) {
            accountsList.add(a);
            names.add(a.name);
        }
        names.add(activity.getResources().getString(StringIds.web_login));
        names.add(activity.getResources().getString(StringIds.add_account));
        int selected = -1;
        Account account;
        // An account is preselected only when the session is not a web login and a stored
        // account is found. Otherwise nothing is checked.
        if (session.isWebLogin() || (account = session.findAccount(activity)) == null) {
            selected = -1;
        } else {
            // indexOf returns the first entry with that name, or -1 if there is none, which leaves
            // nothing checked.
            selected = names.indexOf(account.name);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(StringIds.choose_account));
        builder.setSingleChoiceItems(
                names.toArray(new String[names.size()]),
                selected,
                new AccountChoiceListener(this, activity, names, callback, accountsList));
        builder.setOnCancelListener(new DialogCancelListener(this, callback));

        AlertDialog alertDialog = builder.show();
        // Stored on the activity so AccountChoiceListener can clear it on a tap.
        activity.setAlertDialog(alertDialog);
    }

    private void loadChannelList(final AuthorInfo channel, final String token) {
        post(new LoadChannelListTask(this, token, channel));
    }

    void post(Runnable task) {
        HandlerPool.getInstance().nextHandler().post(task);
    }

    void postDelayed(Runnable task, long delay) {
        HandlerPool.getInstance().nextHandler().postDelayed(task, delay);
    }

    // 0: logged out, 1: logging in, 2: logged in
    int state = 0;

    int pendingCount = 0;

    final Handler mainHandler = new Handler(Looper.getMainLooper());

    void loginWithCode(final String code, final PlayerListener callback) {
        // The logging-in state is stored and broadcast before the exchange is queued.
        setLoggingIn();
        post(new LoginTask(this, code, callback));
    }

    synchronized void refreshToken(boolean ignoreTime) {
        // Only web-login sessions with a refresh token are refreshed. Device-account tokens are
        // left to AccountManager.
        if (session.isWebLogin() && session.getRefreshToken() != null) {
            long time = session.getExpiryTime() - System.currentTimeMillis();
            // Refreshes when fewer than 480,000 ms (8 minutes) remain, or always when ignoreTime
            // is set. An expiry 5 minutes away refreshes now; one 10 minutes away waits for the
            // next five-minute tick.
            if (ignoreTime || time < 8 * 60 * 1000) {
                String result = null;
                try {
                    result = ApiClient.createForMode(2)
                            .refreshToken(session.getRefreshToken());
                    JsonUtils.applyToken(result, session);
                    // The refreshed token is stored with webLogin true and an empty account name.
                    storeCredentials(true, "", session.getAuthToken());
                } catch (NetworkException e) {
                    // A network failure leaves the session as it is, so a later tick can try
                    // again. Any other error logs out.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                    logout();
                }
            }
        }
    }

    /**
     * isRefresh true is the web-login path and stores an empty account name; otherwise the
     * session's account name is kept. Network calls run while the manager lock is held.
     */
    synchronized void onSignedIn(boolean isRefresh, String token, PlayerListener callback) {
        if (isRefresh) {
            storeCredentials(true, "", token);
        } else {
            storeCredentials(false, session.getAccountName(), token);
        }

        // A failure in getUserProfile or reloadPlaylists propagates to the caller before state
        // becomes 2, so the state is left unchanged. Subscriptions load later in a separate posted
        // task.
        currentChannel = YouTubeApi.getUserProfile(token);
        reloadPlaylists();
        loadChannelList(currentChannel, token);
        state = 2;
        service.postLogin();
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    Runnable refreshTask = new PeriodicRefreshTask(this);

    synchronized void storeCredentials(boolean webLogin, String accountName, String token) {
        // Only a null token clears currentChannel. An empty string, as used by the logging-in and
        // logged-out paths, does not.
        if (token == null) {
            currentChannel = null;
        }
        session.setWebLogin(webLogin);
        session.setAccountName(accountName);
        session.setAuthToken(token);
        // Persists the whole session, including refresh data set directly by other methods.
        settings.setAccount(session);
    }

    void startLogin(Activity activity) {
        refresh(false, new ActivityCallback(this, activity));
    }

    final synchronized void authorize(String code, final PlayerListener callback) {
        String result = null;
        try {
            result = ApiClient.createForMode(2).exchangeCode(code);
            // applyTokenJson fills the session's tokens, and onSignedIn(true) then stores them as
            // a web login.
            JsonUtils.applyTokenJson(result, session);
            onSignedIn(true, session.getAuthToken(), callback);
        } catch (Exception e) {
            callback.onError(e);
            // On any failure the listener gets the error first, then logout clears all state and
            // broadcasts.
            logout();
        }

    }

    private void reloadPlaylists() {
        List<Playlist> result = new ArrayList<Playlist>();
        boolean finished = false;
        int page = 1;
        int count = 50;
        int total;
        while (!finished) {
            PlaylistPage vl = YouTubeApi.getUserPlaylists(session.getAuthToken(), page, count);
            result.addAll(vl.items);
            total = Math.min(vl.totalResults, 600);
            page = vl.startIndex + count;
            // Same paging as the subscriptions: steps of 50 starting at 1, capped at 600 results,
            // so at most 12 requests.
            if (page > total) {
                finished = true;
            }

        }
        // Locking the manager makes the list swap and the synthetic playlists change together for
        // synchronized readers.
        synchronized (this) {
            // Swapped under the list's own lock too, so a screen iterating it sees the old list or
            // the new one.
            synchronized (playlists) {
                playlists.clear();
                playlists.addAll(result);
            }
            // fake channel
            watchLaterList = new Playlist();
            watchLaterList.kind = 3;
            // For a web login the stored account name is "", so the ids become "watch_later_" and
            // "favorite_".
            watchLaterList.stringId = "watch_later_" + session.getAccountName();
            watchLaterList.title = resources.getString(StringIds.menu_watch_later);
            favoritesList = new Playlist();
            favoritesList.kind = 4;
            favoritesList.stringId = "favorite_" + session.getAccountName();
            favoritesList.title = resources.getString(StringIds.menu_favorite);
        }
        // Called after the manager lock is released.
        service.selectFirstPlaylist();
    }

    private synchronized void setLoggingIn() {
        state = 1;
        // While logging in, webLogin is true with empty name and token.
        storeCredentials(true, "", "");
        service.postLogin();
    }

    final synchronized void setLoggedOut() {
        state = 0;
        // Unlike logout, this keeps playlists, subscriptions, refresh data and currentChannel; it
        // clears only credentials and state.
        storeCredentials(false, "", "");
        service.postLogin();
    }

    public int getState() {
        return state;
    }

    public synchronized Channel findSubscription(String id) {
        Channel channel = new Channel();
        // The probe's id gets a "UC" prefix, so id "abc" looks up "UCabc". indexOf matches it
        // through Channel.equals.
        channel.id = "UC" + id;
        int index = subscriptions.indexOf(channel);
        if (index != -1) {
            return subscriptions.get(index);
        }
        return null;
    }

    void getAuthToken(Activity activity, PlayerListener callback) {
        // A token kept from the failed run is dropped, so AccountManager hands out a new one.
        if (session.hasAuthToken()) {
            AccountManager.get(activity).invalidateAuthToken("com.google", session.getAuthToken());
        }
        // If findAccount returns null, requestAuthToken does nothing and the callback never hears
        // back.
        requestAuthToken(session.findAccount(activity), activity, callback);
    }

    public void requestAuthToken(final Account account, Activity activity,
            final PlayerListener callback) {
        if (account != null) {
            // Marks a device-account session with an empty token and broadcasts logging-in before
            // the request starts. An empty token does not clear currentChannel, hence the explicit
            // null.
            state = 1;
            storeCredentials(false, account.name, "");
            currentChannel = null;
            service.postLogin();
            AccountManager accountManager = AccountManager.get(activity);

            // Requests three YouTube scopes. Passing the activity lets AccountManager show any
            // consent screen itself, and the result arrives in AuthTokenCallback.
            accountManager.getAuthToken(account,
                    "oauth2:https://www.googleapis.com/auth/youtube https://www.googleapis.com/auth/youtube.readonly https://www.googleapis.com/auth/youtubepartner",
                    new Bundle(),
                    activity,
                    new AuthTokenCallback(this, activity, callback), null);
        }
    }

    public synchronized void login(Activity activity) {
        // With a known account name, the normal login flow runs. A named-less web-login
        // session refreshes its token first, on a pool thread.
        if (session.hasAccountName()) {
            // A session with neither an account name nor a web login does nothing.
            startLogin(activity);
        } else if (session.isWebLogin()) {
            // current account has no name, refresh first
            post(new RefreshAndLoginTask(this, activity));
        }
    }

    public synchronized void moveToTop(Channel channel) {
        subscriptions.remove(channel);
        subscriptions.add(0, channel);
    }

    public void refresh(PlayerListener callback) {
        refresh(false, callback);
    }

    public void refresh(boolean showUi, PlayerListener callback) {
        // onRequireLogin runs on the caller's thread before the task is posted. With
        // ActivityCallback, that sets state 1.
        callback.onRequireLogin();
        post(new AuthTask(this, false, showUi, callback));
    }

    public synchronized void removeSubscription(Channel channel) {
        subscriptions.remove(channel);
    }

    public void refreshUi(PlayerListener callback) {
        callback.onRequireLogin();
        // showUi true makes AuthTask only open the picker, so the retry flag has no effect here.
        post(new AuthTask(this, true, false, callback));
    }

    public boolean isLoggedIn() {
        return state == 2;
    }

    public synchronized void logout() {
        currentChannel = null;
        state = 0;
        // Refresh data is reset on the session directly, and storeCredentials then persists it
        // along with the empty credentials.
        session.setRefreshToken("");
        session.setExpiryTime(0);
        session.setTokenType("");
        storeCredentials(false, "", "");
        playlists.clear();
        subscriptions.clear();
        watchLaterList = null;
        favoritesList = null;
        service.postLogin();
    }

    public String getAccountName() {
        return session.getAccountName();
    }

    public AuthorInfo getChannel() {
        return currentChannel;
    }

    /**
     * Returns the live synchronized list, not a copy; iterate it while holding its lock.
     */
    public List<Playlist> getPlaylists() {
        return playlists;
    }

    public Playlist getWatchLaterList() {
        return watchLaterList;
    }

    public Playlist getFavoritesList() {
        return favoritesList;
    }

    /**
     * Returns the live list; the method's lock covers only the return, not later use.
     */
    public synchronized List<Channel> getSubscriptions() {
        return subscriptions;
    }

}
