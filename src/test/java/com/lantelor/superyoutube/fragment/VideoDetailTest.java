/*
 * Tests the player's detail panel against the stub server's records. MainScreen.play(0) opens
 * PlayerActivity, Host.service gives the PlayerService, and Host.server supplies the expected
 * video, user and comment data. The tests cover the details and description, related videos in the
 * sliding menu, the uploader link back to MainActivity, subscribing and commenting while signed
 * out, and like and dislike counts. Accounts added with Host.addAccount exist on the device but
 * are not signed in unless MainScreen.signIn is called.
 */
package com.lantelor.superyoutube.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import com.lantelor.stub.StubServer;
import com.lantelor.superyoutube.AppTestRunner;
import com.lantelor.superyoutube.Host;
import com.lantelor.superyoutube.MainScreen;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.activity.MainActivity;
import com.lantelor.superyoutube.activity.PlayerActivity;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.model.Comment;
import com.lantelor.superyoutube.service.PlayerService;

/** The player's detail panel (details, uploader, related videos), comments, like and dislike. */
@RunWith(AppTestRunner.class)
public class VideoDetailTest {

	static String text(View panel, int id) {
		return ((TextView) panel.findViewById(id)).getText().toString();
	}

	@Test
	public void detailsRelatedVideosAndUploader() throws Exception {
		MainScreen screen = new MainScreen();
		PlayerActivity player = screen.play(0);
		PlayerService service = Host.service.get();
		// The expected values come from the stub record of the video the service is actually
		// playing, not from a fixed id.
		StubServer.Video video = Host.server.video(service.getCurrentVideo().videoId);
		StubServer.User uploader = Host.server.user(video.userId);
		View panel = player.findViewById(ViewIds.detail_container);
		assertEquals(video.title, text(panel, ViewIds.title));
		// The view count is compared through the same string template the panel uses.
		assertEquals(player.getString(StringIds.view_count_tpl, "" + video.views), text(panel, ViewIds.view_count_text));
		assertEquals("" + video.likes, text(panel, ViewIds.like_text));
		assertEquals("" + video.dislikes, text(panel, ViewIds.dislike_text));
		// Only a rating above zero is required, not an exact value.
		assertTrue(((RatingBar) panel.findViewById(ViewIds.rating)).getRating() > 0);
		assertEquals(uploader.name, text(panel, ViewIds.subscriber_title));
		// The expected count is the user's stored subscribers plus every stub user who has this
		// uploader among their subscriptions. For example, 10 stored and 2 subscribing users gives
		// 12.
		long subscribers = uploader.subscribers
				+ Host.server.users().stream().filter(u -> u.subscriptions.containsValue(uploader.id)).count();
		// The count is awaited rather than asserted at once, because it can be filled in after the
		// rest of the panel.
		Host.runUntil(() -> text(panel, ViewIds.subscriber_count).equals(
				player.getString(StringIds.subscriber_count_tpl, "" + subscribers)), 5000);
		assertFalse(panel.findViewById(ViewIds.description).isShown());
		// The description stays hidden until the title container is tapped.
		panel.findViewById(ViewIds.title_container).performClick();
		assertTrue(panel.findViewById(ViewIds.description).isShown());
		assertEquals(video.description, text(panel, ViewIds.description));

		// Related videos in the side menu: a tap plays one and closes the menu.
		player.getSlidingMenu().toggle(true);
		View side = player.findViewById(ViewIds.relate_video_container);
		ListView related = (ListView) side.findViewById(ViewIds.list_view);
		// The wait needs both the menu shown and a loaded row at position 1, which is the row
		// tapped next.
		Host.runUntil(() -> side.isShown() && related.getCount() > 1 && related.getItemAtPosition(1) != null, 10000);
		String next = ((com.lantelor.superyoutube.model.Video) ((ListItem) related.getItemAtPosition(1)).getData()).videoId;
		related.performItemClick(null, 1, 0);
		// Both the service and the panel title must reach the new video, since either can trail
		// the other.
		Host.runUntil(() -> next.equals(service.getCurrentVideo().videoId)
				&& Host.server.video(next).title.equals(text(panel, ViewIds.title)), 10000);
		assertFalse(side.isShown());

		// The uploader opens the channel page on the main screen.
		String author = text(panel, ViewIds.subscriber_title);
		panel.findViewById(ViewIds.subscriber_thumbnail).performClick();
		// Robolectric records the intent started by the thumbnail instead of launching it. It is
		// then delivered to the running main screen through newIntent, which shows the channel
		// with the author's name.
		Intent open = shadowOf(player).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		screen.controller.newIntent(open);
		Host.runUntil(() -> author.equals(screen.text(ViewIds.channel_title)), 5000);
	}

