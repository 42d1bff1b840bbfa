/* Stand-in for the ad service's SDK (com.facebook.ads): not the real library; only what this app calls. */
package com.facebook.ads;

/** An ad of any kind. */
public interface Ad {
}
