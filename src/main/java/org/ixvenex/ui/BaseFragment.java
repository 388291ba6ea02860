/*
 * Gives fragments a host EditProxy even before they are attached, plus a slot for an action
 * listener.
 */
package org.ixvenex.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments. The host activity is the proxy that receives the fragment's events.
 */
public class BaseFragment extends Fragment {

    protected Activity hostActivity;
    protected CameraActionListener actionListener;

    /**
     * Gives the host before the fragment is added, so getProxy works early.
     */
    public void attach(Activity activity) {
        this.hostActivity = activity;
    }

    public void setActionListener(CameraActionListener listener) {
        this.actionListener = listener;
    }

    public EditProxy getProxy() {
        // The attached activity wins; the one from attach is used only while getActivity is null.
        Activity activity = getActivity() != null ? getActivity() : hostActivity;
        // The cast throws if the host is not an EditProxy, and null comes back if neither host is
        // set.
        return (EditProxy) activity;
    }
}
