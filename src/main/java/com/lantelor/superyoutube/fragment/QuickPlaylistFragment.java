/*
 * Paged list of the current playlist's videos for the quick player, with a playlist spinner and
 * add and repeat buttons. Auto load is off. Instead, bindAdapter runs when the adapter is created
 * and again on bind, playlist and login broadcasts; it fills the spinner from the service, builds
 * a loader task for the playlist's kind, and can clear and reload the list. syncCurrentItem keeps
 * the current video highlighted. The paths that use the service need playerService to be set.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter.BaseTask;
import com.lantelor.superyoutube.adapter.DetailListTask;
import com.lantelor.superyoutube.adapter.WatchLaterItemsTask;
import com.lantelor.superyoutube.adapter.FavoriteItemsTask;
import com.lantelor.superyoutube.adapter.PublicPlaylistItemsTask;
import com.lantelor.superyoutube.adapter.UserPlaylistItemsTask;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.PlaylistSpinnerAdapter;
import com.lantelor.superyoutube.adapter2.QuickPlaylistAdapter;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.util.UiUtils;

import java.util.List;

/**
 * 播放列表
 */
public class QuickPlaylistFragment extends PagedFragment {
    /**
     * Package-visible so the listener classes can use them; RepeatClickListener sets
     * repeatButton's drawable level.
     */
    protected IcsSpinner playlistSpinner;
    protected ImageButton addButton;
    protected ImageButton repeatButton;

    /**
     * Null until bindAdapter sees a playlist of one of the handled kinds.
     */
    private BaseTask currentLoader;
    private PlaylistSpinnerAdapter spinnerAdapter;

    private boolean reloadPending = false;
    // 顶部留空
    private int topInset;

    public QuickPlaylistFragment() {
        super(LayoutIds.quick_playlist_fragment);
        // 不启动自动加载
        setAutoLoad(false);
    }

    // 关联后台数据
    private void bindAdapter(BaseItemAdapter adapter, boolean load) {
        // 设置加载器
        if (playerService != null) {
            // The spinner lists all playlists and selects the current one; indexOf gives -1 when
            // the current playlist is not in the list.
            List<Playlist> playlists = playerService.getAllPlaylists();
            spinnerAdapter.setItems(playlists);

            playlistSpinner.setSelection(playlists.indexOf(playerService.getCurrentPlaylist()));

            Playlist playlist = playerService.getCurrentPlaylist();
            if(playlist!=null){
                // playlist.kind picks the loader. Any other kind keeps the previous loader.
                if (playlist.kind == Playlist.KIND_LOCAL) {
                    currentLoader = new DetailListTask(playerService, playlist);
                } else if (playlist.kind == 1) {
                    currentLoader = new UserPlaylistItemsTask(playerService, playlist,
                            activity);
                } else if (playlist.kind == 2) {
                    currentLoader = new PublicPlaylistItemsTask(playerService, playlist,
                            activity);
                } else if (playlist.kind == 3) {
                    currentLoader = new WatchLaterItemsTask(playerService, playlist,
                            activity);
                } else if (playlist.kind == 4) {
                    currentLoader = new FavoriteItemsTask(playerService, playlist,
                            activity);
                }

                // The loader goes on the adapter passed in, not on listAdapter, because
                // createAdapter calls this with the adapter it is about to return.
                adapter.setLoader(currentLoader);

                // A reload clears the given adapter but refreshes listAdapter, so load true is
                // only passed together with listAdapter itself.
                if (load) {
                    adapter.clearItems(true);
                    currentLoader.refresh(listAdapter);
                }
                syncCurrentItem();

            }


        }

    }

    /**
     * Highlights the current video by key; playerService must be set, which the loading broadcast
     * branch checks before calling this.
     */
    private void syncCurrentItem() {
        Video current = playerService.getCurrentVideo();

        if (current != null && listAdapter != null)
            listAdapter.setSelectedId(current.getKey());
    }

    /**
     * The bind tag is matched against getFragmentName. A playlist change or a login rebuilds the
     * loader and reloads; "loading" only moves the highlight, once the service is bound.
     */
    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if ("bind".equals(type)) {
            String bindTag = intent.getStringExtra("bindTag");
            if (getFragmentName().equals(bindTag)) {
                bindAdapter(listAdapter, true);
            }
        } else if ("playlist".equals(type)) {
            bindAdapter(listAdapter, true);
        } else if ("loading".equals(type) && playerService != null) {
            syncCurrentItem();
        } else if ("login".equals(type)) {
            // 切换 account
            bindAdapter(listAdapter, true);
        }
    }

    /**
     * Binds with load false: the adapter gets a loader if the service is already bound, but
     * nothing is fetched until a broadcast triggers a reload.
     */
    @Override
    protected BaseItemAdapter createAdapter() {
        BaseItemAdapter adapter = new QuickPlaylistAdapter(activity, displayMode);
        bindAdapter(adapter, false);
        return adapter;
    }

    /**
     * topInset is the status bar height measured in onActivityCreated; false resets all four sides
     * to 0.
     */
    public void setTopPadding(boolean padded) {
        if (padded) {
            getView().setPadding(0, topInset, 0, 0);
        } else {
            getView().setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Connects the spinner and both buttons to their listeners, and each of them calls into
     * playerService.
     */
    @Override
    protected void loadData() {
        playlistSpinner
                .setOnItemSelectedListener(new PlaylistItemSelectListener(this));

        addButton.setOnClickListener(new PlaylistAddClickListener(this));
        repeatButton.setOnClickListener(new RepeatClickListener(this));
        // The repeat button's drawable level mirrors playerService.getRepeatMode(), and
        // RepeatClickListener keeps it in step. Needs a bound service.
        repeatButton.getDrawable().setLevel(playerService.getRepeatMode());
    }

    /**
     * Compared with a bind broadcast's bindTag in handleBroadcast.
     */
    @Override
    protected String getFragmentName() {
        return "QuickPlayListFragment";
    }

    public void markReloadPending() {
        reloadPending = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        playlistSpinner = (IcsSpinner) getView().findViewById(
                ViewIds.playlist_spinner);
        // The spinner adapter starts empty; bindAdapter fills it with the service's playlists.
        spinnerAdapter = new PlaylistSpinnerAdapter(getActivity());
        playlistSpinner.setAdapter(spinnerAdapter);

        addButton = (ImageButton) getView().findViewById(ViewIds.playlist_add);
        repeatButton = (ImageButton) getView().findViewById(ViewIds.repeat_btn);

        if (reloadPending) {
        }

        topInset = UiUtils.getStatusBarHeight(activity);
    }

}
