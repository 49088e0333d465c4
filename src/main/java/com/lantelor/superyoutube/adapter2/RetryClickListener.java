/*
 * Retry button on the error row; asks the adapter's current loader to refresh into the adapter.
 */
package com.lantelor.superyoutube.adapter2;

import android.view.View;

class RetryClickListener implements android.view.View.OnClickListener {
    final BaseItemAdapter outer;

    RetryClickListener(BaseItemAdapter adapter) {
        outer = adapter;
    }

    public void onClick(View v) {
        outer.loader.refresh(outer);
    }
}
