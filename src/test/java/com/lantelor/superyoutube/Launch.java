/*
 * Single-test entry point that runs the app for a person to look at rather than for assertions. It
 * starts Host and adds the account of the first data-set user, then either launches MainActivity
 * from a launcher intent, answering the region dialog if one is showing, or opens PlayerActivity
 * on the -Dlink URL. After it waits for content, it prints the visible texts of the window and any
 * toast, and renders the window's decor view to a PNG.
 */
package com.lantelor.superyoutube;

import java.io.File;
import java.io.FileOutputStream;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.lantelor.superyoutube.activity.MainActivity;
import com.lantelor.superyoutube.activity.PlayerActivity;

/**
 * The start command (README): runs the app under Robolectric, its host here. It starts the stand-in
 * server and the host's parts (Host), then starts MainActivity as the launcher does, or, given
 * -Dlink=URL, sends ACTION_VIEW with the link to PlayerActivity. It lets the app run until the first
 * screen has loaded, prints the texts on the screen and saves target/screen.png. On the first run the
 * region picker shows; -Dregion=N picks its N-th entry (default 0), as a user must.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

	@Test
	public void start() throws Exception {
		Host.start();
		Host.addAccount(Host.server.users().get(0));
		// An empty default selects the launcher path.
		String link = System.getProperty("link", "");
		Activity activity;
		if (link.isEmpty()) {
			Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
			AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
			// Only a dialog that is still showing is answered, since getLatestAlertDialog can
			// return one that has been closed.
			if (picker != null && picker.isShowing()) {
				print(picker.getWindow().getDecorView());
				// Integer.getInteger returns the default 0 when the region property is absent or
				// not a number.
				picker.getListView().performItemClick(null, Integer.getInteger("region", 0), 0);
			}
			ListView list = (ListView) activity.findViewById(ViewIds.main_container).findViewById(ViewIds.list_view);
			// Waits up to 20 s until the list holds at least two entries.
			Host.runUntil(() -> list != null && list.getCount() > 1, 20000);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
			TextView position = (TextView) activity.findViewById(ViewIds.position_text);
			TextView message = (TextView) activity.findViewById(ViewIds.msg);
			// Loading counts as done when the msg view becomes visible or the position text has
			// moved off 00:00, for up to 30 s.
			Host.runUntil(() -> message.getVisibility() == View.VISIBLE
					|| !"00:00".equals(position.getText().toString()), 30000);
		}
		// A little more time for what the screen does after loading (the licence answer, the ads).
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		System.out.println("--- screen of " + activity.getClass().getSimpleName() + " ---");
		print(activity.getWindow().getDecorView());
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		View decor = activity.getWindow().getDecorView();
		// The bitmap takes the laid-out decor size, so w360dp at xhdpi (2×) gives about 720 px
		// across and 1280 px down.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// Real pixels are drawn only because the class runs in NATIVE graphics mode.
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must exist there or
		// the write throws.
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + png.getAbsolutePath());
	}

	private static void print(View view) {
		// A view that is not visible is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out of the output.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
