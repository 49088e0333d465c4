/*
 * When run, puts the adapter into the ERROR state with the given text and refreshes its views. The
 * reference comparison with the adapter's loader turns a stale task's result into a no-op.
 */
package com.lantelor.superyoutube.adapter2;

import com.lantelor.superyoutube.adapter.BaseTask;

class ErrorPostRunnable implements Runnable {
    final BaseItemAdapter adapter;
    final BaseTask request;
    final String text;

    @Override
    public void run()
    {
        // only the task that is still current may change the state
        if(request == adapter.loader)
        {
            adapter.state = LoadState.ERROR;
            adapter.setErrorText(text);
            adapter.notifyDataSetChanged();
        }
    }

    ErrorPostRunnable(BaseItemAdapter adapter, BaseTask request, String text)
    {
        this.adapter = adapter;
        this.request = request;
        this.text = text;
    }
}
