/*
 * Wraps the SETTINGS shared preferences in static getters and setters for a few flags and a file
 * index. The constructor assigns the static pref, so an instance must be created before any static
 * method runs. Each setter writes at once with commit.
 */
package com.galvilin.royale.funny.moments.fails.tips.tricks;

import android.content.Context;
import android.content.SharedPreferences;

public class Saving_Values {
    private static Context context;
    private static SharedPreferences.Editor edit;
    private static SharedPreferences pref;
    private static int mlock;

    public Saving_Values(Context context) {
        Saving_Values.context = context;
        pref = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
    }

    /**
     * Returns 1 when FILE has never been written.
     */
    public static int getFileIndex() {
        return pref.getInt("FILE", 1);
    }

    public static void setFileIndex(int index) {
        edit = pref.edit();
        edit.putInt("FILE", index);
        edit.commit();
    }

    /**
     * Each setter takes a fresh editor, and commit() writes before it returns; its result is
     * ignored.
     */
    public static void Rated(Boolean TorF) {
        edit = pref.edit();
        edit.putBoolean("Rate", TorF);
        edit.commit();
    }

    /**
     * Returns false until Rated has stored a value.
     */
    public static boolean isRateus() {
        return pref.getBoolean("Rate", false);
    }

    public static void wantRate(boolean b) {
        edit = pref.edit();
        edit.putBoolean("iswant", b);
        edit.commit();
    }

    public static boolean iswantRateus() {
        return pref.getBoolean("iswant", false);
    }

    public static void ShowingAds(boolean b) {
        edit = pref.edit();
        edit.putBoolean("iswant", b);
        edit.commit();
    }

    public static void download(boolean b) {
        edit = pref.edit();
        edit.putBoolean("download", b);
        edit.commit();
    }

    public static boolean isdownload() {
        return pref.getBoolean("download", false);
    }

    public static boolean IsShowingAds() {
        return pref.getBoolean("iswant", false);
    }
}
