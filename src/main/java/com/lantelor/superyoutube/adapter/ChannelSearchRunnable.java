/*
 * Worker posted by ChannelSearchTask. It searches channels by the task's query from nextOffset, 16
 * per page, and passes the results as type-5 ListItems with an end flag. Each successful page
 * moves nextOffset on, so the next run fetches the following page. Empty text, zero results and
 * exceptions each reach the callback by their own path.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.model.ChannelPage;

import java.util.ArrayList;
import java.util.List;

class ChannelSearchRunnable implements Runnable {
	final ChannelSearchTask owner;
	final ItemListener callback;

	ChannelSearchRunnable(ChannelSearchTask owner, ItemListener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		String query = owner.query;
		// Null or empty text delivers an empty, finished list without calling the API.
		if(query == null || query.length() == 0) {
			callback.addItems(new ArrayList(), true, owner);
		} else {
			try {
				// nextOffset is the 1-based start index of the page being requested.
				ChannelPage result = YouTubeApi.searchChannels(owner.query, owner.nextOffset,
																								 16);
				// A zero total shows the "no channel found" message.
				if (result.totalResults == 0) {
					callback.showEmpty(owner.service.getString2(StringIds.no_channel_found), owner);
				} else {
					// Capped at 600, as for related videos. Here the flag is taken from the updated
					// offset. Example: startIndex 1 gives 17, and with a total of 10 the list is
					// finished.
					int total = Math.min(result.totalResults, 600);
					owner.nextOffset = result.startIndex + 16;
					boolean end = owner.nextOffset > total;
					List items = new ArrayList();
					for (final Channel c : (List<Channel>) result.items) {
						items.add(new ListItem(5, c));
					}
					callback.addItems(items, end, owner);
				}
			} catch (Exception e) {
				// An exception leaves nextOffset as it was, so a retry repeats the same page.
				owner.reportError(e, callback);
			}
		}
	}
}
