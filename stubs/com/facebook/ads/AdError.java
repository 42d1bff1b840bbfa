/* Stand-in for the ad service's SDK (com.facebook.ads): not the real library; only what this app calls. */
package com.facebook.ads;

/** Why an ad failed to load; this stand-in never fails. */
public class AdError {
}
