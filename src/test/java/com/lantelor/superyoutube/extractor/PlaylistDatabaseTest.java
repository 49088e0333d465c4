/*
 * Checks that PlaylistDatabase keeps playlist JSON strings under the int ids that insert returns,
 * applies updates and removals, and still holds them when a new instance is opened after close.
 */
package com.lantelor.superyoutube.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import com.lantelor.superyoutube.AppTestRunner;

/** The local playlist rows: insert, update, remove, in id order, kept after the store is closed. */
@RunWith(AppTestRunner.class)
public class PlaylistDatabaseTest {

	@Test
	public void rowsOutliveTheStore() {
		PlaylistDatabase db = new PlaylistDatabase(RuntimeEnvironment.getApplication());
		int a = db.insertPlaylistItem("{\"title\":\"Road trip\"}");
		int b = db.insertPlaylistItem("{\"title\":\"Kid's songs\"}");
		int c = db.insertPlaylistItem("{\"title\":\"Later\"}");
		db.updatePlaylistItem(a, "{\"title\":\"Road trip '14\"}");
		db.remove(b);
		// Closing before reopening shows that the rows live in storage, not in the first instance.
		db.close();

		db = new PlaylistDatabase(RuntimeEnvironment.getApplication());
		Map all = db.getAllPlaylistItems();
		assertEquals("{\"title\":\"Road trip '14\"}", all.get(a));
		assertFalse(all.containsKey(b));
		assertNull(db.getPlaylistItem(b));
		assertEquals("{\"title\":\"Later\"}", db.getPlaylistItem(c));
		ArrayList<Integer> ids = new ArrayList<Integer>(all.keySet());
		// The keys are listed in id order, so a, inserted first, comes before c even after b is
		// removed between them.
		assertTrue(ids.indexOf(a) < ids.indexOf(c));
		db.close();
	}
}
