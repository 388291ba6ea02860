package org.ixvenex.ui;

/**
 * Marks the reward panel view.
 */
public interface RewardPanel {
}
