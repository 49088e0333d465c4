/*
 * Process-wide bitmap cache keyed by URL, created with the class and shared through getInstance.
 * BitmapLruCache sizes the CachedBitmap entries, and the least recently used ones are evicted once
 * the total passes the limit.
 */
package com.lantelor.superyoutube.adapter2;

import android.support.v4.util.LruCache;

public class ImageCache {
    private static ImageCache instance=new ImageCache();
    private LruCache cache;


    private ImageCache() {
        // a sixth of the heap, kept between 512 KB and 8 MB
        long maxMemory=Runtime.getRuntime().maxMemory() / 6L;
        // Example: a 192 MB heap gives 32 MB, cut to 8 MB; a 2 MB heap gives about 341 KB, raised
        // to 512 KB.
        if(maxMemory > 8388608L) {
            maxMemory=8388608L;
        } else if(maxMemory < 524288L) {
            maxMemory=524288L;
        }

        this.cache=new BitmapLruCache(this, (int)maxMemory);
    }

    public static ImageCache getInstance() {
        return instance;
    }

    public CachedBitmap get(String url) {
        return (CachedBitmap)this.cache.get(url);
    }

    public void put(String url, CachedBitmap value) {
        this.cache.put(url, value);
    }

    public void clear() {
        this.cache.evictAll();
    }

    /**
     * Uses get, so a check also counts as a use and keeps the entry from being evicted next.
     */
    public boolean contains(String url) {
        return this.cache.get(url)!=null;
    }
}
