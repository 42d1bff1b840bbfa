/* Stand-in for the video player service's API (com.google.android.youtube.player): not the real library; only what this app calls. */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Why a player could not be made, and whether the user can mend it. */
public enum YouTubeInitializationResult {
    /** No usable key was given. */
    DEVELOPER_KEY_INVALID(false),
    /** The player service is not on the device; the user can install it. */
    SERVICE_MISSING(true);

    private final boolean userRecoverable;

    YouTubeInitializationResult(boolean userRecoverable) {
        this.userRecoverable = userRecoverable;
    }

    public boolean isUserRecoverableError() {
        return userRecoverable;
    }

    /** A dialog that tells the user what to mend; its result comes back under requestCode. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The video player is not available: " + name())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
