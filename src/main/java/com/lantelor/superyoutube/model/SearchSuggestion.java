/*
 * Pairs a search term with its display label and converts both to and from a JSON object with keys
 * term and label. If a put throws, the error is printed and the partly filled object is still
 * returned.
 */
package com.lantelor.superyoutube.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.lantelor.superyoutube.extractor.JsonUtils;

public class SearchSuggestion {
    public String term;
    public String label;
    
	public JSONObject toJson(){
		JSONObject json = null;
		try 
		{
			json = new JSONObject();
			json.put("term",term);
			json.put("label", label);
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
		return json;
	}
	
	public void fromJson(JSONObject json){
		term = JsonUtils.getStringSafe(json, "term");
		label = JsonUtils.getStringSafe(json, "label");
	}
}
