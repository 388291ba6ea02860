/*
 * Shows a fixed horizontal row of three text tools, each a map with a title string and a drawable
 * id. TextAdapter receives this group and reads the click listener through the static accessor.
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

import org.ixvenex.SpaceItemDecoration;
import org.ixvenex.TextAdapter;
import org.ixvenex.ui.TextToolListener;

public class TextHorizontalGroup extends FrameLayout {

    private RecyclerView recyclerView;
    private TextAdapter adapter;
    private ArrayList<Map<String, Object>> items;

    private TextToolListener textIconClickListener;

    /**
     * titles and icons are paired by index and must stay the same length.
     */
    private String[] titles = {
            getResources().getString(R.string.ky),
            getResources().getString(R.string.kx),
            getResources().getString(R.string.kw)};

    private Integer[] icons = {
            R.drawable.n5,
            R.drawable.le,
            R.drawable.mx};

    public TextHorizontalGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TextHorizontalGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextHorizontalGroup(Context context) {
        super(context);
        init();
    }

    // Accessor used by the adapter
    public static TextToolListener getTextIconClickListener(TextHorizontalGroup group) {
        return group.textIconClickListener;
    }


    /**
     * Uses the keys "textIconTitles" and "textIconImg", which differ from the keys in the other
     * groups.
     */
    public ArrayList<Map<String, Object>> getData() {
        ArrayList<Map<String, Object>> listItems = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("textIconTitles", titles[i]);
            map.put("textIconImg", icons[i]);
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

        // The data is built once, in the field the adapter receives.
        items = getData();
        adapter = new TextAdapter(this, getContext(), items);

        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);
    }


    /**
     * null is accepted, and the adapter reads the listener through the accessor at the time it
     * uses it.
     */
    public void setmTextIconClickListenner(TextToolListener listenner) {
        textIconClickListener = listenner;
    }
}
