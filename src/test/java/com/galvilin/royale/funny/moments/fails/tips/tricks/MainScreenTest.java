/*
 * Checks the splash and the main screen. The splash must open MainActivity and finish itself,
 * leave an empty favourit table, and reset the file index to 5 unless rating is recorded. The main
 * screen's pager must hold two titled pages, both added and reachable by tab.
 */
package com.galvilin.royale.funny.moments.fails.tips.tricks;

import static com.galvilin.royale.funny.moments.fails.tips.tricks.StartApp.launch;
import static com.galvilin.royale.funny.moments.fails.tips.tricks.StartApp.nextStarted;
import static com.galvilin.royale.funny.moments.fails.tips.tricks.StartApp.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1 splash and J2 main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void splashMakesTableResetsFileIndexAndOpensMainScreen() throws InterruptedException {
        Activity_First splash = Robolectric.setupActivity(Activity_First.class);
        // nextStarted waits for the splash's own threads, so its start-up work has run before
        // anything is read.
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Finishing can come after the next screen is started, so the looper is run until
        // isFinishing turns true.
        StartApp.idleUntil(splash::isFinishing);
        assertEquals(5, Saving_Values.getFileIndex());
        // The database is opened by file name, the same one the app uses, to count rows directly.
        SQLiteDatabase db = splash.openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "favorit"));
        db.close();
    }

    @Test
    public void splashKeepsFileIndexOnceRated() throws InterruptedException {
        new Saving_Values(RuntimeEnvironment.getApplication());
        // With rating recorded and the index set to 3 before the splash runs, the splash must
        // leave 3 in place.
        Saving_Values.Rated(true);
        Saving_Values.setFileIndex(3);
        // Waiting for the next screen means the splash has done its start-up work before the index
        // is read.
        nextStarted(Robolectric.setupActivity(Activity_First.class));
        assertEquals(3, Saving_Values.getFileIndex());
    }

    @Test
    public void mainScreenShowsTitledTabsOverBothPages() throws InterruptedException {
        MainActivity main = launch().get();
        SmartTabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The adapter's count gives the two pages, in the order Videos then Favourites.
        assertEquals(2, pager.getAdapter().getCount());
        // The cast relies on SmartTabLayout's default tab views being TextViews holding the page
        // titles.
        assertEquals("Videos", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("Favourites", ((TextView) tabs.getTabAt(1)).getText().toString());
        // Tapping the second tab must move the pager to page 1.
        tabs.getTabAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        // page finds each fragment among the child fragments of fragments_manager, so both pages
        // are added at once, not only the one on show.
        assertTrue(page(main, All_Videos1.class).isAdded());
        assertTrue(page(main, Categpories_List_Fragment.class).isAdded());
    }
}
