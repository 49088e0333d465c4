/*
 * Adds nothing to SearchResultAdapter beyond passing the context to its constructor.
 */
package com.lantelor.superyoutube.adapter2;

import android.content.Context;

public class VideoAdapter extends SearchResultAdapter {
    public VideoAdapter(Context ctx) {
        super(ctx);
    }
}
