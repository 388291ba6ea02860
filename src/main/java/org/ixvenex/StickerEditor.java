/*
 * A scrollable dialog listing the fonts a text sticker can use: a Default entry, then every .ttf
 * or .otf file under the font download folder. Each row is drawn in its own font. The list is
 * rebuilt from disk whenever the dialog is shown, and also on each font broadcast while the
 * receiver is registered through resume. Tapping a row reports the font and its row index to the
 * listener. Calling pause stops the broadcast reloads.
 */
package org.ixvenex;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.FontTypeface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ixvenex.ui.TypefaceSelectListener;

/**
 * Font chooser of the text tool: the default font and every font downloaded from the store.
 */
public class StickerEditor extends Dialog {
    /**
     * The receiver and the reload logic share the dialog's list and listener, which is why this is
     * an inner class created with the dialog.
     */
    public final FontPanel panel = new FontPanel();
    private final LinearLayout list;
    /**
     * Read when a row is tapped, so setting it later still affects rows already built.
     */
    private TypefaceSelectListener listener;

    public StickerEditor(Context context) {
        super(context);
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setId(R.id.edit_list);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        setContentView(scroll);
    }

    /** Lists the fonts on disk now. */
    @Override
    public void show() {
        // Rebuilds the rows before showing, so fonts added while the dialog was hidden appear.
        panel.reload();
        super.show();
    }

    public void setListener(TypefaceSelectListener listener) {
        this.listener = listener;
    }

    /** The font files under the store's font folder, by name. */
    static List<FontTypeface> loadFonts() {
        List<FontTypeface> fonts = new ArrayList<>();
        // Index 0 has no file path, so its row keeps the TextView's normal typeface.
        fonts.add(new FontTypeface("Default", ""));
        addFonts(new File(DownloadPaths.getTargetPath("font")), fonts);
        return fonts;
    }

    private static void addFonts(File dir, List<FontTypeface> fonts) {
        File[] files = dir.listFiles();
        // listFiles returns null when the folder is missing or unreadable, and then nothing is
        // added.
        if (files == null) {
            return;
        }
        // Sorting each folder keeps the order stable. Files and subfolders are walked by path,
        // depth first.
        Arrays.sort(files);
        for (File file : files) {
            // Lowercased only for the extension test, so .TTF also matches. The shown name keeps
            // its original case.
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                addFonts(file, fonts);
            } else if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                // Drops the four-character extension, so Roboto.TTF becomes Roboto. The length
                // comes from the lowercased copy.
                fonts.add(new FontTypeface(file.getName().substring(0, name.length() - 4), file.getAbsolutePath()));
            }
        }
    }

    /** Reloads the list when the font store reports a new font. */
    public class FontPanel extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }

        void reload() {
            // Clearing first keeps repeated reloads from stacking duplicate rows.
            list.removeAllViews();
            List<FontTypeface> fonts = loadFonts();
            for (int i = 0; i < fonts.size(); i++) {
                final FontTypeface font = fonts.get(i);
                // Captured per row and equal to the font's place in the list, so Default is 0.
                final int index = i;
                TextView row = new TextView(getContext());
                row.setText(font.getName());
                row.setTextSize(20);
                row.setPadding(24, 16, 24, 16);
                if (!font.getFontFileName().isEmpty()) {
                    row.setTypeface(Typeface.createFromFile(font.getFontFileName()));
                }
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTypefaceSelected(font, index);
                        }
                    }
                });
                list.addView(row);
            }
        }

        /**
         * Same as show, so the list is reloaded before it appears.
         */
        public void open() {
            show();
        }

        public void pause() {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this);
        }

        public void resume() {
            IntentFilter filter = new IntentFilter("ACTION_EDIT_FONT");
            filter.addAction("ACTION_CAMERA_FONT");
            // Removing any earlier registration first means repeated resume calls leave exactly
            // one registration. A broadcast therefore never triggers two reloads.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(this, filter);
        }
    }
}
