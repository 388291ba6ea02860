// Stand-in for the ad SDK's native-ad view binder (no ad SDK in this build); it keeps nothing.
package org.ixvenex.ui;

import android.content.Context;

/**
 * Native ad view binder: the ad layout and the ids of its views.
 */
public class bwv {

    public bwv(Context context) {
    }

    public bwv p(int layoutId) {
        return this;
    }

    public bwv c(int id) {
        return this;
    }

    public bwv l(int id) {
        return this;
    }

    public bwv i(int id) {
        return this;
    }

    public bwv o(int id) {
        return this;
    }

    public bwv b(int id) {
        return this;
    }

    public bwv t(int id) {
        return this;
    }

    public bwv w(int id) {
        return this;
    }

    public bwv n(int id) {
        return this;
    }

    public bwv k(int id) {
        return this;
    }
}
