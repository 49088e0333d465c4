/*
 * When run, puts the adapter into the EMPTY state with the given message and refreshes its views.
 * It does nothing if the adapter's loader is no longer the task captured here.
 */
package com.lantelor.superyoutube.adapter2;

import com.lantelor.superyoutube.adapter.BaseTask;

class EmptyPostRunnable
    implements Runnable
{

    final BaseItemAdapter adapter;
    final BaseTask request;
    final String text;

    @Override
    public void run()
    {
        // only the task that is still current may change the state
        if(request == adapter.loader)
        {
            adapter.state = LoadState.EMPTY;
            adapter.setEmptyMessage(text);
            adapter.notifyDataSetChanged();
        }
    }

    EmptyPostRunnable(BaseItemAdapter adapter, BaseTask request, String text)
    {
        this.adapter = adapter;
        this.request = request;
        this.text = text;
    }
}
