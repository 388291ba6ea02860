package org.ixvenex.ui;

/**
 * Marks the receiver of a camera fragment's actions.
 */
public interface CameraActionListener {
}
