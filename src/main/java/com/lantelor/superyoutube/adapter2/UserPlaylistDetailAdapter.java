/*
 * Shows the videos of a user playlist, binding rows the same way as PublicPlaylistDetailAdapter
 * but with its own layout. Tapping a video plays it as a saved video and opens the player. Unlike
 * the public adapter, it sets no temporary playlist first.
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

public class UserPlaylistDetailAdapter extends BaseItemAdapter {

    public UserPlaylistDetailAdapter(Context ctx) {
        super(ctx);
    }

    protected void onItemsLoaded(){

    }

    protected boolean isAttached() {
        return true;
    }

    /**
     * Out-of-range positions and items not of type 3 do nothing; type-3 data is cast to Video.
     */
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
     * Child views are found once per inflated row and stored in the tag. Recycled rows must carry
     * a VideoViewHolder tag, or the cast that follows fails.
     */
    public View getItemView(ListItem item, View convertView, ViewGroup parent) {
        Video video=(Video)item.getData();
        if(convertView==null) {
            convertView=this.inflater.inflate(LayoutIds.youtube_user_playlist_detail_item, null);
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
        // When no density-matched thumbnail is found, the image view keeps its previous image.
        Thumbnail thumbnail=UiUtils.selectByDensity(video, this.context);
        if(thumbnail != null) {
            this.loadThumbnail(holder.thumbnail, thumbnail.url, null);
        }

        // The avatar falls back to defaultImage, where the thumbnail passes null.
        this.loadThumbnail(holder.avatar, video.getUserUrl(), this.defaultImage);
        holder.author.setText(video.author);
        // Set on every bind so a recycled row's menu acts on its current video.
        holder.moreButton.setOnClickListener(new VideoMenuClickListener(this, video));
        return convertView;
    }
}
