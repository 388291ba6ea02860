/*
 * Names the ways MagicImageView can fit its image; CENTER_INSIDE is the only one, so code that
 * switches on it meets only that case.
 */
package org.ixvenex;

/**
 * How MagicImageView fits its image.
 */
public enum ImageScaleType {
    CENTER_INSIDE
}
