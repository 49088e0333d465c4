package com.lantelor.superyoutube.adapter2;

import android.graphics.Bitmap;

/**
 * The recycled flag and a null bitmap both make the cache size the entry at 50.
 */
public class CachedBitmap {
    public Bitmap bitmap;
    public boolean recycled;

    public CachedBitmap(Bitmap bitmap, boolean recycled) {
        this.bitmap=bitmap;
        this.recycled=recycled;
    }
}
