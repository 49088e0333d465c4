/*
 * Shows the videos of one public playlist, named by the id and title given at construction. Rows
 * keep a VideoViewHolder in the view's tag. Each row binds title, duration, date, counts, rating,
 * thumbnail, author avatar and a more-button menu. Tapping a video makes this playlist the
 * service's temporary playlist, starts playback and opens the player screen.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.model.Thumbnail;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.util.UiUtils;

public class PublicPlaylistDetailAdapter extends BaseItemAdapter {
    /**
     * Used only by onItemClick, to register this playlist with the service before playback.
     */
    private String playlistId;
    private String playlistTitle;

    public PublicPlaylistDetailAdapter(Context ctx, String playlistId, String playlistTitle) {
        super(ctx);
        this.playlistId=playlistId;
        this.playlistTitle=playlistTitle;
    }

    protected void onItemsLoaded(){

    }

    /**
     * Positions past the list and items of any type other than 3 are ignored.
     */
    public void onItemClick(Activity activity, AdapterView adapterView, View view, int i) {
        if(i < this.items.size()) {
            ListItem item=(ListItem)this.items.get(i);
            if(item.getType()==3) {
                // setTemporaryPlaylist comes before play so the play call runs with this
                // adapter's id and title rather than a playlist set earlier.
                this.loader.getService().setTemporaryPlaylist(this.playlistId,this.playlistTitle);
                Video video=(Video)item.getData();
                this.loader.getService().play(video,true);
                // Runs after play, so the service already has the video when the player screen
                // opens.
                UiUtils.startPlayerActivity(this.context);
            }
        }

    }

    protected boolean isAttached() {
        return true;
    }

    /**
     * Finds the child views once when a row is inflated and keeps them in a VideoViewHolder set as
     * the tag. A recycled row must come from this same layout, since its tag is cast back to
     * VideoViewHolder.
     */
    public View getItemView(ListItem item, View convertView, ViewGroup parent) {
        Video video=(Video)item.getData();
        if(convertView==null) {
            convertView=this.inflater.inflate(LayoutIds.youtube_public_playlist_detail_item, null);
            VideoViewHolder holder=new VideoViewHolder();
            holder.thumbnail=(ImageView)convertView.findViewById(ViewIds.video_thumbnail);
            holder.avatar=(ImageView)convertView.findViewById(ViewIds.video_avatar);
            holder.author=(TextView)convertView.findViewById(ViewIds.author);
            holder.duration=(TextView)convertView.findViewById(ViewIds.video_duration);
            holder.published=(TextView)convertView.findViewById(ViewIds.published);
            holder.title=(TextView)convertView.findViewById(ViewIds.video_title);
            holder.viewCount=(TextView)convertView.findViewById(ViewIds.view_text);
            holder.likeCount=(TextView)convertView.findViewById(ViewIds.like_text);
            holder.dislikeCount=(TextView)convertView.findViewById(ViewIds.dislike_text);
            holder.rating=(RatingBar)convertView.findViewById(ViewIds.rating);
            holder.moreButton=(ImageButton)convertView.findViewById(ViewIds.more_btn);
            convertView.setTag(holder);
        }

        VideoViewHolder holder=(VideoViewHolder)convertView.getTag();
        holder.title.setText(video.title);
        holder.duration.setText(video.getDurationText());
        holder.published.setText(video.getPublishedText());
        holder.viewCount.setText(video.getViewCount());
        holder.likeCount.setText(video.getLikeCount());
        holder.dislikeCount.setText(video.getDislikeCount());
        holder.rating.setRating(video.getRating());
        // UiUtils picks the thumbnail for the screen density. When it returns null, no load starts
        // and the recycled image stays.
        Thumbnail thumbnail=UiUtils.selectByDensity(video, this.context);
        if(thumbnail != null) {
            this.loadThumbnail(holder.thumbnail, thumbnail.url, null);
        }

        // The avatar always loads, with defaultImage as its fallback, where the video thumbnail
        // passes null.
        this.loadThumbnail(holder.avatar, video.getUserUrl(), this.defaultImage);
        holder.author.setText(video.author);
        // A new listener on each bind ties the menu to this row's current video.
        holder.moreButton.setOnClickListener(new VideoMenuClickListener(this, video));
        return convertView;
    }
}
