/*
 * Sizes ImageCache entries in bytes, so the ImageCache limit is a byte budget. A real bitmap
 * counts row bytes times height: 400 by 300 gives 120000.
 */
package com.lantelor.superyoutube.adapter2;

import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache {
    final ImageCache owner;

    BitmapLruCache(ImageCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    // entries without a usable bitmap count as a small fixed size
    protected int sizeOfEntry(String key, CachedBitmap entry) {
        return !entry.placeholder && entry.bitmap != null?entry.bitmap.getRowBytes() * entry.bitmap.getHeight():50;
    }

    protected int sizeOf(Object key, Object value) {
        return this.sizeOfEntry(((String)key), ((CachedBitmap)value));
    }
}
