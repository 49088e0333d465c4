/*
 * Fetches a thumbnail from a file cache when one exists, otherwise over HTTP, storing downloaded
 * bytes in that file and the decoded bitmap in ImageCache. The static loadThumbnail does this and
 * returns the bitmap. run does the same for an ImageView, then posts a ThumbnailUpdater to the
 * main thread, which shows the bitmap only if the view still carries the same URL tag. On failure,
 * run stores the placeholder in ImageCache under the URL and the view receives the placeholder.
 */
package com.lantelor.superyoutube.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lantelor.superyoutube.LayoutDefaults;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter2.CachedBitmap;
import com.lantelor.superyoutube.adapter2.ImageCache;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.net.http.ApiClient;
import com.lantelor.superyoutube.util.FileCache;

import java.io.File;

public class ThumbnailLoader implements Runnable {

  String url;
  /**
   * Starts as the placeholder and is replaced only after a successful decode; ThumbnailUpdater
   * reads it.
   */
  Bitmap bitmap;
  ImageView imageView;
  private CachedBitmap placeholder;
  private File cacheFile;

  public ThumbnailLoader(String url, ImageView imageView, Bitmap placeholder, File cacheFile) {
    this.url = url;
    this.imageView = imageView;
    this.placeholder = new CachedBitmap(placeholder, true);
    this.cacheFile = cacheFile;
    this.bitmap = placeholder;
  }

  public static Bitmap loadThumbnail(String url, File cacheFile) {
    try {
      byte bytes[] = null;
      if (cacheFile.exists())
        bytes = FileCache.readBytes(cacheFile);
      else {
        String connUrl = url.contains("gdata.youtube.com/feeds") ? YouTubeApi.getThumbnailUrl(url) : url;
        // With LayoutDefaults.useTestMedia every download uses one fixed image address.
        if (LayoutDefaults.useTestMedia)
          connUrl = "http://images.example/0.jpg";
        bytes = ApiClient.create().getBytes(connUrl);
        // Creates missing cache directories before the first write into them.
        if (!cacheFile.getParentFile().exists())
          cacheFile.getParentFile().mkdirs();
        FileCache.writeBytes(cacheFile, bytes);
      }
      // The timestamp is written on cache hits too, not only after a download.
      FileCache.writeTimestamp(cacheFile);
      Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      // Only successful decodes go into ImageCache; any exception, such as a null cacheFile or a
      // failed download, makes the method return null.
      if (bitmap != null)
        ImageCache.getInstance().put(url, new CachedBitmap(bitmap, false));
      return bitmap;
    } catch (Throwable e) {
      return null;
    }
  }

  @Override
  public void run() {
    // With no view there is nothing to update, so nothing is fetched or cached.
    if (imageView == null)
      return;
    try {
      // the view may have been recycled for another image
      if (!url.equals(imageView.getTag(ViewIds.key_img_url)))
        return;
      byte bytes[] = null;
      if (cacheFile.exists())
        bytes = FileCache.readBytes(cacheFile);
      else {
        String connUrl = url.contains("gdata.youtube.com/feeds") ? YouTubeApi.getThumbnailUrl(url) : url;
        if (LayoutDefaults.useTestMedia)
          connUrl = "http://images.example/0.jpg";
        bytes = ApiClient.create().getBytes(connUrl);
        if (!cacheFile.getParentFile().exists())
          cacheFile.getParentFile().mkdirs();
        FileCache.writeBytes(cacheFile, bytes);
      }
      FileCache.writeTimestamp(cacheFile);
      try {
        // Bytes that are no image decode to null: that is a failure too, handled below.
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (decoded == null)
          throw new IllegalArgumentException("not an image: " + url);
        bitmap = decoded;
        ImageCache.getInstance().put(url, new CachedBitmap(bitmap, false));
      } catch (StackOverflowError e) {
        // A decoder stack overflow is treated like other failures: the placeholder is cached and
        // bitmap stays the placeholder.
        ImageCache.getInstance().put(url, placeholder);
      }
    } catch (Throwable e) {
      ImageCache.getInstance().put(url, placeholder);
    }
    // Posted to the main thread, not the view's handler: a row still being laid out is not
    // attached yet, and its image would be lost.
    new Handler(Looper.getMainLooper()).post(new ThumbnailUpdater(this));
  }
}
