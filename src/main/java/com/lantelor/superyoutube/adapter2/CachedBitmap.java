package com.lantelor.superyoutube.adapter2;

import android.graphics.Bitmap;

/**
 * The placeholder flag and a null bitmap both make the cache size the entry at 50.
 */
public class CachedBitmap {
    public Bitmap bitmap;
    public boolean placeholder;

    public CachedBitmap(Bitmap bitmap, boolean placeholder) {
        this.bitmap=bitmap;
        this.placeholder=placeholder;
    }
}
