/*
 * Describes one playable stream variant: its URL with an optional signature, format tags, a
 * container code and a pixel size. setResolution parses a string such as 1280x720 into width 1280
 * and height 720. getSignedUrl appends the signature as a query parameter when one is set.
 */
package com.lantelor.superyoutube.model;

public class VideoStream {
    public String signature;
    public String quality;
    public String itag;
    public String mimeType;
    public String url;
    
    String resolution;

    public String getSignedUrl() {
        if (signature != null) {
            return url + "&signature=" + signature;
        }
        else {
            return url;
        }
    }

    public void setResolution(String value) {
        resolution = value;
        // extract default dimensions
        if (resolution != null && resolution.contains("x")) {
            // A bad part is printed and skipped. For "1280x", width becomes 1280 before reading
            // the missing height fails, and height keeps its old value.
            try {
                String[] values = resolution.split("x");
                width = Integer.parseInt(values[0]);
                height = Integer.parseInt(values[1]);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getResolution() {
        return this.resolution;
    }

    public int container;
    public String fallbackHost;
    public int width;
    public int height;
}
