/*
 * Callbacks a loader uses to report a page, loading, empty or error. BaseItemAdapter posts each
 * one to its handler before touching the list.
 */
package com.lantelor.superyoutube.adapter2;

import com.lantelor.superyoutube.adapter.BaseTask;

import java.util.List;

public interface ItemListener {
    public void addItems(List items, boolean endOfFeed, BaseTask loader);

	public void showLoading(BaseTask loader);

	public void showEmpty(String emptyMsg, BaseTask loader);

    public void showError(int errorCode, String msg, BaseTask loader);
}
