/*
 * Mutable grid cell state with two public fields and no behaviour.
 */
package com.drarerix.camera.beans;

/**
 * One photo of the grid: its path and whether it is in the current selection.
 */
public class PhonePhotoItem {
    public String mPhotouri;
    public boolean mIsSelect;
}
