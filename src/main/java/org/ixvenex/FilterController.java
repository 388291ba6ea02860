/*
 * Dialog holding a four-column scrolling grid of sticker thumbnails. setStickerItem refills the
 * grid from the pack folder on disk, sorting and filtering the files, and each thumbnail reports
 * its absolute path to the StickerPathListener, whether that listener was set before or after the
 * fill.
 */
package org.ixvenex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.StickerItem;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import org.ixvenex.ui.BitmapDecoder;
import org.ixvenex.ui.StickerPathListener;

/**
 * Sticker picker: the images of one pack (PathConfig.basePath/id/id); a tap reports the image's
 * path.
 */
public class FilterController extends Dialog {
    private final GridLayout grid;
    private StickerPathListener listener;

    public FilterController(Context context) {
        super(context);
        ScrollView scroll = new ScrollView(context);
        grid = new GridLayout(context);
        grid.setId(R.id.edit_list);
        grid.setColumnCount(4);
        scroll.addView(grid);
        setContentView(scroll);
    }

    public void setListener(StickerPathListener listener) {
        this.listener = listener;
    }

    public void setStickerItem(StickerItem item) {
        // Cleared first, so a second pack replaces the first instead of adding to it, and a
        // missing folder leaves the grid empty.
        grid.removeAllViews();
        File[] files = new File(PathConfig.basePath, item.getId() + File.separator + item.getId()).listFiles();
        // listFiles returns null when the folder does not exist or cannot be read.
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Shorter names come first, then alphabetical order, so numbered files keep
                // numeric order: "2.png" (5 chars) sorts before "10.png" (6 chars).
                int byLength = a.getName().length() - b.getName().length();
                return byLength != 0 ? byLength : a.getName().compareTo(b.getName());
            }
        });
        int size = (int) (72 * getContext().getResources().getDisplayMetrics().density);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at half width and half height, so each thumbnail holds about a quarter of the
        // full pixels.
        options.inSampleSize = 2;
        for (final File file : files) {
            // Lower-casing makes the extension check case-insensitive, so "A.PNG" is kept; any
            // other file, such as a text file, is skipped.
            String name = file.getName().toLowerCase();
            if (!name.endsWith(".png") && !name.endsWith(".jpg") && !name.endsWith(".webp")) {
                continue;
            }
            ImageView image = new ImageView(getContext());
            image.setImageBitmap(BitmapDecoder.decodeFile(file.getAbsolutePath(), options));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time; taps do nothing until one is set.
                    if (listener != null) {
                        listener.onStickerPathSelected(file.getAbsolutePath());
                    }
                }
            });
            grid.addView(image, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        }
    }
}
