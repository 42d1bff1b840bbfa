package com.galvilin.royale.funny.moments.fails.tips.tricks;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app in its host as its launcher does, and prints what the main screen then shows.
 * Run it with: mvn -q test -Dtest=StartApp (plain mvn test leaves it out). The tests start the app
 * through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Runs the main thread while the app's own threads work, until done holds (ten seconds at most). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until the activity starts another one, and returns the intent it started it with. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The splash, then the main screen that it opens, with its video list loaded. */
    static ActivityController<MainActivity> launch() throws InterruptedException {
        Activity_First splash = Robolectric.setupActivity(Activity_First.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup();
        idleUntil(() -> page(main.get(), All_Videos1.class).adapter != null);
        return main;
    }

    /** The main screen's page of the given kind. */
    static <T extends Fragment> T page(MainActivity main, Class<T> kind) {
        Fragment manager = main.getSupportFragmentManager().findFragmentById(R.id.fragments_manager);
        for (Fragment fragment : manager.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return kind.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void start() throws InterruptedException {
        MainActivity main = launch().get();
        SmartTabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < 2; i++) {
            System.out.println("[tab] " + ((TextView) tabs.getTabAt(i)).getText());
        }
        ListView list = page(main, All_Videos1.class).listview;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
        }
    }
}
