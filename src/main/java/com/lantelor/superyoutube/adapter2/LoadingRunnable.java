/*
 * Switches the adapter to LOADING on the handler thread and notifies, which adds the loading row
 * after the items.
 */
package com.lantelor.superyoutube.adapter2;

class LoadingRunnable implements Runnable {
    final BaseItemAdapter outer;

    LoadingRunnable(BaseItemAdapter adapter) {
        outer = adapter;
    }

    public void run() {
        outer.state = LoadState.LOADING;
        outer.notifyDataSetChanged();
    }
}
