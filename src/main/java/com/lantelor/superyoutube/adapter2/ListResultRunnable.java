/*
 * Applies one page of loader results on the handler thread. The page is dropped if it comes from a
 * loader other than the adapter's current one, or if the adapter is not attached. Otherwise it
 * clears the page request, sets FINISH or ITEMS, appends the page under its lock, notifies and
 * runs onItemsLoaded.
 */
package com.lantelor.superyoutube.adapter2;

import com.lantelor.superyoutube.adapter.BaseTask;

import java.util.List;

class ListResultRunnable implements Runnable {
    final BaseItemAdapter outer;
    final BaseTask loader;
    final boolean finished;
    final List items;

    ListResultRunnable(BaseItemAdapter adapter, BaseTask task, boolean noMore, List valueItems) {
        outer = adapter;
        loader = task;
        finished = noMore;
        items = valueItems;
    }

    public void run() {
        if (loader != outer.loader || !outer.isAttached()) return;
        outer.pageRequested = false;
        if (finished) {
            outer.state = LoadState.FINISH;
        } else {
            outer.state = LoadState.ITEMS;
        }
        synchronized (items) {
            for (Object item : items) {
                outer.items.add((ListItem) item);
            }
        }
        outer.notifyDataSetChanged();
        outer.onItemsLoaded();
    }
}
