/*
 * Holds a lower and an upper bound as longs, both starting at 0.
 */
package org.ixvenex.ui;

class SizeInfo {
    long lowerBound;
    long upperBound;
}
