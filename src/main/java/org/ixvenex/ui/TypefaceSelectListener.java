/*
 * Reports the font picked from a list and its position.
 */
package org.ixvenex.ui;

import com.drarerix.camera.beans.FontTypeface;

public interface TypefaceSelectListener {
    void onTypefaceSelected(FontTypeface fontTypeface, int index);
}
