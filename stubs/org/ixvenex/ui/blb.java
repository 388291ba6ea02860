// Stand-in for the ad SDK's native-ad request builder (no ad SDK in this build); it builds a request that no ad ever fills.
package org.ixvenex.ui;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds a native ad request for one slot.
 */
public class blb {

    final Context context;
    final String slot;
    ViewGroup container;
    bwv binder;
    int width;
    int height;

    public blb(Context context, String slot) {
        this.context = context;
        this.slot = slot;
    }

    public blb p(ViewGroup container) {
        this.container = container;
        return this;
    }

    public blb p(bwv binder) {
        this.binder = binder;
        return this;
    }

    public blb p(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public bla p() {
        return new bla(this);
    }
}
