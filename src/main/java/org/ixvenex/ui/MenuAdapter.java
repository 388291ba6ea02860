/*
 * Shows a list of icon and title pairs, one MenuViewHolder per MenuItem. The base adapter's data
 * list holds the items, and each bind hands an item to its holder.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selfie.beauty.plus.camera.R;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseRecyclerAdapter {

    private List<MenuItem> menuItems;

    public MenuAdapter(Context context) {
        super(context);
        menuItems = new ArrayList<>();
    }

    public void setMenuItems(List<MenuItem> items) {
        // Replaces the base data with the given items; the field keeps a reference to the caller's
        // own list.
        this.menuItems = items;
        clear();
        addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent, viewType);
    }

    public MenuViewHolder createMenuViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.d6, parent, false);
        return new MenuViewHolder(this, view);
    }

    @Override
    protected void onBindData(RecyclerView.ViewHolder holder, Object item) {
        bindMenuItem((MenuViewHolder) holder, (MenuItem) item);
    }

    protected void bindMenuItem(final MenuViewHolder holder, final MenuItem item) {
        holder.bind(item);
    }

}
