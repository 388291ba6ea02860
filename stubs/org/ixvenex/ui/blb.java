// Stand-in for the ad SDK's native-ad request builder (no ad SDK in this build); it builds a request that no ad ever fills.
package org.ixvenex.ui;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds a native ad request for one slot.
 */
public class blb {

    public blb(Context context, String slot) {
    }

    public blb p(ViewGroup container) {
        return this;
    }

    public blb p(bwv binder) {
        return this;
    }

    public blb p(int width, int height) {
        return this;
    }

    public bla p() {
        return new bla();
    }
}
