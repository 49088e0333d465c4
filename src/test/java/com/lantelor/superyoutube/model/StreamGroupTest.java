/*
 * Tests StreamGroup's choice of stream. Streams are built from an itag, a container number and a
 * resolution string, sortAndDedupe orders them widest first and drops repeats, and selectStream
 * takes a width.
 */
package com.lantelor.superyoutube.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The quality choice: the widest stream that fits the network's width, else the narrowest. */
public class StreamGroupTest {

	private static VideoStream stream(String itag, int container, String resolution) {
		VideoStream s = new VideoStream();
		s.itag = itag;
		s.container = container;
		s.setResolution(resolution);
		return s;
	}

	@Test
	public void picksWidestFittingStreamAfterDedupe() {
		StreamGroup group = new StreamGroup();
		// Two streams are 640x360, in containers 1 and 3. Dedupe keeps "18", and the widths sort
		// as 1280, 640, 320, so "18" is at index 1.
		group.streams.add(stream("36", 2, "320x240"));
		group.streams.add(stream("22", 1, "1280x720"));
		group.streams.add(stream("18", 1, "640x360"));
		group.streams.add(stream("43", 3, "640x360"));
		group.sortAndDedupe();

		assertEquals(3, group.streams.size());
		assertEquals("18", ((VideoStream) group.streams.get(1)).itag);
		assertEquals("18", group.selectStream(640).itag);
		// For 400, the widest stream that fits is 320 wide, which is "36". For 176 nothing fits,
		// so the narrowest, also "36", is used. An empty group returns null.
		assertEquals("36", group.selectStream(400).itag);
		assertEquals("36", group.selectStream(176).itag);
		assertNull(new StreamGroup().selectStream(640));

		// A stream whose size is unknown sorts by its width (0), after the known ones.
		StreamGroup unknown = new StreamGroup();
		unknown.streams.add(stream("5", 2, null));
		unknown.streams.add(stream("36", 2, "320x240"));
		unknown.sortAndDedupe();
		assertEquals("36", ((VideoStream) unknown.streams.get(0)).itag);
		assertEquals(2, unknown.streams.size());
	}
}
