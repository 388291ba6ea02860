/*
 * Callback for a picked graffiti colour: its type, two colour values and its index.
 */
package org.ixvenex.ui;

import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;

public interface ColorSelectListener {
    void onColorSelected(GraffitiColorType type, int color1, int color2, int index);
}
