/*
 * A Runnable that AuthTask posts to the UI thread to open the manager's account picker. The
 * activity must be a BaseActivity or the cast fails.
 */
package com.lantelor.superyoutube.service;

import android.app.Activity;

import com.lantelor.superyoutube.activity.BaseActivity;

class AccountPickerTask implements Runnable {

    final AuthTask task;
    
    final Activity activity;
    
    AccountPickerTask(AuthTask task, Activity activity) {
        this.task = task;
        this.activity = activity;
    }
    
    @Override
    public void run() {
        task.manager.showAccountPicker((BaseActivity) activity, task.callback);
    }

}
