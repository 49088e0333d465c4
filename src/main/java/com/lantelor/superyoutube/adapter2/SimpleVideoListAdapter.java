/*
 * Plain video list whose rows come from the base adapter's getFavoriteView. Tapping a type-3 item
 * plays it as a saved video through the loader's service and opens the player screen.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.util.UiUtils;

public class SimpleVideoListAdapter extends BaseItemAdapter {
    public SimpleVideoListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    protected void onItemsLoaded() {
    }

    @Override
    public void onItemClick(Activity activity, AdapterView adapterView, View view, int i) {
        // Positions past the list are ignored.
        if(i < this.items.size()) {
            ListItem item=(ListItem)this.items.get(i);
            if(item.getType()==3) {
                Video video=(Video)item.getData();
                this.loader.getService().playSavedVideo(video);
                UiUtils.startPlayerActivity(this.context);
            }
        }
    }

    public View getItemView(ListItem item, View view, ViewGroup parent){
        return this.getFavoriteView(item, view);
    }

    protected boolean isAttached(){
        return true;
    }

}
