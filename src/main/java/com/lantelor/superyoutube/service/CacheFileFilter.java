/*
 * Keeps the cleanup from treating timestamp side files, whose names end in ".time", as cache
 * entries.
 */
package com.lantelor.superyoutube.service;

import java.io.File;
import java.io.FileFilter;

class CacheFileFilter implements FileFilter {

    final CacheCleanupTask task;

    CacheFileFilter(CacheCleanupTask task) {
        this.task = task;
    }

    @Override
    public boolean accept(File file) {
        return !file.getName().endsWith(".time");
    }

}
