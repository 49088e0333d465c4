/*
 * Lists the videos of a saved playlist for management. Each row shows the title and default
 * thumbnail, plus a remove button wired to DeleteVideoClickListener and a play button wired to
 * PlayVideoClickListener. Tapping the row does the same as its play button.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.model.Thumbnail;
import com.lantelor.superyoutube.model.Video;

public class LocalPlaylistDetailAdapter extends BaseItemAdapter {
    public LocalPlaylistDetailAdapter(Context ctx) {
        super(ctx);
    }

    protected void onItemsLoaded(){

    }

    /**
     * Ignores positions past the list and items not of type 3, whose data is cast to Video.
     */
    public void onItemClick(Activity activity, AdapterView adapterView, View view, int i) {
        if(i < this.items.size()) {
            ListItem item=(ListItem)this.items.get(i);
            if(item.getType()==3) {
                Video video=(Video)item.getData();
                new PlayVideoClickListener(this, video).onClick(view);
            }
        }
    }

    /**
     * Empties the item list on every call before returning true.
     */
    protected boolean isAttached() {
        this.items.clear();
        return true;
    }

    /**
     * Views are looked up on each bind. With no default-quality thumbnail the image view is left
     * as the recycled row had it. Both listeners are replaced on each bind, so a reused row acts
     * on its current video.
     */
    public View getItemView(ListItem item, View convertView, ViewGroup parent) {
        Video video=(Video)item.getData();
        if(convertView==null) {
            convertView=this.inflater.inflate(LayoutIds.local_playlist_detail_manage_item, null);
        }

        ((TextView)convertView.findViewById(ViewIds.title)).setText(video.title);
        Thumbnail thumbnail=video.getThumbnail(Thumbnail.QUALITY_DEFAULT);
        ImageView thumbnailView=(ImageView)convertView.findViewById(ViewIds.thumbnail);
        if(thumbnail != null) {
            this.loadThumbnail(thumbnailView, thumbnail.url, null);
        }

        ((ImageButton)convertView.findViewById(ViewIds.remove_btn)).setOnClickListener(new DeleteVideoClickListener(this, video));
        ((ImageButton)convertView.findViewById(ViewIds.play_btn)).setOnClickListener(new PlayVideoClickListener(this, video));
        return convertView;
    }
}
