/*
 * Worker posted by RelatedVideosTask. It fetches one 16-video page of videos related to
 * owner.videoId, for the region set in AppSettings, starting at nextOffset. Results become type-3
 * ListItems passed with an end flag, and nextOffset moves to the next start so the following run
 * continues.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.model.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs on a service handler thread and reports every outcome through the callback.
 */
class RelatedVideosRunnable implements Runnable {
	final RelatedVideosTask owner;
	final ItemListener callback;

	RelatedVideosRunnable(RelatedVideosTask owner, ItemListener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			VideoPage result = YouTubeApi.getRelatedVideos(
				AppSettings.getInstance(owner.service).getRegion(), owner.videoId,
				owner.nextOffset, 16);
			// A zero total shows the "no video found" message instead of an empty list.
			if (result.totalResults == 0) {
				callback.showEmpty(owner.service.getString2(StringIds.no_video_found), owner);
			} else {
				// Paging stops at 600 results. Example: startIndex 577 gives next offset 593, which
				// is not past 600, so more remain; startIndex 593 gives 609, so the list is
				// finished.
				int total = Math.min(result.totalResults, 600);
				boolean end = result.startIndex + 16 > total;
				// nextOffset is stored only after a successful response. On zero results or an
				// exception it is left alone, so a retry repeats the same page.
				owner.nextOffset = result.startIndex + 16;
				List items = new ArrayList();
				for (final Video v : (List<Video>) result.items) {
					items.add(new ListItem(3, v));
				}
				callback.addItems(items, end, owner);
			}
		} catch (Exception e) {
			owner.reportError(e, callback);
		}
	}
}
