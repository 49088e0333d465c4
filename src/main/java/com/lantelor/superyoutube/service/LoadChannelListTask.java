/*
 * Fetches the signed-in user's subscriptions page by page with the given token, replaces the
 * manager's subscription list, then broadcasts a subscription change.
 * PlaylistManager.loadChannelList posts it to a pool thread. Any failure is only printed, and the
 * list stays as it was.
 */
package com.lantelor.superyoutube.service;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.AuthorInfo;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.model.ChannelPage;

import java.util.ArrayList;
import java.util.List;

class LoadChannelListTask implements Runnable {
    final PlaylistManager manager;
    final String token;
    final AuthorInfo channel;

    LoadChannelListTask(PlaylistManager manager, String token, AuthorInfo channel) {
        this.manager = manager;
        this.token = token;
        this.channel = channel;
    }

    @Override
    public void run() {
        try {
            List<Channel> list = new ArrayList<Channel>();
            boolean finished = false;
            int page = 1;
            int count = 50;
            int total;
            while (!finished) {
                ChannelPage vl = YouTubeApi.getSubscriptions(token, page, count);
                list.addAll(vl.items);
                total = Math.min(vl.totalResults, 600);
                // Paging starts at 1 and advances to startIndex + 50. With 120 results: 1, 51,
                // 101, then 151 > 120 stops. The 600 cap allows at most 12 requests (1 through
                // 551) when startIndex echoes the requested index.
                page = vl.startIndex + count;
                if (page > total) {
                    finished = true;
                }
            }
            // The lock is this task object, not the manager.
            synchronized (this) {
                // only apply if the signed-in channel has not changed meanwhile
                if (channel == manager.currentChannel) {
                    manager.subscriptions.clear();
                    manager.subscriptions.addAll(list);
                }
                // The change is broadcast even when the channel changed and the list was not
                // replaced.
                manager.service.postSubscriptionChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
