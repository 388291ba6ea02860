/*
 * Row holder for the sticker manager list. bind stores the mode and fills the views. Clicks on the
 * action view go through onClick to whatever callback setActionCallback set.
 */
package org.ixvenex.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarerix.camera.beans.StickerItem;
import com.selfie.beauty.plus.camera.R;

import java.io.File;

/**
 * A sticker manager row: icon, name and the action of the mode (delete or move to top).
 */
public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ImageView icon;
    private final TextView name;
    private final TextView action;
    private StickerMode mode;
    private StickerActionCallback actionCallback;

    public StickerViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.sticker_icon);
        name = (TextView) itemView.findViewById(R.id.sticker_name);
        action = (TextView) itemView.findViewById(R.id.sticker_action);
        // The holder listens to the action view only; taps elsewhere on the row are not handled
        // here.
        action.setOnClickListener(this);
    }

    /**
     * stickerNames lists the bundled stickers ("a,b,"): those have no files to delete.
     */
    public void bind(StickerItem item, StickerMode mode, String stickerNames) {
        // The mode is kept so that onClick acts on the mode of the most recent bind, even when the
        // holder has been reused.
        this.mode = mode;
        name.setText(item.getName());
        if (item.getPath() != null) {
            Glide.with(itemView.getContext()).load(new File(item.getPath())).into(icon);
        }
        action.setText(mode == StickerMode.DELETE ? R.string.io : R.string.ip);
        // Wrapping both sides in commas matches whole ids only: for names a,b, and id b, the text
        // ,a,b, is searched for ,b, and matches, while id 1 does not match inside 11,.
        boolean bundled = ("," + stickerNames).contains("," + item.getId() + ",");
        // Bundled stickers hide the action only in DELETE mode; INVISIBLE keeps its space, so the
        // rows stay aligned.
        action.setVisibility(mode == StickerMode.DELETE && bundled ? View.INVISIBLE : View.VISIBLE);
    }

    public void setActionCallback(StickerActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    @Override
    public void onClick(View v) {
        // Taps that come before a callback is set are ignored.
        if (actionCallback == null) {
            return;
        }
        if (mode == StickerMode.DELETE) {
            actionCallback.deleteSticker();
        } else {
            actionCallback.moveToTop();
        }
    }
}
