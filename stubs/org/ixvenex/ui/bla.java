// Stand-in for the ad SDK's native ad (no ad SDK in this build); it never holds ad content.
package org.ixvenex.ui;

/**
 * A native ad request: slot, container and view binder.
 */
public class bla {

    final blb request;

    bla(blb request) {
        this.request = request;
    }
}
