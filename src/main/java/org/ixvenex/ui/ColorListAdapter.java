/*
 * Shows colour store items as swatches; taps go through BaseListAdapter's callback.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarerix.camera.beans.store.ColorItemBean;
import com.selfie.beauty.plus.camera.R;

/**
 * Grid of colour swatches for the colour store.
 */
public class ColorListAdapter extends BaseListAdapter {

    public ColorListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, so that context must not be null.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.ep, parent, false));
    }

    @Override
    protected void onBindViewItem(BaseViewHolder holder, Object item) {
        ImageView swatch = (ImageView) holder.itemView.findViewById(R.id.fw);
        // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
        // colour such as "#FF0000".
        swatch.setImageDrawable(new ColorDrawable(Color.parseColor(((ColorItemBean) item).getColor())));
    }
}
