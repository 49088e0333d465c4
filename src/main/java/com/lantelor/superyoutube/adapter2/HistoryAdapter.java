/*
 * Shows saved videos using rows built by the inherited getFavoriteView. When a video row is
 * tapped, it plays the video through the service's playSavedVideo and opens the player screen.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.util.UiUtils;

public class HistoryAdapter extends BaseItemAdapter {
    public HistoryAdapter(Context ctx) {
        super(ctx);
    }

    public void onItemClick(Activity activity, AdapterView adapterView, View view, int i) {
        if(i < this.items.size()) {
            ListItem item=(ListItem)this.items.get(i);
            if(item.getType()==3) {
                Video video=(Video)item.getData();
                this.loader.getService().playSavedVideo(video);
                UiUtils.startPlayerActivity(this.context);
            }
        }
    }

    /**
     * Always reports true and, unlike QuickPlaylistAdapter's version, leaves items untouched.
     */
    protected boolean isAttached() {
        return true;
    }

    /**
     * Left empty, so nothing extra happens after items load.
     */
    protected void onItemsLoaded(){

    }

    public View getItemView(ListItem item, View view, ViewGroup parent){
        return this.getFavoriteView(item, view);
    }
}
