// Stand-in for the exit-ad service (no ad SDK in this build): there is never an exit ad.
package org.ixvenex;

import org.ixvenex.ui.OnFinishListener;

/**
 * The ad shown when leaving the app. There is none, so callers finish normally.
 */
public class ExitAdHelper {

    public static boolean hasExitAd() {
        return false;
    }

    public static void showExitAd(OnFinishListener listener) {
        listener.onFinish();
    }

    public static void destroy() {
    }
}
