/*
 * Plays one video in an embedded YouTube player and lets the user share it or toggle it in
 * favourites. onCreate first shows the shared interstitial if it has loaded, then reads the player
 * key from the api.json asset and initializes the player fragment with it. It also takes the video
 * id and title from the intent's vid and title extras. The player loads the video in
 * onInitializationSuccess, and recoverable failures return through onActivityResult for another
 * attempt. SetupDB sets the favourite icon from the favorit table and wires the button that
 * inserts or removes the row.
 */
package com.galvilin.royale.funny.moments.fails.tips.tricks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubePlayerView;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class Video_Player extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {

    private static final int RECOVERY_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    String intent_video;
    String intent_title;
    SQLiteDatabase db_connect;
    Cursor db_cursor;
    TextView tit;
    Button fav, share;
    JSONObject jp_obj;
    String zamaApi;
    Saving_Values prefClass;
    InterstitialAd ad;
    AdManageFB adManager;
    Toolbar toolbar;
    String packganame;
    YouTubePlayer mplayer;
    String video_link;
    String video_title;
    CharSequence descriptiontext = "Lost";
    Boolean isshown = false;
    private String TAG = Video_Player.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo);
        adManager = new AdManageFB(this);
        // Fetches the interstitial that All_Videos1 created; this is null if none has been created
        // yet.
        ad = AdManageFB.getAd();
        if (ad != null && ad.isAdLoaded()) {
            ad.show();
            // After the ad is shown, a new one is created and loaded into the static slot, so the
            // next video opened has one ready. An ad that hasn't loaded yet is left to keep
            // loading.
            adManager.createAd();
        }
        prefClass = new Saving_Values(this);
        try {
            // If the asset text isn't valid JSON, or has no apis string, zamaApi stays null when
            // it is passed to initialize below.
            jp_obj = new JSONObject(loadJSONFromAsset());

        } catch (JSONException e) {
            e.printStackTrace();

        }
        try {
            if (jp_obj != null) {
                zamaApi = jp_obj.getString("apis");
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        tit = findViewById(R.id.tit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        YouTubePlayerSupportFragment youTubePlayerFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager()
                .findFragmentById(R.id.youtube_fragment);
        // The player's callbacks arrive later, in onInitializationSuccess or
        // onInitializationFailure.
        youTubePlayerFragment.initialize(zamaApi, this);
        Intent intent = getIntent();
        intent_video = intent.getStringExtra("vid");
        intent_title = intent.getStringExtra("title");
        tit.setText(intent_title);
        share = findViewById(R.id.btnshare);
        fav = findViewById(R.id.btnFav);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey! Enjoy This Video\n" + intent_title + "\n" + "https://www.youtube.com/watch?v=" + intent_video);
                startActivity(Intent.createChooser(shareIntent, ""));
            }
        });

        // Runs last because it needs intent_video and the fav button, which are both set above.
        SetupDB();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like Back, so it also plays the slide in finish. Returning
        // true marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // Only a fresh player loads the video, while a restored player keeps its own state.
        if (!wasRestored) {
            youTubePlayer.loadVideo(String.valueOf(intent_video));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // Recoverable failures show the library's error dialog under RECOVERY_REQUEST, so its
        // result comes back to onActivityResult. Any other failure only shows a toast.
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(
                    this,
                    RECOVERY_REQUEST)
                    .show();
        } else {
            Toast.makeText(this, "error ", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize(zamaApi, this);
        }
    }

    /**
     * The player fragment also implements YouTubePlayer.Provider, so the fragment set up in
     * onCreate is the one initialized again.
     */
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayer.Provider) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
    }

    public void showDialog() {
        Toast.makeText(this, "Video Is Removed From Favourites", Toast.LENGTH_LONG).show();
    }

    public void SetupDB() {
        db_connect = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        // The video id is bound as a parameter rather than placed in the SQL text. Any row with
        // this link marks the video as a favourite.
        db_cursor = db_connect.rawQuery("select * from favorit where link=?", new String[]{String.valueOf(intent_video)});
        if (db_cursor.moveToFirst()) {
            fav.setBackgroundResource(R.drawable.favorite);
        } else {
            fav.setBackgroundResource(R.drawable.unfavourite);
        }
        db_cursor.close();
        db_connect.close();
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a new connection on each tap. The insert branch closes it at once; the
                // remove branch closes it when Remove or Cancel is pressed.
                db_connect = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
                db_cursor = db_connect.rawQuery("select * from favorit where link=?", new String[]{String.valueOf(intent_video)});
                if (db_cursor.moveToFirst()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Video_Player.this);
                    // Not cancelable, so Back or an outside tap can't dismiss it. Only the two
                    // buttons end it, and each of them closes the connection.
                    builder.setCancelable(false);
                    builder.setMessage("Do You Want To Delete Video From Favourites List?");
                    builder.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            db_connect.delete("favorit", "title=? and link=?", new String[]{intent_title, intent_video});
                            db_connect.close();
                            fav.setBackgroundResource(R.drawable.unfavourite);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            db_connect.close();
                            dialog.cancel();
                        }
                    });
                    builder.create().show();
                } else {
                    // Values go in by position, title then link, matching the column order that
                    // Activity_First created.
                    db_connect.execSQL("insert into favorit values(?,?); ", new Object[]{intent_title, intent_video});
                    db_connect.close();
                    Toast.makeText(Video_Player.this, "Video is Added to Your Favourites List", Toast.LENGTH_LONG).show();
                    fav.setBackgroundResource(R.drawable.favorite);
                }
                // Runs right after the dialog is shown, because show() doesn't wait for a button.
                // The cursor is therefore closed while the connection may still be open for the
                // dialog.
                db_cursor.close();
            }
        });
    }

    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("api.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Plays the reverse of the slide that All_Videos1 and Categpories_List_Fragment use on entry.
     * It applies to every finish, including Back and the up arrow.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public static String getTitleQuietly(String specUrl){
        return null;
    }
}
