/*
 * One page of comment results: untyped items plus paging counts.
 */
package com.lantelor.superyoutube.model;

import java.util.ArrayList;
import java.util.List;

public class CommentPage 
{
	public List items = new ArrayList(30);
	public int totalResults;
	public int total;
	public int startIndex;
}
