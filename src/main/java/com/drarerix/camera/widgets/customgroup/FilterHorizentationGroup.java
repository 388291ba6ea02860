/*
 * Shows a horizontal filter list from the gm layout, backed by a FilterAdapter that receives this
 * group and reads the selection listener through the static accessor. All constructors chain into
 * the three-argument one, which inflates the layout, sets up the list and logs through
 * GroupLogger. setFilterList replaces the filters and rebinds the whole list.
 */
package com.drarerix.camera.widgets.customgroup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.selfie.beauty.plus.camera.R;
import com.ixnono.magicfilter.widget.CustomRecycleView;

import java.util.List;

import org.ixvenex.FilterAdapter;
import org.ixvenex.ui.FilterItem;
import org.ixvenex.GroupLogger;
import org.ixvenex.GroupTracker;
import org.ixvenex.OnFilterSelectedListener;
import org.ixvenex.SpaceItemDecoration;

public class FilterHorizentationGroup extends FrameLayout {

    public CustomRecycleView recyclerView;

    private FilterAdapter adapter;
    private OnFilterSelectedListener onFilterSelectedListener;

    public FilterHorizentationGroup(Context context) {
        // Chains with null attributes and then style 0, so setup happens in one place.
        this(context, null);
    }

    public FilterHorizentationGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterHorizentationGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated views to this group.
        LayoutInflater.from(getContext()).inflate(R.layout.gm,
                this);
        recyclerView = findViewById(R.id.o6);
        initRecyclerView();
        GroupLogger.logShow("");
    }

    private void initRecyclerView() {
        // The list is horizontal and not reversed.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        GroupTracker.begin();
        adapter = new FilterAdapter(this, getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        GroupLogger.logLoad("");
    }

    // Accessor used by the adapter
    public static OnFilterSelectedListener getOnFilterSelectedListener(FilterHorizentationGroup group) {
        return group.onFilterSelectedListener;
    }

    /**
     * Logs and returns when there is no adapter; otherwise it resets the adapter.
     */
    public void refresh() {
        if (adapter == null) {
            GroupLogger.logEmpty("");
            return;
        }
        adapter.reset();
    }

    /**
     * Relies on the adapter set in the constructor, and notifyDataSetChanged rebinds every row.
     */
    public void setFilterList(List<FilterItem> filterList) {
        adapter.setFilters(filterList);
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter reads this through the accessor when it needs it, so it may be set after
     * construction.
     */
    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.onFilterSelectedListener = listener;
    }
}