	/** Signed out, subscribing asks for an account; another uploader's video plays before one is picked. */
	@Test
	public void subscribeGoesToTheUploaderTapped() throws Exception {
		MainScreen screen = new MainScreen();
		StubServer.User north = Host.server.users().get(2);
		Host.addAccount(north);
		PlayerActivity player = screen.play(0);
		PlayerService service = Host.service.get();
		String tapped = Host.server.video(service.getCurrentVideo().videoId).userId;
		View panel = player.findViewById(ViewIds.detail_container);
		// Because the user is signed out, subscribing opens an account picker. It is left open
		// while another video starts.
		panel.findViewById(ViewIds.subscriber_btn).performClick();
		Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();

		player.getSlidingMenu().toggle(true);
		ListView related = (ListView) player.findViewById(ViewIds.relate_video_container).findViewById(ViewIds.list_view);
		Host.runUntil(() -> related.getCount() > 1 && related.getItemAtPosition(1) != null, 10000);
		int other = 0;
		// The loop walks the related rows until it finds a video by someone other than the
		// uploader whose subscribe button was tapped.
		while (tapped.equals(((com.lantelor.superyoutube.model.Video) ((ListItem) related.getItemAtPosition(other)).getData()).authorId)) {
			other++;
		}
		String next = ((com.lantelor.superyoutube.model.Video) ((ListItem) related.getItemAtPosition(other)).getData()).videoId;
		related.performItemClick(null, other, 0);
		String nextUploader = Host.server.user(Host.server.video(next).userId).name;
		// The panel must show the new uploader before the account is chosen, or the check below
		// could not tell the two apart.
		Host.runUntil(() -> nextUploader.equals(text(panel, ViewIds.subscriber_title)), 10000);

		// The first account in the still-open picker is chosen.
		picker.getListView().performItemClick(null, 0, 0);
		Host.runUntil(() -> !north.subscriptions.isEmpty(), 10000);
		String subscribed = north.subscriptions.values().iterator().next();
		// The stand-in serves the whole run: the next tests see North without subscriptions.
		north.subscriptions.clear();
		// The assertion comes after the cleanup, so the subscriptions are cleared even when it
		// fails.
		assertEquals(tapped, subscribed);
	}

	/** Signed out, posting asks to sign in; once signed in the comment is posted and shown on top. */
	@Test
	public void commentsListedThenPostedAfterSigningIn() throws Exception {
		MainScreen screen = new MainScreen();
		StubServer.User tinker = Host.server.users().get(1);
		Host.addAccount(tinker);
		PlayerActivity player = screen.play(0);
		String videoId = Host.service.get().getCurrentVideo().videoId;
		ListView comments = (ListView) player.findViewById(ViewIds.detail_container).findViewById(ViewIds.list_view);
		String newest = Host.server.comments(videoId).get(0).text;
		// The newest stub comment is expected at row 1, not row 0.
		Host.runUntil(() -> comments.getCount() > 2 && comments.getItemAtPosition(1) != null
				&& newest.equals(((Comment) ((ListItem) comments.getItemAtPosition(1)).getData()).description), 10000);

		player.findViewById(ViewIds.add_comment_btn).performClick();
		AlertDialog write = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(write).getView()).setText("Which pedal is that?");
		write.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// While signed out, posting opens a second dialog, the account picker, and the wait is for
		// it to replace the comment dialog.
		Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != write, 5000);
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		// The stub server lists comments newest first, so the posted text and tinker's id must be
		// at index 0.
		Host.runUntil(() -> "Which pedal is that?".equals(Host.server.comments(videoId).get(0).text)
				&& tinker.id.equals(Host.server.comments(videoId).get(0).userId), 10000);
		Host.runUntil(() -> "Which pedal is that?".equals(
				((Comment) ((ListItem) comments.getItemAtPosition(1)).getData()).description), 5000);
	}

	@Test
	public void likeThenDislike() throws Exception {
		MainScreen screen = new MainScreen();
		StubServer.User north = Host.server.users().get(2);
		Host.addAccount(north);
		screen.signIn(north.name);
		PlayerActivity player = screen.play(0);
		StubServer.Video video = Host.server.video(Host.service.get().getCurrentVideo().videoId);
		// The counts are read before any tap, because the stub video object is the one the server
		// changes.
		long likes = video.likes;
		long dislikes = video.dislikes;
		View panel = player.findViewById(ViewIds.detail_container);
		panel.findViewById(ViewIds.like_btn).performClick();
		Host.runUntil(() -> video.likes == likes + 1 && text(panel, ViewIds.like_text).equals("" + (likes + 1)), 10000);
		panel.findViewById(ViewIds.dislike_btn).performClick();
		// A dislike after a like moves the vote. With 5 likes and 2 dislikes, the like gives 6 and
		// 2, and the dislike then gives 5 and 3.
		Host.runUntil(() -> video.likes == likes && video.dislikes == dislikes + 1
				&& text(panel, ViewIds.dislike_text).equals("" + (dislikes + 1))
				&& text(panel, ViewIds.like_text).equals("" + likes), 10000);
	}
}
