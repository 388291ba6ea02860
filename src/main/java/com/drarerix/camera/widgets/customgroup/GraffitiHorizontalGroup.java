/*
 * Shows a horizontal row of five graffiti tools built as maps of title, drawable id and a
 * clickable flag. The first two are always clickable, and setIconsClickable toggles the flags at
 * indices 2, 3 and 4, then rebinds. The adapter and iconData share one list, which is why those
 * changes reach the screen.
 */
package com.drarerix.camera.widgets.customgroup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.selfie.beauty.plus.camera.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.ixvenex.GraffitiAdapter;
import org.ixvenex.ui.GraffitiToolListener;
import org.ixvenex.GroupLogger;
import org.ixvenex.GroupTracker;
import org.ixvenex.SpaceItemDecoration;

public class GraffitiHorizontalGroup extends FrameLayout {

    private RecyclerView recyclerView;
    private GraffitiAdapter adapter;

    private ArrayList<Map<String, Object>> iconItems;
    private ArrayList<Map<String, Object>> iconData;

    /**
     * titles and icons are paired by index, and setIconsClickable assumes at least five entries.
     */
    private String[] titles = {
            getResources().getString(R.string.g7),
            getResources().getString(R.string.g5),
            getResources().getString(R.string.g4),
            getResources().getString(R.string.g8),
            getResources().getString(R.string.g6)};

    private Integer[] icons = {
            R.drawable.le,
            R.drawable.o0,
            R.drawable.ok,
            R.drawable.s_,
            R.drawable.lx};


    public GraffitiHorizontalGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GraffitiHorizontalGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public GraffitiHorizontalGroup(Context context) {
        super(context);
        init();

    }

    /**
     * Each call replaces iconData with a new list. Calling it after init would leave
     * setIconsClickable editing a list the adapter does not hold.
     */
    public ArrayList<Map<String, Object>> getData() {
        iconData = new ArrayList<>();
        GroupLogger.logLoad("");
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("iconTitle", titles[i]);
            map.put("icons", icons[i]);
            // Indices 0 and 1 start clickable; indices 2 to 4 start disabled until
            // setIconsClickable changes them.
            if (i < 2) {
                map.put("clickable", true);
            } else {
                map.put("clickable", false);
            }
            iconData.add(map);
        }
        return iconData;
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.gn, this, true);
        recyclerView = findViewById(R.id.a01);
        GroupTracker.start();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        GroupLogger.logShow();
        // iconItems and iconData are the same list object, which the adapter also receives.
        iconItems = getData();
        adapter = new GraffitiAdapter(getContext(), iconItems);
        GroupTracker.end();
        // Spacing is 5 here, against 10 in the other groups.
        recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Index 2 takes the undo flag, 3 the redo flag and 4 the cancel flag. For example, (true,
     * false, false) enables only index 2.
     */
    public void setIconsClickable(boolean isUndoClickable, boolean isRedoClickable, boolean isCancelClickable) {
        for (int i = 2; i < 5; i++) {
            Map<String, Object> iconMap = iconData.get(i);
            if (i == 2) {
                iconMap.put("clickable", isUndoClickable);
            } else if (i == 3) {
                iconMap.put("clickable", isRedoClickable);
            } else {
                iconMap.put("clickable", isCancelClickable);
            }
        }
        GroupTracker.update();
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter is created in init, so the listener is always passed on after construction.
     */
    public void setOnGraffitiIconClcikListen(GraffitiToolListener listener) {
        if(adapter!=null){
            adapter.setIconClickListener(listener);
        }
    }
}
