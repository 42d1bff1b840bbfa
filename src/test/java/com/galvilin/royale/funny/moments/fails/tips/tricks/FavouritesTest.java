/*
 * Checks the favourites flow end to end. Favouriting two videos in the player and coming back to
 * the main screen must list both on the favourites page, newest first. Tapping a favourite must
 * then open the player with that video's id and title.
 */
package com.galvilin.royale.funny.moments.fails.tips.tricks;

import static com.galvilin.royale.funny.moments.fails.tips.tricks.StartApp.launch;
import static com.galvilin.royale.funny.moments.fails.tips.tricks.StartApp.page;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J5 favourites. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void favouritesAddedInPlayerShowOnceNewestFirstOnReturn() throws InterruptedException {
        ActivityController<MainActivity> main = launch();
        ListView videos = page(main.get(), All_Videos1.class).listview;
        // Each pass opens row pos of the video list, so row 0 is favourited first and row 1
        // second.
        for (int pos = 0; pos < 2; pos++) {
            videos.performItemClick(null, pos, pos);
            // Stopping main here and restarting it later runs MainActivity.onRestart, whose
            // notifyDataSetChanged rebuilds the favourites page from the table.
            main.pause().stop();
            // The player is built from the very intent the tap started, so it gets that row's
            // extras.
            ActivityController<Video_Player> player = Robolectric.buildActivity(Video_Player.class,
                    shadowOf(main.get()).getNextStartedActivity()).setup();
            player.get().findViewById(R.id.btnFav).performClick();
            // The player is fully closed before main comes back, as when the user leaves it.
            player.pause().stop().destroy();
            main.restart().resume();
        }

        ListView list = page(main.get(), Categpories_List_Fragment.class).listview;
        assertEquals(2, list.getAdapter().getCount());
        Videos_Content newest = (Videos_Content) list.getAdapter().getItem(0);
        // Row 1 was added last, so it must head the favourites list, with row 0 after it.
        assertEquals(((Videos_Content) videos.getAdapter().getItem(1)).getVid(), newest.getVid());
        assertEquals(((Videos_Content) videos.getAdapter().getItem(0)).getVid(), ((Videos_Content) list.getAdapter().getItem(1)).getVid());

        list.performItemClick(null, 0, 0);
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Video_Player.class.getName(), started.getComponent().getClassName());
        // The extras carry the favourite's own vid and title, the same keys the video list uses.
        assertEquals(newest.getVid(), started.getStringExtra("vid"));
        assertEquals(newest.getTitle(), started.getStringExtra("title"));
    }
}
