/*
 * Every five minutes, unless a login is in progress (state 1), asks the manager to refresh a
 * web-login token near expiry, then reschedules itself through refreshTask.
 */
package com.lantelor.superyoutube.service;

class PeriodicRefreshTask implements Runnable {
    final PlaylistManager manager;

    PeriodicRefreshTask(PlaylistManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.state != 1) {
            manager.refreshToken(false);
        }
        manager.postDelayed(manager.refreshTask, 5 * 60 * 1000);
    }
}
