/*
 * Backs a list with rows that a BaseTask loader supplies page by page, plus one trailing status
 * row for loading, error or empty. startLoading moves the state from NEW to LOADING and calls
 * loader.load(this). The loader answers through the ItemListener methods, and each one posts a
 * runnable to the handler, so state changes and notifyDataSetChanged run on the thread that built
 * the adapter. Drawing the last row asks for the next page. setLoader must be called before rows
 * or thumbnails are drawn, because getView and loadThumbnail use loader without a null check.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter.BaseTask;
import com.lantelor.superyoutube.adapter.ThumbnailLoader;
import com.lantelor.superyoutube.model.Thumbnail;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.util.FileCache;
import com.lantelor.superyoutube.util.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseItemAdapter extends BaseAdapter implements ItemListener {
    /**
     * Item types from ListItem.getType must lie in 0..24, because the framework requires view
     * types below getViewTypeCount. The status rows use 0, 1 and 2.
     */
    private static final int VIEW_TYPE_COUNT = 25;
    protected Context context;
    protected File cacheDir;
    protected Bitmap defaultImage;
    protected Handler handler;
    protected LayoutInflater inflater;
    /**
     * setItems swaps in a new wrapper around the caller's list rather than copying into this one.
     */
    protected List items = Collections.synchronizedList(new ArrayList());
    protected BaseTask loader;
    protected LoadState state;
    // set while a next page asked for by getView has not arrived
    boolean pageRequested = false;

    /**
     * Each status view is inflated once and returned for the trailing row whatever convertView is
     * passed.
     */
    protected View loadingView;
    protected View errorView;
    protected View emptyView;


    public BaseItemAdapter(Context context) {
        this.context = context;
        defaultImage = UiUtils.getDefaultAvatar(context);
        cacheDir = FileCache.getCacheDir(context);
        handler = new Handler();
        inflater = LayoutInflater.from(context);
        loadingView = inflater.inflate(LayoutIds.loading_item, null);
        errorView = inflater.inflate(LayoutIds.error_item, null);
        emptyView = inflater.inflate(LayoutIds.empty_item, null);
        // The retry button is optional in the error layout; when it is present, a click asks the
        // loader to refresh.
        Button retry = (Button) errorView.findViewById(ViewIds.retry_btn);
        if (retry != null) {
            retry.setOnClickListener(new RetryClickListener(this));
        }

        state = LoadState.NEW;

    }

    void setEmptyMessage(String msg) {
        TextView textView = (TextView) emptyView.findViewById(ViewIds.msg);
        if (textView != null) {
            textView.setText(msg);
        }
    }

    final void setErrorText(String msg) {
        TextView textView = (TextView) errorView.findViewById(ViewIds.error_text);
        if (textView != null) {
            textView.setText(msg);
        }
    }

    /**
     * Builds and tags a VideoViewHolder only when no view is recycled, then rebinds every field.
     * The video thumbnail is skipped when selectByDensity finds none, and the avatar load gets
     * defaultImage as its fallback.
     */
    protected View getFavoriteView(ListItem valueItem, View view) {
        Video v = (Video) valueItem.getData();
        if (view == null) {
            view = inflater.inflate(LayoutIds.favorite_item, null);
            VideoViewHolder holder = new VideoViewHolder();
            holder.thumbnail = (ImageView) view.findViewById(ViewIds.video_thumbnail);
            holder.avatar = (ImageView) view.findViewById(ViewIds.video_avatar);
            holder.author = (TextView) view.findViewById(ViewIds.author);
            holder.duration = (TextView) view.findViewById(ViewIds.video_duration);
            holder.published = (TextView) view.findViewById(ViewIds.published);
            holder.title = (TextView) view.findViewById(ViewIds.video_title);
            holder.viewCount = (TextView) view.findViewById(ViewIds.view_text);
            holder.likeCount = (TextView) view.findViewById(ViewIds.like_text);
            holder.dislikeCount = (TextView) view.findViewById(ViewIds.dislike_text);
            holder.rating = (RatingBar) view.findViewById(ViewIds.rating);
            view.setTag(holder);
        }
        VideoViewHolder holder = (VideoViewHolder) view.getTag();
        holder.title.setText(v.title);
        holder.duration.setText(v.getDurationText());
        holder.published.setText(v.getPublishedText());
        holder.viewCount.setText(v.getViewCount());
        holder.likeCount.setText(v.getLikeCount());
        holder.dislikeCount.setText(v.getDislikeCount());
        holder.rating.setRating(v.getRating());
        Thumbnail thumbnail = UiUtils.selectByDensity(v, context);
        if (thumbnail != null) {
            loadThumbnail(holder.thumbnail, thumbnail.url, null);
        }

        loadThumbnail(holder.avatar, v.getUserUrl(), defaultImage);
        holder.author.setText(v.author);
        return view;
    }

    public abstract View getItemView(ListItem listItem, View view, ViewGroup viewGroup);

    /**
     * Only the message and the reporting task reach the posted runnable; errorCode is not
     * forwarded.
     */
    @Override
    public void showError(final int errorCode, final String msg, final BaseTask task) {
        handler.post(new ErrorPostRunnable(this, task, msg));
    }

    public abstract void onItemClick(Activity activity, AdapterView adapterView, View view, int position);

    /**
     * Skips the work when the view already has a drawable and its key_img_url tag equals imgUrl.
     * Otherwise it first records imgUrl in the tag. It then shows the ImageCache bitmap if one
     * exists, or clears the image and posts a ThumbnailLoader whose cache file is named by the MD5
     * hex of the URL. Example: a recycled row tagged with URL A and bound to URL B fails the
     * equals test and is reloaded.
     */
    protected void loadThumbnail(ImageView imageView, String imgUrl, Bitmap defaultImage) {
        String imageUrl = (String) imageView.getTag(ViewIds.key_img_url);
        if (imageView.getDrawable() == null || imageUrl == null || !imageUrl.equals(imgUrl)) {
            imageView.setTag(ViewIds.key_img_url, imgUrl);
            if (ImageCache.getInstance().contains(imgUrl)) {
                CachedBitmap cb = ImageCache.getInstance().get(imgUrl);
                if (cb != null) {
                    imageView.setImageBitmap(cb.bitmap);
                }
            } else {
                imageView.setImageBitmap(null);
                File file = new File(cacheDir, FileCache.md5Hex(imgUrl));
                loader.post(new ThumbnailLoader(imgUrl, imageView, defaultImage, file));
            }
        }
    }

    /**
     * A retained fragment keeps its adapter across activity recreation and hands it the new
     * activity here, so dialogs and popups built from context use a live window.
     */
    public void setContext(Context context) {
        this.context = context;
        // The inflater is rebuilt because LayoutInflater.from ties it to the given context.
        inflater = LayoutInflater.from(context);
    }

    public void setLoader(BaseTask loader) {
        this.loader = loader;
    }

    public void addItem(ListItem valueItem) {
        // New items go to the top, at index 0.
        items.add(0, valueItem);
        notifyDataSetChanged();
    }

    @Override
    public void showEmpty(String emptyMsg, BaseTask task) {
        handler.post(new EmptyPostRunnable(this, task, emptyMsg));
    }

    public void setItems(List valueItems) {
        // Collections.synchronizedList wraps the caller's list without copying it, so later
        // changes to that list show in the adapter.
        items = Collections.synchronizedList(valueItems);
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List valueItems, boolean noMore, BaseTask task) {
        handler.post(new ListResultRunnable(this, task, noMore, valueItems));
    }

    public void clearItems(boolean notify) {
        // State is untouched, so an adapter in ITEMS or FINISH stays in that state with no rows.
        items.clear();
        if (notify) notifyDataSetChanged();
    }

    /**
     * Always true here; ListResultRunnable drops a page when this returns false.
     */
    protected boolean isAttached() {
        return true;
    }

    /**
     * Hook run on the handler thread after each page is appended and notified.
     */
    protected void onItemsLoaded() {
    }

    @Override
    public void showLoading(BaseTask task) {
        handler.post(new LoadingRunnable(this));
    }

    public void setSelectedId(String videoId) {

    }


    /**
     * Resetting to NEW lets startLoading's guard pass; without it, a reload after the first load
     * would do nothing.
     */
    public synchronized void reload() {
        items.clear();
        state = LoadState.NEW;
        startLoading();
    }

    public void startLoading() {
        // Only a NEW adapter starts a load, so repeated calls while loading or after results
        // arrive do nothing.
        if (state != LoadState.NEW) return;
        state = LoadState.LOADING;
        notifyDataSetChanged();
        if (loader != null) loader.load(this);
    }

    public int getCount() {
        // These three states add one status row after the items; NEW, ITEMS and FINISH show items
        // only.
        if (state == LoadState.EMPTY || state == LoadState.LOADING || state == LoadState.ERROR) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    public Object getItem(int position) {
        if (position >= items.size()) {
            return null;
        } else {
            return items.get(position);
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    public int getItemViewType(int position) {
        // The trailing status row maps EMPTY to 0, LOADING to 1 and ERROR to 2.
        if (position >= items.size()) {
            if (state == LoadState.EMPTY) {
                return 0;
            } else if (state == LoadState.LOADING) {
                return 1;
            } else if (state == LoadState.ERROR) {
                return 2;
            }
        }
        ListItem listItem = (ListItem) items.get(position);
        return listItem.getType();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (position >= items.size()) { //the last single item for empty or load more
            if (state == LoadState.NEW) {
                return loadingView;
            } else if (state == LoadState.LOADING) {
                return loadingView;
            } else if (state == LoadState.ERROR) {
                return errorView;
            } else if (state == LoadState.EMPTY) {
                return emptyView;
            }
        }
        // Drawing the last row in ITEMS asks the loader for the next page, once until a page
        // arrives. FINISH starts no further load.
        if (position == items.size() - 1 && state == LoadState.ITEMS && !pageRequested) {
            pageRequested = true;
            loader.load(this);
        }
        ListItem listItem = (ListItem) items.get(position);
        return getItemView(listItem, convertView, parent);
    }
}
