/*
 * Checks the main screen's video list page and its native ad. The list must show the titles read
 * from the bundled asset, and a tap must start Video_Player with that row's vid and title. An
 * asset of another shape must leave the list empty. The ad must fill its container with the ad's
 * texts and an AdOptionsView, and leaving before it loads must not crash.
 */
package com.galvilin.royale.funny.moments.fails.tips.tricks;

import static com.galvilin.royale.funny.moments.fails.tips.tricks.StartApp.launch;
import static com.galvilin.royale.funny.moments.fails.tips.tricks.StartApp.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

/** J3 video list and J4 native ad. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Test
    public void listShowsAssetTitlesAndTapOpensThatVideo() throws InterruptedException {
        MainActivity main = launch().get();
        All_Videos1 page = page(main, All_Videos1.class);
        ListView list = page.listview;
        // Titles go into a set, so the check holds whatever order the rows come in.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView returns the row TextView that Videos_Adapter fills with the title.
            shown.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        assertEquals(Set.of("Funny Moments #1", "Epic Fails Compilation", "Top 10 Tips", "Best Tricks Ever",
                "Funny Moments #2"), shown);
        // Once loading ends, the page's layout view must be gone.
        assertEquals(View.GONE, page.layout.getVisibility());

        // The row is read before the click, so the intent's extras can be compared with it.
        Videos_Content row = (Videos_Content) list.getAdapter().getItem(2);
        list.performItemClick(null, 2, 2);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Video_Player.class.getName(), started.getComponent().getClassName());
        assertEquals(row.getVid(), started.getStringExtra("vid"));
        assertEquals(row.getTitle(), started.getStringExtra("title"));
    }

    @Test
    public void assetOfAnotherShapeLeavesListEmpty() throws InterruptedException {
        All_Videos1 page = page(launch().get(), All_Videos1.class);
        // The old adapter is kept so the wait can tell when the reload has set a new one, which
        // the test expects even when nothing is found.
        Videos_Adapter before = page.adapter;
        // With the list cleared first, any rows after the reload could come only from api.json.
        page.videos.clear();
        page.myfile = "api.json";
        // VideosFromPlaylist is an inner class of All_Videos1, so it is built through page.new and
        // works on that page's fields.
        page.new VideosFromPlaylist().execute();
        StartApp.idleUntil(() -> page.adapter != before);
        // api.json does not hold videos in the shape the list reads, so the count must be zero and
        // the layout view hidden again.
        assertEquals(0, page.listview.getAdapter().getCount());
        assertEquals(View.GONE, page.layout.getVisibility());
    }

    @Test
    public void nativeAdFillsItsContainer() throws InterruptedException {
        View view = page(launch().get(), All_Videos1.class).view;
        // One child means the ad view was inflated into the container once.
        assertEquals(1, ((ViewGroup) view.findViewById(R.id.native_ad_container)).getChildCount());
        // Each text must equal the matching field the NativeAd class returns.
        assertEquals("Test Advertiser", text(view, R.id.native_ad_title));
        assertEquals("A test ad shown in place of the ad network's.", text(view, R.id.native_ad_body));
        assertEquals("Test ad", text(view, R.id.native_ad_social_context));
        assertEquals("Sponsored", text(view, R.id.native_ad_sponsored_label));
        assertEquals("Learn More", text(view, R.id.native_ad_call_to_action));
        // The call to action must be visible because hasCallToAction returns true.
        assertEquals(View.VISIBLE, view.findViewById(R.id.native_ad_call_to_action).getVisibility());
        ViewGroup choices = view.findViewById(R.id.ad_choices_container);
        assertEquals(1, choices.getChildCount());
        // The ad choices container must get the options view made for this ad.
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
    }

    @Test
    public void leavingBeforeTheAdLoadsDoesNotCrash() throws InterruptedException {
        ActivityController<MainActivity> main = launch();
        All_Videos1 page = page(main.get(), All_Videos1.class);
        FragmentManager pages = page.getFragmentManager();
        // Detaching and attaching the page tears down and rebuilds its view, which can start
        // another ad load.
        pages.beginTransaction().detach(page).commitNow();
        pages.beginTransaction().attach(page).commitNow();
        // The activity is destroyed before the main looper runs, so any ad load still posted
        // arrives after it is gone.
        main.pause().stop().destroy();
        // Running the looper delivers that pending load; the container must stay empty, with no ad
        // bound to a page whose activity is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) page.view.findViewById(R.id.native_ad_container)).getChildCount());
    }

    /**
     * Reads the text of the TextView with the given id under view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
