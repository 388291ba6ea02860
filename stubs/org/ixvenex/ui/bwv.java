// Stand-in for the ad SDK's native-ad view binder (no ad SDK in this build); it only records the layout and view ids.
package org.ixvenex.ui;

import android.content.Context;

/**
 * Native ad view binder: the ad layout and the ids of its views.
 */
public class bwv {

    final Context context;
    int layoutId;
    final int[] viewIds = new int[9];

    public bwv(Context context) {
        this.context = context;
    }

    public bwv p(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public bwv c(int id) {
        viewIds[0] = id;
        return this;
    }

    public bwv l(int id) {
        viewIds[1] = id;
        return this;
    }

    public bwv i(int id) {
        viewIds[2] = id;
        return this;
    }

    public bwv o(int id) {
        viewIds[3] = id;
        return this;
    }

    public bwv b(int id) {
        viewIds[4] = id;
        return this;
    }

    public bwv t(int id) {
        viewIds[5] = id;
        return this;
    }

    public bwv w(int id) {
        viewIds[6] = id;
        return this;
    }

    public bwv n(int id) {
        viewIds[7] = id;
        return this;
    }

    public bwv k(int id) {
        viewIds[8] = id;
        return this;
    }
}
