/*
 * Base adapter for rows of tool cells. Each cell is inflated from edit_row and filled from a map,
 * using the title and icon keys given by the subclass. The subclass decides which positions are
 * enabled and what a tap does; this class dims disabled cells and drops their taps.
 */
package org.ixvenex;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;

import java.util.List;
import java.util.Map;

/**
 * Row of icon + title cells built from maps; a disabled cell is dimmed and ignores taps.
 */
public abstract class IconRowAdapter extends RecyclerView.Adapter<IconRowAdapter.Holder> {
    /**
     * Held by reference and read by subclasses. Values under the title key must be strings and
     * values under the icon key non-null Integer resource ids, or binding throws.
     */
    protected final List<Map<String, Object>> items;
    private final Context context;
    private final String titleKey;
    private final String iconKey;

    /**
     * Package-private, so only subclasses in this package can be created.
     */
    IconRowAdapter(Context context, List<Map<String, Object>> items, String titleKey, String iconKey) {
        this.context = context;
        this.items = items;
        this.titleKey = titleKey;
        this.iconKey = iconKey;
    }

    protected abstract void onItemClick(int position);

    protected boolean isEnabled(int position) {
        return true;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.edit_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Map<String, Object> item = items.get(position);
        holder.title.setText((String) item.get(titleKey));
        holder.title.setTextColor(Color.WHITE);
        holder.icon.setImageResource((Integer) item.get(iconKey));
        holder.itemView.setAlpha(isEnabled(position) ? 1f : 0.4f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // The enabled state is checked again at tap time, so a cell disabled after binding
                // ignores taps even before it is redrawn.
                if (pos != RecyclerView.NO_POSITION && isEnabled(pos)) {
                    onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.edit_row_icon);
            title = view.findViewById(R.id.edit_row_title);
        }
    }
}
