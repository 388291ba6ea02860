/*
 * Combines the fragment and action listener roles and adds one entry point for CameraEvents.
 */
package org.ixvenex.ui;

/**
 * The host screen that receives CameraEvents from its views.
 */
public interface EditProxy extends CameraFragmentListener, CameraActionListener {

    void onProxyAction(CameraEvent action);
}
