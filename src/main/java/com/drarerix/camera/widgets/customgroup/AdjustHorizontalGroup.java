/*
 * Shows a fixed horizontal row of four adjust tools, each built as a map holding a title string
 * and a drawable id. AdjustAdapter receives this group and reads or changes the selected position,
 * and reads the click listener, through the static accessors.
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

import org.ixvenex.AdjustAdapter;
import org.ixvenex.AdjustIconClickListener;
import org.ixvenex.SpaceItemDecoration;

public class AdjustHorizontalGroup extends FrameLayout {

    private RecyclerView recyclerView;
    private AdjustAdapter adapter;
    private ArrayList<Map<String, Object>> items;

    private AdjustIconClickListener adjustIconClickListener;
    /**
     * Starts at -1 and changes only through the static accessors.
     */
    private int selectedPosition = -1;

    /**
     * titles and icons are paired by index and must stay the same length, because getData indexes
     * icons with the loop bound of titles.
     */
    private String[] titles = {
            getResources().getString(R.string.c4),
            getResources().getString(R.string.c5),
            getResources().getString(R.string.c2),
            getResources().getString(R.string.c3)};

    private Integer[] icons = {
            R.drawable.jp,
            R.drawable.jq,
            R.drawable.jn,
            R.drawable.jo};

    public AdjustHorizontalGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AdjustHorizontalGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdjustHorizontalGroup(Context context) {
        super(context);
        init();
    }

    // Accessors used by the adapter
    public static int getSelectedPosition(AdjustHorizontalGroup group) {
        return group.selectedPosition;
    }

    /**
     * Returns the stored value so it can be used inline.
     */
    public static int setSelectedPosition(AdjustHorizontalGroup group, int position) {
        group.selectedPosition = position;
        return position;
    }

    public static AdjustIconClickListener getAdjustIconClickListener(AdjustHorizontalGroup group) {
        return group.adjustIconClickListener;
    }


    /**
     * Each call builds new maps keyed "iconTitle" and "icons". For example, index 0 gives the c4
     * string and the jp drawable.
     */
    public ArrayList<Map<String, Object>> getData() {
        ArrayList<Map<String, Object>> listItems = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("iconTitle", titles[i]);
            map.put("icons", icons[i]);
            listItems.add(map);
        }
        return listItems;
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.gi, this, true);
        recyclerView = findViewById(R.id.a01);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        // The data is built once; later getData calls return separate lists that the adapter never
        // sees.
        items = getData();
        adapter = new AdjustAdapter(this, getContext(), items);

        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);
    }


    /**
     * null is accepted, and the adapter reads the listener through the accessor when it needs it,
     * so it can be set after construction.
     */
    public void setAdjustIconClickListener(AdjustIconClickListener listener) {
        adjustIconClickListener = listener;
    }


}
