/*
 * Describes one thumbnail image by URL, pixel size and quality level, and converts it to and from
 * JSON with keys url, width, height and type. qualityOf maps a size to a level, and toString joins
 * url and type with an underscore.
 */
package com.lantelor.superyoutube.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.lantelor.superyoutube.extractor.JsonUtils;

public class Thumbnail {
    public static final int QUALITY_DEFAULT = 0;
    public static final int QUALITY_MEDIUM  = 1;
    public static final int QUALITY_HIGH    = 2;

    /**
     * Both sides must reach a tier. For example, 480x360 gives QUALITY_HIGH, 400x200 gives
     * QUALITY_MEDIUM because its height misses 300, and 120x90 gives QUALITY_DEFAULT.
     */
    public static int qualityOf(int width, int height) {
        if (width >= 400 && height >= 300) {
            return QUALITY_HIGH;
        }
        else
            if (width >= 160 && height >= 120) {
                return QUALITY_MEDIUM;
            }

        return QUALITY_DEFAULT;
    }

    /**
     * Holds one of the QUALITY_ constants. getThumbnail in Video and Playlist matches on it.
     */
    public int type;//QUALITY_DEFAULT,...
    public String url;
    public int width;
    public int height;

    public JSONObject toJson(){
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("url", this.url);
			json.put("height", this.height);
			json.put("width", this.width);
			json.put("type", this.type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public void fromJson(JSONObject json){
		this.url  = JsonUtils.getStringSafe(json, "url");
		this.height = JsonUtils.getInt(json, "height");
		this.width  = JsonUtils.getInt(json, "width");
		this.type = JsonUtils.getInt(json, "type");
	}

	public String toString(){
		return this.url + "_" + this.type;
	}
}
