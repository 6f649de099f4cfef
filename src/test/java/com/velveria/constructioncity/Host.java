/*
 * Runs the app interactively from a terminal: JUnitCore runs Session, a single Robolectric test,
 * and the process exits with 0 only if it passed. run reads one action per line until end of input
 * or quit, echoes it, and turns it into engine touches, key events, lifecycle calls or printed
 * output. The activity and its controller are the shared state and are both replaced on restart.
 * The looper's clock moves only when an action idles it, so app time passes inside actions and
 * never between them.
 */
package com.velveria.constructioncity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import com.velveria.constructioncity.stubs.SharingServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command's host, the phone's part only: starts the sharing server stand-in on the port of
 * R.string.sharing_server_url, boots the app under Robolectric, lets the engine tick on the main
 * looper, reads typed actions from standard input (tap X Y, hold X Y SECONDS, wait SECONDS, back,
 * restart, show, dialog BUTTON TEXT, quit) and prints what the screen shows, the activities the app
 * started and whether music plays. Screen y runs up from the bottom.
 */
public class Host {
	public static void main(String[] args) {
		Result result = new JUnitCore().run(Session.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		// Failures print their trace and exit with 1; this includes an exception thrown from a
		// malformed action.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@Config(shadows = PhoneWebView.class)
	public static class Session {
		private ActivityController<ConstructionCityActivity> controller;
		private ConstructionCityActivity activity;
		/**
		 * Toast count at the last show, so each show reports only toasts that are new since then.
		 */
		private int toasts;

		@Test
		public void run() throws Exception {
			SharingServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.sharing_server_url)).getPort());
			launch();
			System.out.println("started; actions: tap X Y, hold X Y SECONDS, wait SECONDS, back, restart, show, dialog BUTTON TEXT, quit");
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line; (line = in.readLine()) != null;) {
				String[] words = line.trim().split("\\s+");
				System.out.println("> " + line.trim());
				// Once the activity is finishing, touch, key and dialog actions are refused, while
				// wait, show, restart and quit still work, so restart can bring the app back.
				if (activity.isFinishing() && words[0].matches("tap|hold|back|dialog")) {
					System.out.println("the app has closed");
				} else if (words[0].equals("tap") || words[0].equals("hold")) {
					// A tap is down, 0.05 s of looper time, up and another 0.05 s; a hold uses its
					// SECONDS for the first pause. A tap or hold missing its numbers throws and
					// ends the session.
					float x = Float.parseFloat(words[1]), y = Float.parseFloat(words[2]);
					activity.getEngine().touch(x, y, MotionEvent.ACTION_DOWN);
					idle(words[0].equals("hold") ? Double.parseDouble(words[3]) : 0.05);
					activity.getEngine().touch(x, y, MotionEvent.ACTION_UP);
					idle(0.05);
				} else if (words[0].equals("wait")) {
					// Real time passes too, so that the sharing client's network calls can answer.
					for (double left = Double.parseDouble(words[1]); left > 0; left -= 0.025) {
						// Each step idles at most 0.025 s and sleeps 25 ms; wait 0.06 idles 0.025,
						// 0.025 and about 0.01, with three sleeps.
						idle(Math.min(left, 0.025));
						Thread.sleep(25);
					}
				} else if (words[0].equals("back")) {
					// The key goes to the window: a focused view on top gets it before the activity.
					activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
					activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
					idle(0.05);
				} else if (words[0].equals("restart")) {
					// The old activity is finished and its lifecycle run down to destroy before
					// launch replaces both the controller and the activity.
					activity.finish();
					controller.pause().stop().destroy();
					launch();
				} else if (words[0].equals("show")) {
					show();
				} else if (words[0].equals("dialog")) {
					// Drops the six letters of dialog and keeps the rest, spaces included, so a
					// button text of several words can be matched.
					clickDialogButton(line.trim().substring(6).trim());
					idle(0.05);
				} else if (words[0].equals("quit")) {
					break;
				} else if (!words[0].isEmpty()) {
					System.out.println("unknown action " + words[0]);
				}
			}
		}

		private void launch() {
			// setup takes the activity through create, start and resume; 0.1 s of idling then runs
			// the work posted during startup.
			controller = Robolectric.buildActivity(ConstructionCityActivity.class).setup();
			activity = controller.get();
			idle(0.1);
		}

		private void idle(double seconds) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
		}

		private void show() {
			// getNextStartedActivity removes each intent it returns, so every started activity is
			// printed by one show only.
			for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
				// A chooser is reported by the intent it wraps in EXTRA_INTENT, with that intent's
				// action, data and any EXTRA_TEXT.
				Intent shown = Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
				System.out.println((shown == started ? "started activity " : "started chooser for ") + shown.getAction()
						+ (shown.getData() != null ? " " + shown.getData() : "")
						+ (shown.hasExtra(Intent.EXTRA_TEXT) ? " text \"" + shown.getStringExtra(Intent.EXTRA_TEXT) + "\"" : ""));
			}
			if (activity.isFinishing()) {
				System.out.println("the app has closed");
				return;
			}
			boolean music = false;
			for (org.andengine.a.b.a_2 track : activity.t().getAll())
				music |= track.isPlaying();
			System.out.println(music ? "music playing" : "music silent");
			org.andengine.b.a.b camera = activity.getEngine().getCamera();
			System.out.printf("camera centre (%.0f, %.0f)%n", camera.n(), camera.o());
			// Prints the current scene and then each child scene beneath it, each with its entity
			// tree.
			for (org.andengine.c.d.e scene = activity.getEngine().getScene(); scene != null; scene = scene.getChildScene()) {
				System.out.println("scene " + scene.getClass().getSimpleName());
				print(scene, "  ");
			}
			if (camera.getHUD() != null) {
				System.out.println("hud");
				print(camera.getHUD(), "  ");
			}
			if (ShadowToast.shownToastCount() > toasts)
				System.out.println("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
			toasts = ShadowToast.shownToastCount();
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("dialog \"" + shadowOf(dialog).getTitle() + "\"");
				printViews(dialog.getWindow().getDecorView(), "  ");
			}
			// Views added beside the game, such as a web page shown over it, are printed too.
			ViewGroup content = activity.findViewById(android.R.id.content);
			for (int i = 0; i < content.getChildCount(); i++)
				printViews(content.getChildAt(i), "view over the game: ");
		}

		private void print(org.andengine.c.c_2 parent, String indent) {
			for (int i = 0; i < parent.getChildCount(); i++) {
				org.andengine.c.c_2 entity = parent.getChildByIndex(i);
				// Entities whose g_() is false are skipped together with all their children.
				if (!entity.g_())
					continue;
				// The first matching kind in this order names the line; anything that matches none
				// is a plain entity.
				StringBuilder line = new StringBuilder(indent).append(entity instanceof org.andengine.c.g.b_2 ? "text"
						: entity instanceof org.andengine.c.f.f ? "tiled sprite" : entity instanceof org.andengine.c.f.e ? "sprite" : "entity");
				// getSimpleName is empty for anonymous classes, so only named classes from com.
				// packages add their name.
				if (entity.getClass().getName().startsWith("com.") && !entity.getClass().isAnonymousClass())
					line.append(' ').append(entity.getClass().getSimpleName());
				if (entity instanceof org.andengine.c.f.e && ((org.andengine.c.f.e) entity).u() != null)
					line.append(" '").append(((org.andengine.c.f.e) entity).u().getName()).append('\'');
				if (entity instanceof org.andengine.c.f.f)
					line.append(" tile ").append(((org.andengine.c.f.f) entity).r());
				if (entity instanceof org.andengine.c.g.b_2)
					line.append(" \"").append(((org.andengine.c.g.b_2) entity).getText()).append('"');
				line.append(String.format(" at (%.0f, %.0f) size %.0fx%.0f", entity.j_(), entity.h_(), entity.k_(), entity.k()));
				System.out.println(line);
				print(entity, indent + "  ");
			}
		}

		private void printViews(View view, String indent) {
			// A view that is not VISIBLE is skipped with its whole subtree; children print at the
			// same indent, giving a flat list.
			if (view.getVisibility() != View.VISIBLE)
				return;
			if (view instanceof WebView)
				System.out.println(indent + "web page " + (shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null
						? "\"" + shadowOf((WebView) view).getLastLoadDataWithBaseURL().data + "\"" : shadowOf((WebView) view).getLastLoadedUrl()));
			else if (view instanceof Button)
				System.out.println(indent + "button [" + ((Button) view).getText() + "]");
			else if (view instanceof TextView && ((TextView) view).getText().length() > 0)
				System.out.println(indent + "text \"" + ((TextView) view).getText() + "\"");
			if (view instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					printViews(((ViewGroup) view).getChildAt(i), indent);
		}

		private void clickDialogButton(String text) {
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Reports a miss when no dialog is showing or when no button in it has that text.
			if (dialog == null || !dialog.isShowing() || !click(dialog.getWindow().getDecorView(), text))
				System.out.println("no dialog button [" + text + "]");
		}

		private boolean click(View view, String text) {
			// Searching depth first, the first button whose text equals the wanted one (ignoring
			// case) is clicked, and its performClick result ends the search.
			if (view instanceof Button && ((Button) view).getText().toString().equalsIgnoreCase(text))
				return view.performClick();
			if (view instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					if (click(((ViewGroup) view).getChildAt(i), text))
						return true;
			return false;
		}
	}
}
