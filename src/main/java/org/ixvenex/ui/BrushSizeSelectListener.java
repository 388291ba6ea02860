/*
 * Reports the brush size picked and its position in the list.
 */
package org.ixvenex.ui;

import com.drarerix.camera.beans.GraffitiFontSize;

public interface BrushSizeSelectListener {
    void onBrushSizeSelected(GraffitiFontSize fontSize, int position);
}
