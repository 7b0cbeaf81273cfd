package com.ralviza.typingtrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts screens the way the app starts them: the launcher activity from its intent, then each
 * screen from the intent that the previous one started.
 */
public class AppTestSupport {
	/** The main screen's pages, in tab order. */
	public static final int ENGLISH = 0, PINYIN = 1, WUBI = 2, USER = 3, GAMES = 4;

	public static MainApp startMain() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		android.content.pm.ActivityInfo found = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0).activityInfo;
		launcher.setClassName(found.packageName, found.name);
		return Robolectric.buildActivity(MainApp.class, launcher).setup().get();
	}

	/** The page of the main screen at the given tab. */
	public static View page(MainApp main, int tab) {
		return ((ViewGroup) main.findViewById(R.id.main_pages)).getChildAt(tab);
	}

	/** Clicks a button of a main-screen page and starts the screen it asked for. */
	public static <T extends Activity> T open(MainApp main, int tab, int buttonId, Class<T> screen) {
		page(main, tab).findViewById(buttonId).performClick();
		return startNext(main, screen);
	}

	/** Starts the screen that the given one asked for, which must be of the expected class. */
	public static <T extends Activity> T startNext(Activity from, Class<T> screen) {
		return startNextController(from, screen).get();
	}

	public static <T extends Activity> ActivityController<T> startNextController(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", next);
		assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(screen.getName()));
		return Robolectric.buildActivity(screen, next).setup();
	}

	/** Runs the main looper until the condition holds, while the app's own threads run for real. */
	public static void waitFor(String what, BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.nanoTime() + millis * 1000000L;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.nanoTime() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}
}
