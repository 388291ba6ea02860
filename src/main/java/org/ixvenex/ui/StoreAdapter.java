/*
 * Builds the store home list entirely in code, using one view type per section. Positions run
 * banners first, then exactly one menu row, then the recommended items. getItemViewType,
 * getItemCount and onBindViewHolder all use this same arithmetic. Every view carries
 * StaggeredGridLayoutManager params, so the full-span flags on banners and the menu only take
 * effect under that layout manager. setData replaces all three lists and redraws everything. Taps
 * on banners and items go to openItem, and taps in the menu go to StoreMenuClickListener.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StorePosterDetailListActivity;
import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.adapters.store.StoreColorListActivity;
import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;
import com.selfie.beauty.plus.camera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The store home list: banners (full width), the menu row (full width) and the recommended items
 * (one cell each). A banner or recommended item opens its detail screen.
 */
public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types; TYPE_MENU always takes exactly one position.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_MENU = 1;
    private static final int TYPE_ITEM = 2;

    private final Context context;
    /**
     * The lists start empty, so the adapter shows only the menu row until setData is called.
     */
    private List<StoreItemBean> banners = new ArrayList<>();
    private List<MenuItem> menuItems = new ArrayList<>();
    private List<StoreItemBean> recommended = new ArrayList<>();

    public StoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * The lists are kept as given, not copied. The raw lists must hold StoreItemBean, or binding
     * throws ClassCastException, and a null list would make getItemCount throw.
     */
    public void setData(List banners, List<MenuItem> menuItems, List recommended) {
        this.banners = banners;
        this.menuItems = menuItems;
        this.recommended = recommended;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 2 banners and 3 recommended items give 2 + 1 + 3 = 6 rows; the 1 is the
        // menu row, which is present even with no data.
        return banners.size() + 1 + recommended.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < banners.size()) {
            return TYPE_BANNER;
        }
        // With 2 banners, positions 0 and 1 are banners, position 2 is the menu, and positions 3
        // onward are items.
        return position == banners.size() ? TYPE_MENU : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Density is truncated to whole pixels per dp: a density of 3.0 gives 3, so the banner is
        // at least 140 × 3 = 420 px high.
        int dp = (int) context.getResources().getDisplayMetrics().density;
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view;
        if (viewType == TYPE_MENU) {
            RecyclerView menu = new RecyclerView(context);
            // The menu is a nested five-column grid with its own adapter; its entries are filled
            // in at bind time.
            menu.setLayoutManager(new GridLayoutManager(context, 5));
            MenuAdapter menuAdapter = new MenuAdapter(context);
            menuAdapter.setOnItemClickListener(new StoreMenuClickListener(context));
            menu.setAdapter(menuAdapter);
            // Banners and the menu span all columns, while each item cell takes one column.
            lp.setFullSpan(true);
            view = menu;
        } else if (viewType == TYPE_BANNER) {
            ImageView banner = new RoundCornerImageView(context);
            banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            banner.setMinimumHeight(140 * dp);
            lp.setFullSpan(true);
            view = banner;
        } else {
            view = newItemCell(context);
        }
        view.setLayoutParams(lp);
        // An anonymous holder is enough, because binding reaches the views through itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_MENU) {
            ((MenuAdapter) ((RecyclerView) holder.itemView).getAdapter()).setMenuItems(menuItems);
            ((RecyclerView) holder.itemView).getAdapter().notifyDataSetChanged();
            return;
        }
        final StoreItemBean item;
        ImageView image;
        if (type == TYPE_BANNER) {
            item = banners.get(position);
            image = (ImageView) holder.itemView;
            Glide.with(context).load(item.getHeaderImageUrl()).placeholder(R.drawable.th).centerCrop().into(image);
        } else {
            // Skips the banners and the menu row: with 2 banners, position 4 reads recommended
            // index 4 - 2 - 1 = 1.
            item = recommended.get(position - banners.size() - 1);
            LinearLayout cell = (LinearLayout) holder.itemView;
            // Relies on newItemCell's child order, with the image at 0 and the name at 1.
            image = (ImageView) cell.getChildAt(0);
            ((TextView) cell.getChildAt(1)).setText(item.getName());
            Glide.with(context).load(item.getThumbUrl()).placeholder(R.drawable.th).centerCrop().into(image);
        }
        // The listener is replaced on every bind, so a recycled view always opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> openItem(item));
    }

    /**
     * A store item cell: thumbnail (child 0) above the name (child 1).
     */
    public static LinearLayout newItemCell(Context context) {
        // The thumbnail fills the width and is 100 dp high, with 4 dp of padding around the cell.
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(4 * dp, 4 * dp, 4 * dp, 4 * dp);
        ImageView thumb = new RoundCornerImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(thumb, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100 * dp));
        cell.addView(new TextView(context));
        return cell;
    }

    private void openItem(StoreItemBean item) {
        // Putting the constant first lets a null type fall through safely. Any type other than
        // sticker and font opens a poster list by its category and name.
        if ("sticker".equals(item.getType())) {
            StoreStickersDetailActivity.start(context, item.getId(), 12);
        } else if ("font".equals(item.getType())) {
            StoreFontDetailActivity.start(context, item.getId(), -1);
        } else {
            StorePosterDetailListActivity.startWithCategory(context, item.getCategory(), item.getName());
        }
    }

    /**
     * Opens the store named by a menu entry's title: stickers, fonts, colours or posters.
     */
    static class StoreMenuClickListener implements OnRecyclerItemClickListener {
        final Context context;

        StoreMenuClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onItemClick(RecyclerView.ViewHolder holder, Object data, int position) {
            // Titles that match no case do nothing. Only j2 passes an extra argument, 12, the same
            // value openItem uses for sticker details.
            switch (((MenuItem) data).titleRes) {
                case R.string.j2:
                    StoreStickersListActivity.start(context, 12);
                    break;
                case R.string.iu:
                    StoreFontListActivity.start(context);
                    break;
                case R.string.j9:
                    StoreColorListActivity.start(context);
                    break;
                case R.string.j0:
                    StorePosterCategoryListActivity.start(context);
                    break;
                default:
                    break;
            }
        }
    }
}
