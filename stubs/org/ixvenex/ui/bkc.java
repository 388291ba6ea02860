// Stand-in for the ad SDK's ad loader (no ad SDK in this build): it serves no ad, shows nothing and calls no listener.
package org.ixvenex.ui;

import android.content.Context;

/**
 * Loads and shows native ads. There is no ad source, so nothing is loaded or shown.
 */
public class bkc {

    private static bkc instance;

    public static synchronized bkc p(Context context) {
        if (instance == null) {
            instance = new bkc();
        }
        return instance;
    }

    public void p(Context context, bla ad, bjx<bjr> listener) {
    }

    public void l(Context context, bla ad, bjx<bjr> listener) {
    }
}
