// Stand-in for the ad SDK's loaded-ad result (no ad SDK in this build); no instance is ever made.
package org.ixvenex.ui;

/**
 * A loaded ad.
 */
public class bjr {

    private bjr() {
    }
}
