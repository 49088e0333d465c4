/*
 * Holds a point's coordinates, radius and integer id as plain data.
 */
package com.lantelor.superyoutube.view;

public class ViewPoint {
	float x;

	float y;

	float radius;

	int id;

	public ViewPoint(float x, float y, float radius, int id) {
		this.x = x;
		this.y = y;
		this.radius = radius;
		this.id = id;
	}
}
