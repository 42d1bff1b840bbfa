/*
 * Shows a shuffled list of videos read from the american.json asset and opens Video_Player for the
 * one tapped, with a native ad in the same layout and an interstitial loaded for the player.
 * onCreateView starts VideosFromPlaylist, which parses the asset off the main thread into videos.
 * Its onPostExecute shuffles that list and calls GetVideosList to attach the adapter. Meanwhile
 * the native ad loads, and once it has loaded, inflateAd fills the ad container. onDestroyView
 * tears down both the ad and the task.
 */
package com.galvilin.royale.funny.moments.fails.tips.tricks;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class All_Videos1 extends Fragment {
    ListView listview;
    View view;
    InterstitialAd ad;
    AdManageFB adManager;
    Saving_Values prefClass;
    int id;
    JSONObject jp_obj;
    JSONArray jar_array;
    List<String> title;
    List<String> next_vid;
    List<String> vid;
    ArrayList<Videos_Content> toclear = new ArrayList<>();
    /**
     * Filled by the background task; the adapter only reads it after onPostExecute, on the main
     * thread.
     */
    ArrayList<Videos_Content> videos = new ArrayList<>();

    String packganame;
    String nextPageToken;
    Toolbar toolbar;
    NavigationView navigationView = null;
    Videos_Adapter adapter;
    Videos_Content video;
    String url;
    String myfile;
    LinearLayout layout;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private AsyncTask<String, String, String> playlistTask;

    public All_Videos1() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_category, container, false);
        // Must be set before the task starts, because loadJSONFromAsset reads it on the background
        // thread.
        myfile="american.json";

        listview = view.findViewById(R.id.listview);
        layout = view.findViewById(R.id.linlaHeaderProgress);
        // The task is kept in a field so onDestroyView can cancel it.
        playlistTask = new VideosFromPlaylist().execute();
        // Creates and loads the shared interstitial that Video_Player shows when a video is opened.
        adManager = new AdManageFB(getActivity());
        adManager.createAd();
        nativeAd = new NativeAd(getActivity(), "YOUR_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                if (nativeAd != null && nativeAd.isAdLoaded()) {
                    // Inflate Native Ad into Container
                    inflateAd(nativeAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        nativeAd.loadAd();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases this view's ad and stops its list load, so that neither calls back into it once
        // the view is gone.
        nativeAd.destroy();
        playlistTask.cancel(true);
        super.onDestroyView();
    }

    /**
     * Binds an adapter over videos and opens the player on a tap. Called from onPostExecute on the
     * main thread, after the list has been filled and shuffled.
     */
    public void GetVideosList() {
        adapter = new Videos_Adapter(getActivity(), videos);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

                // The item is taken from the adapter by position, so the video opened is the one
                // shown in that row after the shuffle.
                Videos_Content clickedVideo = adapter.getItemAtPosition(pos);

                Intent slide = new Intent(getActivity(), Video_Player.class);
                // Video_Player reads these two extras by the keys vid and title. The id goes to
                // the player and into the share link.
                slide.putExtra("vid", clickedVideo.getVid().toString());
                slide.putExtra("title", clickedVideo.getTitle().toString());
                startActivity(slide);
                // Slides the player in from the right; Video_Player.finish plays the reverse
                // slide.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    /**
     * Reads the whole asset into memory, sizing the buffer from available(), and decodes it as
     * UTF-8. Returns null if the file can't be opened or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open(myfile);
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

    class VideosFromPlaylist extends AsyncTask<String, String, String> {

        /**
         * Expects an object whose items array holds entries like
         * {"snippet":{"title":"Clip","resourceId":{"videoId":"abc"}}}. Each entry becomes
         * Videos_Content("Clip","abc") appended to videos, while title and vid are filled in
         * parallel. A JSONException ends the loop at the failing item and keeps the items parsed
         * before it.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                // If the text isn't valid JSON, the exception is only logged and, on a first load,
                // jp_obj stays null, so nothing below adds to videos.
                jp_obj = new JSONObject(loadJSONFromAsset());
            } catch (JSONException e) {
                e.printStackTrace();

            }
            try {
                if (jp_obj != null) {
                    jar_array = new JSONArray(jp_obj.getString("items"));

                }
                if (jp_obj != null ){
                    // Reading the first item's title throws when items is empty or that entry
                    // lacks a snippet title; the catch below logs it and videos stays empty.
                    if (jar_array.getJSONObject(0).getJSONObject("snippet").getString("title") != null) {
                        title = new ArrayList<String>(jar_array.length());
                        vid = new ArrayList<String>(jar_array.length());
                        for (int x = 0; x < jar_array.length(); x++) {
                            JSONObject j1 = jar_array.getJSONObject(x);
                            // The pattern removes every run of the three characters [ ' ] in that
                            // order. For example, Tom[']s fail becomes Toms fail.
                            String Vid_title = j1.getJSONObject("snippet").getString("title").replaceAll("\\['\\]", "");
                            title.add(Vid_title);
                            String Vid = j1.getJSONObject("snippet").getJSONObject("resourceId").getString("videoId");
                            vid.add(Vid);
                            video = new Videos_Content(Vid_title, Vid);
                            videos.add(video);

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the parse starts, and hidden again in onPostExecute.
            layout.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            if (videos != null) {
                // Reshuffled on every load, so the order can differ between visits.
                Collections.shuffle(videos);
                GetVideosList();
            }
            layout.setVisibility(View.GONE);
            super.onPostExecute(result);
        }
    }

    /**
     * Fills the native ad container from the loaded ad's metadata and registers its views.
     * unregisterView runs first and releases any views the ad was registered with earlier, so the
     * registration at the end is the one in effect.
     */
    private void inflateAd(NativeAd nativeAd) {

        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = view.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        adView = (LinearLayout) inflater.inflate(R.layout.custom_native_ad, nativeAdLayout, false);
        nativeAdLayout.addView(adView);


        // Add the AdOptionsView
        LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeAd, nativeAdLayout);
        // Cleared first so the container holds a single AdOptionsView.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button respond to clicks; the media and icon views
        // receive the ad's images.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
