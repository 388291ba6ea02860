/*
 * Lists stickers in an edit grid. Each bind passes the holder the item, the current mode and a
 * comma-joined list of bundled sticker asset names, and attaches a StickerItemActionCallback for
 * that position. Changing the mode rebinds every cell, and the asset names are read once when the
 * adapter is built.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.StickerItem;

import java.io.IOException;

public class StickerAdapter extends BaseRecyclerAdapter {

    /**
     * Starts in DELETE mode; setMode keeps the last non-null value.
     */
    private StickerMode mode = StickerMode.DELETE;
    private String stickerNames;

    public StickerAdapter(final Context context) {
        super(context);
        stickerNames = loadStickerNames(context);
    }

    // Joins the bundled sticker asset names, leaving out the last two entries
    private String loadStickerNames(final Context context) {
        // For assets a, b, c, d the result is "a,b," with a trailing comma. Two or fewer assets,
        // or an IOException before any append, leave it empty.
        StringBuffer stringBuffer = new StringBuffer();
        try {
            String[] assetNames = context.getAssets().list("sticker");
            for(int i=0; i<assetNames.length-2; i++){
                stringBuffer.append(assetNames[i]+",");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuffer.toString();
    }

    public StickerMode getMode() {
        return mode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindStickerViewHolder((StickerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStickerViewHolder(parent, viewType);
    }

    public StickerViewHolder createStickerViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.f_, parent, false);
        return new StickerViewHolder(view);
    }

    @Override
    protected void onBindData(RecyclerView.ViewHolder holder, Object item) {
        bindStickerItem((StickerViewHolder) holder, (StickerItem) item);
    }

    public void setMode(StickerMode mode) {
        // A null mode is ignored and nothing is rebound.
        if (mode != null) {
            this.mode = mode;
            notifyDataSetChanged();
        }
    }

    public void bindStickerViewHolder(final StickerViewHolder holder, final int position) {
        // The base bind runs first; then the holder gets the mode and names, plus a fresh callback
        // that carries this position.
        super.onBindViewHolder(holder, position);
        StickerItem item = (StickerItem) getItem(position);
        holder.bind(item, mode, stickerNames);
        holder.setActionCallback(new StickerItemActionCallback(this,position));
    }

    protected void bindStickerItem(final StickerViewHolder holder, final StickerItem item) {

    }

}
