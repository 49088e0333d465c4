/*
 * Holds a video's engagement counts and average rating, and converts them to and from JSON. The
 * JSON keys differ from the field names: count is num, views is view, favorites is favorite, likes
 * is like and dislikes is dislike.
 */
package com.lantelor.superyoutube.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.lantelor.superyoutube.extractor.JsonUtils;

public class VideoRating {
    public int views;
    //收藏的人数
    public int favorites;
    public int likes;
	public int dislikes;
	//评价的人数
	public int count;
	public float average;

	public JSONObject toJson(){
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("average", this.average);
			json.put("num", this.count);
			json.put("view", this.views);
			json.put("favorite", this.favorites);
			json.put("like", this.likes);
			json.put("dislike", this.dislikes);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public void fromJson(JSONObject json){
		// The average is read as a double and narrowed to float.
		this.average = (float) JsonUtils.getDouble(json, "average");
		this.count   = JsonUtils.getInt(json, "num");
		this.views   = JsonUtils.getInt(json, "view");
		this.favorites = JsonUtils.getInt(json, "favorite");
		this.likes     = JsonUtils.getInt(json, "like");
		this.dislikes  = JsonUtils.getInt(json, "dislike");
	}
}
