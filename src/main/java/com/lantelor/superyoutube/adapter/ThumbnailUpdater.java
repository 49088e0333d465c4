/*
 * Runs on the main thread and sets the loader's bitmap into its view, but only if the view's URL
 * tag still matches the loader's URL.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.ViewIds;

class ThumbnailUpdater implements Runnable {
  final ThumbnailLoader loader;
  ThumbnailUpdater(ThumbnailLoader loader) {
    this.loader = loader;
  }

  @Override
  public void run() {
    String tag = (String) loader.imageView.getTag(ViewIds.key_img_url);
    if (tag != null && tag.equals(loader.url))
      loader.imageView.setImageBitmap(loader.bitmap);
  }
}
