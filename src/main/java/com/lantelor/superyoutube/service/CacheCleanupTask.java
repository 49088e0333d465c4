/*
 * Deletes cache files, together with their timestamp files, whose stamp is more than 48 hours old.
 * It then reschedules itself on a pool handler, so it repeats every two hours.
 */
package com.lantelor.superyoutube.service;

import com.lantelor.superyoutube.adapter.HandlerPool;
import com.lantelor.superyoutube.util.FileCache;

import java.io.File;

class CacheCleanupTask implements Runnable {

    final PlayerService service;

    CacheCleanupTask(PlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        File[] files = FileCache.getCacheDir(service).listFiles(new CacheFileFilter(this));
        long current = System.currentTimeMillis();
        if (files != null) {
            for (File file : files) {
                // 48 * 3600 * 1000 = 172,800,000 ms, which fits in an int. A file stamped 50 hours
                // ago is deleted; one stamped 47 hours ago is kept.
                if (current - FileCache.readTimestamp(file) > 48 * 3600 * 1000) {
                    file.delete();
                    FileCache.deleteTimestamp(file);
                }
            }
        }
        // Reschedules for 7,200,000 ms later even when the directory listing returned null.
        HandlerPool.getInstance().nextHandler().postDelayed(this, 2 * 3600 * 1000);
    }

}
