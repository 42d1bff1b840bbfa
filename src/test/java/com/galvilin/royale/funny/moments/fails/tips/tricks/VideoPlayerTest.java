/*
 * Drives Video_Player as opened from the first row of the video list. open records that row's vid
 * and title from the tap intent so every test can compare against them. screen reads the player
 * fragment's view, whose text tells which video plays. The tests cover playing and closing,
 * recovery after a failed start, the favourite toggle with its confirm dialog, sharing the link,
 * and the interstitial shown on opening a video.
 */
package com.galvilin.royale.funny.moments.fails.tips.tricks;

import static com.galvilin.royale.funny.moments.fails.tips.tricks.StartApp.launch;
import static com.galvilin.royale.funny.moments.fails.tips.tricks.StartApp.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeInitializationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J6 play, J7 favourite toggle, J8 share and J9 interstitial, on Video_Player opened from the list. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * The request code handed to onActivityResult as the recovery dialog's result; the player must
     * answer it by setting the player up again.
     */
    private static final int RECOVERY_REQUEST = 1;
    /**
     * Set by open from the tap intent, and used to check what the player shows, stores and shares.
     */
    private String vid;
    private String title;

    /** Taps the first row of the video list and opens the player it asks for. */
    private Video_Player open(MainActivity main) {
        page(main, All_Videos1.class).listview.performItemClick(null, 0, 0);
        Intent tap = shadowOf(main).getNextStartedActivity();
        vid = tap.getStringExtra("vid");
        title = tap.getStringExtra("title");
        // setup runs the player through create, start and resume, so its views and player fragment
        // exist on return.
        return Robolectric.buildActivity(Video_Player.class, tap).setup().get();
    }

    private static TextView screen(Video_Player player) {
        // The player provider is the player fragment, whose view is a TextView reading "Playing
        // video " plus the id once a video is loaded.
        return (TextView) ((Fragment) player.getYouTubePlayerProvider()).getView();
    }

    @Test
    public void playerShowsTitlePlaysVideoAndUpCloses() throws InterruptedException {
        Video_Player player = open(launch().get());
        assertEquals(title, ((TextView) player.findViewById(R.id.tit)).getText().toString());
        // The id on screen proves the player passed the intent's vid to loadVideo.
        assertEquals("Playing video " + vid, screen(player).getText().toString());
        // Selecting home through the menu must finish the activity.
        shadowOf(player).clickMenuItem(android.R.id.home);
        assertTrue(player.isFinishing());
    }

    @Test
    public void failedPlayerShowsRecoveryRetriesAndReportsMissingKey() throws InterruptedException {
        Video_Player player = open(launch().get());
        // SERVICE_MISSING is user-recoverable, so the player must show the error dialog.
        player.onInitializationFailure(player.getYouTubePlayerProvider(), YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The screen is blanked so the next check shows that a new load took place.
        screen(player).setText("");
        player.onActivityResult(RECOVERY_REQUEST, Activity.RESULT_OK, null);
        // The fragment posts its initialize result to the main looper, so the looper is run before
        // reading the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Playing video " + vid, screen(player).getText().toString());

        // Clearing zamaApi makes the next setup fail; that failure is not user-recoverable, so it
        // must end in the "error " toast rather than a dialog.
        player.zamaApi = null;
        player.onActivityResult(RECOVERY_REQUEST, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteButtonAddsAndRemovesOnlyAfterConfirming() throws InterruptedException {
        Video_Player player = open(launch().get());
        View fav = player.findViewById(R.id.btnFav);
        // The button's background shows the state: unfavourite before any tap, favorite once
        // stored.
        assertIcon(player, R.drawable.unfavourite, fav);
        fav.performClick();
        // The first tap must store exactly one row for this title and vid, with no dialog.
        assertEquals(1, stored(player));
        assertEquals("Video is Added to Your Favourites List", ShadowToast.getTextOfLatestToast());
        assertIcon(player, R.drawable.favorite, fav);

        fav.performClick();
        // A tap on a stored video asks before deleting.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want To Delete Video From Favourites List?", shadowOf(ask).getMessage().toString());
        // Declining must leave both the row and the icon unchanged.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dialog's click work run before the table is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, stored(player));
        assertIcon(player, R.drawable.favorite, fav);

        fav.performClick();
        // Confirming deletes the row and turns the icon back to unfavourite.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, stored(player));
        assertIcon(player, R.drawable.unfavourite, fav);
    }

    /**
     * Counts favourit rows whose title and link equal this test's video, with link holding the
     * vid.
     */
    private long stored(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        long rows = DatabaseUtils.queryNumEntries(db, "favorit", "title=? and link=?", new String[]{title, vid});
        db.close();
        return rows;
    }

    private static void assertIcon(Context context, int drawable, View button) {
        // Drawables loaded from the same resource share a constant state, so comparing them tells
        // which icon is set.
        assertEquals(context.getDrawable(drawable).getConstantState(), button.getBackground().getConstantState());
    }

    @Test
    public void shareOffersTheVideoLinkAsText() throws InterruptedException {
        Video_Player player = open(launch().get());
        player.findViewById(R.id.btnshare).performClick();
        // Sharing must start a chooser wrapping a plain-text send intent.
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text is a greeting line, the title, and then the watch link built from the vid.
        assertEquals("Hey! Enjoy This Video\n" + title + "\nhttps://www.youtube.com/watch?v=" + vid,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void openingVideoShowsLoadedInterstitialAndLoadsNext() throws InterruptedException {
        MainActivity main = launch().get();
        // The interstitial is loaded as soon as loadAd is called, and show clears that flag.
        InterstitialAd created = AdManageFB.getAd();
        assertTrue(created.isAdLoaded());
        open(main);
        // Opening a video must show the old ad, so it reads as no longer loaded.
        assertFalse(created.isAdLoaded());
        // A new ad must replace it and already be loaded for the next video.
        assertNotSame(created, AdManageFB.getAd());
        assertTrue(AdManageFB.getAd().isAdLoaded());
    }
}
