package com.lantelor.superyoutube.model;

import java.util.Comparator;

class StreamComparator implements Comparator {
	/**
	 * Equal resolutions sort by ascending container code. Otherwise wider comes first, e.g. 1280
	 * before 640. A null resolution on either stream falls to width.
	 */
	public int compareStreams(VideoStream s1, VideoStream s2) {
		if (s1.resolution != null && s1.resolution.equals(s2.resolution)) 
			return s1.container - s2.container;
		return  s2.width - s1.width;
	}
	
	public int compare(Object v1, Object v2) {
		return compareStreams((VideoStream) v1, (VideoStream) v2);
	}
	
	StreamComparator(StreamGroup g) {
		owner = g;
	}

	final StreamGroup owner;
}
