/*
 * Empty type that is handed from the reward dialog back to the caller through onConfirm.
 */
package org.ixvenex.ui;

public class RewardAdTarget {
}
