/*
 * Enum of photo origins. ALBUM is the only value, so the ordinal sent is always 0.
 */
package org.ixvenex.ui;

/**
 * Where the photo given to the editor comes from; travels as its ordinal.
 */
public enum PhotoSourceType {
    ALBUM
}
