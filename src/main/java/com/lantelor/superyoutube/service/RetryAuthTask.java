/*
 * UI-thread step of AuthTask's retry: reopens the account picker for the task's listener, whose
 * activity must be a BaseActivity.
 */
package com.lantelor.superyoutube.service;

import com.lantelor.superyoutube.activity.BaseActivity;

class RetryAuthTask implements Runnable {

    final AuthTask task;
    
    RetryAuthTask(AuthTask task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        task.manager.showAccountPicker((BaseActivity) task.callback.getActivity(), task.callback);
    }

}
