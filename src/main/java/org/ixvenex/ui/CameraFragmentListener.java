package org.ixvenex.ui;

/**
 * Marks the host of a CameraFragment.
 */
public interface CameraFragmentListener {
}
