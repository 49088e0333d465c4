/*
 * Keeps app-wide user settings in memory, backed by the default SharedPreferences of the context
 * given on first use. load() runs in the constructor and fills the cached fields from preferences,
 * with a default for each absent key. The setters update their field and write the same key with
 * commit(), so reads come from fields while writes reach storage at once. The account has no
 * field: getAccount reads preferences on each call. Search history lives in a synchronized list,
 * newest first, saved as one joined string after every change.
 */
package com.lantelor.superyoutube.adapter2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lantelor.superyoutube.model.AuthAccount;
import com.lantelor.superyoutube.extractor.StringUtils;
import com.lantelor.superyoutube.util.UiUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AppSettings {
    private static AppSettings instance=null;
    private float brightness;
    private Context context;
    private String defaultPlaylist;
    private boolean autoFullScreen;
    private boolean autoSaveLocal;
    private boolean buyRated;
    private int orientation;
    private boolean popupInside;
    private float popupX;
    private float popupY;
    private int popupWidth;
    private int popupHeight;
    private SharedPreferences preferences;
    private int repeatMode;
    private int runCount;
    private int superTheme;
    private String region;
    private int wifiQuality;
    private int quality4g;
    private int quality3g;
    private int quality2g;
    private int videoBackAction;
    /**
     * Newest first and capped at 20 by addSearchHistory. Single calls lock the list itself, not
     * the AppSettings monitor, so code that iterates over getSearchHistory must synchronize on the
     * list.
     */
    private List searchHistory=Collections.synchronizedList(new LinkedList());


    private AppSettings(Context context) {
        this.context=context;
        this.preferences= PreferenceManager.getDefaultSharedPreferences(context);
        this.load();
    }

    /**
     * The first call creates the instance from its context; later calls return that instance and
     * ignore their argument.
     */
    public static synchronized AppSettings getInstance(Context context) {
        if(instance==null) {
            instance=new AppSettings(context);
        }

        return instance;
    }

    /**
     * Splits the stored string on "##" and appends each piece that is non-empty and not already in
     * the list. The list is not cleared first, so a repeated load only adds missing entries. With
     * nothing stored, the default "" splits into one empty piece, which is skipped. Example:
     * "cats##dogs" gives [cats, dogs].
     */
    private synchronized void loadSearchHistory() {
        String[] history=this.preferences.getString("search_history", "").split("##");
        int i=0;
        for(int len=history.length; i < len; ++i) {
            String his=history[i];
            if(his.length() > 0 && !this.searchHistory.contains(his)) {
                this.searchHistory.add(his);
            }
        }

    }

    /**
     * Writes the whole list under the key and separator that loadSearchHistory reads back;
     * commit() blocks until the write finishes.
     */
    private synchronized void saveSearchHistory() {
        String s= StringUtils.join(this.searchHistory, "##");
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putString("search_history", s);
        editor.commit();
    }

    /**
     * A stored 0 means no position was saved, so the caller's default is returned; a real position
     * of exactly 0 also falls back to the default. The other popup getters follow the same rule.
     */
    public float getPopupX(float defaultX) {
        return this.popupX!= 0.0f? this.popupX :defaultX;
    }

    public int getPopupWidth(int defaultWidth) {
        return this.popupWidth != 0?this.popupWidth:defaultWidth;
    }

    public String getDefaultPlaylist() {
        return this.defaultPlaylist;
    }

    /**
     * One editor and one commit save all four values together; passing 0 for any of them makes its
     * getter return the default again.
     */
    public void setPopup(float popupX, float popupY, int width, int height) {
        this.popupX=popupX;
        this.popupY=popupY;
        this.popupWidth=width;
        this.popupHeight=height;
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putFloat("popup_x", popupX);
        editor.putFloat("popup_y", popupY);
        editor.putInt("popup_width", width);
        editor.putInt("popup_height", height);
        editor.commit();
    }

    /**
     * Stores six account values under separate keys in one commit; account must not be null.
     */
    public void setAccount(AuthAccount account) {
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putString("account", account.getAccountName());
        editor.putString("token", account.getAuthToken());
        editor.putBoolean("isweblogin", account.isWebLogin());
        editor.putString("webTokenType", account.getTokenType());
        editor.putString("webRefreshToken", account.getRefreshToken());
        editor.putLong("webExpire", account.getExpiryTime());
        editor.commit();
    }

    public void setDefaultPlaylist(String id) {
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putString("DEFAULT_PLAYLIST", id);
        editor.commit();
        this.defaultPlaylist=id;
    }

    public float getPopupY(float defaultY) {
        return this.popupY!= 0?this.popupY :defaultY;
    }

    public int getWifiQuality() {
        return this.wifiQuality;
    }

    public int getPopupHeight(int defaultHeight) {
        return this.popupHeight!=0?this.popupHeight:defaultHeight;
    }

    /**
     * SharedPreferences treats a null string as a removal, so after the next load hasRegion is
     * false. Passing "" keeps hasRegion true while getRegion returns "".
     */
    public void setRegion(String region) {
        this.region=region;
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putString("region", region);
        editor.commit();
    }

    public int getQuality4g() {
        return this.quality4g;
    }

    public void setBrightness(float brightness) {
        this.brightness=brightness;
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putFloat("brightness", brightness);
        editor.commit();
    }

    public void setRepeatMode(int mode) {
        this.repeatMode=mode;
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putInt("repeat_mode", mode);
        editor.commit();
    }

    /**
     * Trims the text, moves an equal entry to the front instead of duplicating it, then drops the
     * oldest entries beyond 20. Example: [a, b, c] plus " b " gives [b, a, c]. Blank text changes
     * nothing, but the list is still saved. Any exception, such as one from null text, is printed
     * and not rethrown.
     */
    public synchronized void addSearchHistory(String text) {
        try {
            text= text.trim();
            if(text.length() > 0) {
                if(this.searchHistory.contains(text)) {
                    this.searchHistory.remove(text);
                }

                this.searchHistory.add(0, text);

                // keep only the 20 most recent entries
                while(this.searchHistory.size() > 20) {
                    this.searchHistory.remove(this.searchHistory.size() - 1);
                }
            }

            this.saveSearchHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int getQuality3g() {
        return this.quality3g;
    }

    public void setRunCount(int count) {
        this.runCount=count;
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putInt("run_count", count);
        editor.commit();
    }

    public int getQuality2g() {
        return this.quality2g;
    }

    public void setOrientation(int orientation) {
        this.orientation=orientation;
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putInt("orientation", orientation);
        editor.commit();
    }

    /**
     * Quality and back-action values are stored as strings and parsed here, so a stored value that
     * is not an integer throws NumberFormatException, and the constructor fails with it. Search
     * history is read last.
     */
    public synchronized void load() {
        this.defaultPlaylist=this.preferences.getString("DEFAULT_PLAYLIST", "");
        this.wifiQuality=Integer.parseInt(this.preferences.getString("quality_wifi", "640"));
        this.quality4g=Integer.parseInt(this.preferences.getString("quality_4g", "640"));
        this.quality3g=Integer.parseInt(this.preferences.getString("quality_3g", "320"));
        this.quality2g=Integer.parseInt(this.preferences.getString("quality_2g", "176"));
        this.videoBackAction=Integer.parseInt(this.preferences.getString("video_back_action", String.valueOf(0)));
        this.popupWidth=this.preferences.getInt("popup_width", 0);
        this.popupHeight=this.preferences.getInt("popup_height", 0);
        this.popupX=this.preferences.getFloat("popup_x", 0.0f);
        this.popupY=this.preferences.getFloat("popup_y", 0.0f);
        this.repeatMode=this.preferences.getInt("repeat_mode", 1);
        this.region=this.preferences.getString("region", null);
        this.runCount=this.preferences.getInt("run_count", 0);
        // Same key that setBuyRated writes; nothing in this class sets it back to false.
        this.buyRated=this.preferences.getBoolean("buy_rated_2", false);
        this.orientation=this.preferences.getInt("orientation", UiUtils.getAutoOrientation());
        this.autoSaveLocal=this.preferences.getBoolean("video_auto_save_local", true);
        this.popupInside=this.preferences.getBoolean("popup_inside", false);
        this.superTheme=this.preferences.getInt("super_theme", 0);
        this.brightness=this.preferences.getFloat("brightness", -1.0f);
        this.autoFullScreen=this.preferences.getBoolean("auto_full_screen", false);
        this.loadSearchHistory();
    }

    public void setSuperTheme(int theme) {
        this.superTheme=theme;
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putInt("super_theme", theme);
        editor.commit();
    }

    public int getVideoBackAction() {
        return this.videoBackAction;
    }

    public boolean isPopupInside() {
        return this.popupInside;
    }

    public int getRepeatMode() {
        return this.repeatMode;
    }

    public String getRegion() {
        return this.region==null?"":this.region;
    }

    public boolean hasRegion() {
        return this.region!=null;
    }

    public int getRunCount() {
        return this.runCount;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public boolean isAutoFullScreen() {
        return this.autoFullScreen;
    }

    /**
     * Builds a new AuthAccount on every call. With no saved account, the strings are empty, web
     * login is false and expiry is 0.
     */
    public AuthAccount getAccount() {
        AuthAccount account=new AuthAccount();
        account.setAccountName(this.preferences.getString("account", ""));
        account.setAuthToken(this.preferences.getString("token", ""));
        account.setWebLogin(this.preferences.getBoolean("isweblogin", false));
        account.setTokenType(this.preferences.getString("webTokenType", ""));
        account.setRefreshToken(this.preferences.getString("webRefreshToken", ""));
        account.setExpiryTime(this.preferences.getLong("webExpire", 0L));
        return account;
    }

    public void setBuyRated() {
        this.buyRated=true;
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.putBoolean("buy_rated_2", true);
        editor.commit();
    }

    public boolean isBuyRated() {
        return this.buyRated;
    }

    public boolean isAutoSaveLocal() {
        return this.autoSaveLocal;
    }

    public int getSuperTheme() {
        return this.superTheme;
    }

    /**
     * Saves right after clearing, so the empty history is also what load reads later.
     */
    public synchronized void clearSearchHistory() {
        this.searchHistory.clear();
        this.saveSearchHistory();
    }

    /**
     * Returns the live list, not a copy, so later add and clear calls show through to holders of
     * it.
     */
    public List getSearchHistory() {
        return this.searchHistory;
    }

    public float getBrightness() {
        return this.brightness;
    }
}
