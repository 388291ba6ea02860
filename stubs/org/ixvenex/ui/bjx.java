// Stand-in for the ad SDK's ad listener (no ad SDK in this build); the stand-in SDK never calls it.
package org.ixvenex.ui;

/**
 * Told when an ad has loaded.
 */
public interface bjx<T> {

    void onAdLoaded(T ad);
}
