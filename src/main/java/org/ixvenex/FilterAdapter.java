/*
 * RecyclerView adapter for the filter strip of FilterHorizentationGroup. Each FilterItem is shown
 * as a code-built icon above its name, and the selected name is coloured. On a tap or a reset,
 * exactly one item is marked selected, all rows are redrawn, and the item is handed to the group's
 * OnFilterSelectedListener.
 */
package org.ixvenex;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.camera.widgets.customgroup.FilterHorizentationGroup;

import java.util.ArrayList;
import java.util.List;

import org.ixvenex.ui.FilterItem;

/**
 * Filter strip adapter: an icon with the filter name; a tap selects the item and reports it to the
 * group's listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    private final FilterHorizentationGroup group;
    private final Context context;
    /**
     * Starts empty, so counting and reset work before setFilters is called.
     */
    private List<FilterItem> filters = new ArrayList<>();

    public FilterAdapter(FilterHorizentationGroup group, Context context) {
        this.group = group;
        this.context = context;
    }

    public void setFilters(List<FilterItem> filters) {
        // The list is kept by reference, and selection flags are written into its items; no redraw
        // is triggered here.
        this.filters = filters;
    }

    /**
     * Back to the first filter ("None"), which is reported like a tap.
     */
    public void reset() {
        // With an empty list nothing happens, since select(0) would fail on the missing item.
        if (!filters.isEmpty()) {
            select(0);
        }
    }

    /**
     * Clears every flag except the one at position, e.g. with three filters and position 2 the
     * flags become false, false, true. The whole list is redrawn because the previously selected
     * row may be anywhere.
     */
    void select(int position) {
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).selected = i == position;
        }
        notifyDataSetChanged();
        // The listener is fetched from the group on every selection, so one set later is still
        // used; with none set, only the view changes.
        OnFilterSelectedListener listener = FilterHorizentationGroup.getOnFilterSelectedListener(group);
        if (listener != null) {
            listener.onBackgroundSelected(filters.get(position));
        }
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        layout.addView(icon);
        layout.addView(name);
        return new FilterHolder(layout, icon, name);
    }

    @Override
    public void onBindViewHolder(final FilterHolder holder, int position) {
        FilterItem item = filters.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.name.setText(item.name);
        holder.name.setTextColor(item.selected ? Color.YELLOW : Color.WHITE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so a row
                // that moved reports its current item; a row being removed gives NO_POSITION and
                // is ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    select(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        FilterHolder(View itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
