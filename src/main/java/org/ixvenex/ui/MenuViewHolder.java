/*
 * Holds one menu row's icon and title views, looked up once at construction, and fills them from a
 * MenuItem's resource ids on each bind.
 */
package org.ixvenex.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;

class MenuViewHolder extends RecyclerView.ViewHolder {

    final MenuAdapter adapter;

    private ImageView iconView;

    private TextView titleView;

    public MenuViewHolder(final MenuAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        iconView = (ImageView) itemView.findViewById(R.id.po);
        titleView = (TextView) itemView.findViewById(R.id.pp);
    }

    public void bind(final MenuItem menuItem) {
        // Both values are resource ids, not drawables or strings.
        iconView.setImageResource(menuItem.iconRes);
        titleView.setText(menuItem.titleRes);
    }

}
