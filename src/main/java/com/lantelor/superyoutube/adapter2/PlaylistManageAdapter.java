/*
 * Binds playlist rows for a management list and hands a tapped playlist to the hosting activity.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.Thumbnail;
import com.lantelor.superyoutube.fragment.PlaylistHost;

/**
 * Rows show playlists (Playlist data) with title, video count, date, description and first
 * thumbnail.
 */
public class PlaylistManageAdapter extends BaseItemAdapter {
    /**
     * Read once in the constructor. The count is passed to it as a String, so its placeholder must
     * accept a string, such as %s, or String.format throws.
     */
    private String videoCountTemplate;

    public PlaylistManageAdapter(Context ctx) {
        super(ctx);
        this.videoCountTemplate=ctx.getResources().getString(StringIds.video_count_tpl);
    }

    protected void onItemsLoaded(){

    }

    protected boolean isAttached(){
        return true;
    }

    /**
     * Only type-4 items open. The activity is cast to PlaylistHost, so an activity using this
     * adapter that does not implement it throws ClassCastException on a tap.
     */
    public void onItemClick(Activity activity, AdapterView adapterView, View view, int i) {
        if(i < this.items.size()) {
            ListItem item=(ListItem)this.items.get(i);
            if(item.getType()==4) {
                ((PlaylistHost)activity).openItem(item);
            }
        }

    }

    /**
     * Reuses convertView when given and inflates the manage-item layout otherwise; child views are
     * found by id on every bind.
     */
    public View getItemView(ListItem item, View convertView, ViewGroup parent) {
        Playlist playlist=(Playlist)item.getData();
        if(convertView==null) {
            convertView=this.inflater.inflate(LayoutIds.youtube_playlist_manage_item, null);
        }

        ((TextView)convertView.findViewById(ViewIds.title)).setText(playlist.title);
        ((TextView)convertView.findViewById(ViewIds.count)).setText(String.format(this.videoCountTemplate, new Object[]{String.valueOf(playlist.videoCount)}));
        ((TextView)convertView.findViewById(ViewIds.publish)).setText(playlist.getDisplayDate());
        ((TextView)convertView.findViewById(ViewIds.summary)).setText(playlist.description);
        Thumbnail thumbnail=playlist.getThumbnail(Thumbnail.QUALITY_DEFAULT);
        ImageView thumbnailView=(ImageView)convertView.findViewById(ViewIds.thumbnail);
        // With no default-quality thumbnail no load starts, and the image view keeps what it
        // showed before.
        if(thumbnail != null) {
            this.loadThumbnail(thumbnailView, thumbnail.url, null);
        }

        return convertView;
    }
}
