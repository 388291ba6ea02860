package org.ixvenex.ui;

/**
 * An entry of the result (share) page.
 */
public interface ResultItem {
}
