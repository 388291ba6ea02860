/*
 * The two outcomes a reward panel reports to its owner; only onConfirm carries a target.
 */
package org.ixvenex.ui;

/**
 * Outcome of the reward panel: closed, or confirmed (the reward earned) for a target.
 */
public interface RewardAdCallback {
    void onClose();

    void onConfirm(RewardAdTarget target);
}
