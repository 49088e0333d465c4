/*
 * Plain holder for an author's public profile fields, with no behaviour.
 */
package com.lantelor.superyoutube.model;

public class AuthorInfo {

	public String name;

	public String email; 
	public String url;
	public String location;
	public String avatar;
}
