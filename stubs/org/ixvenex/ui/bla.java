// Stand-in for the ad SDK's native ad (no ad SDK in this build); it never holds ad content.
package org.ixvenex.ui;

/**
 * A native ad request.
 */
public class bla {
}
