/*
 * Shows a full-screen list of mask images in a vertical RecyclerView, with an inflated header view
 * added to the adapter. onCreate inflates the header, wires its button and then calls initViews.
 * initViews builds one map per drawable in maskIcons, hands the list to the adapter with an item
 * click listener, and attaches the header last. Taps on the single image view registered with the
 * activity open the mask picker through onClick.
 */
package com.drarerix.camera.widgets.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.selfie.beauty.plus.camera.R;

import it.camera.app.SweetApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixvenex.ui.BaseActivity;
import org.ixvenex.HeaderClickListener;
import org.ixvenex.MaskAdapter;
import org.ixvenex.MaskItemClickListener;
import org.ixvenex.MaskPicker;

/**
 * Mask gallery screen
 */
public class MaskActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MaskAdapter adapter;
    private List<Map<String, Object>> maskList;
    private View headerView;
    private String[] labels;

    private SweetApp app;

    public int selectedPosition;

    public static SweetApp getApp(MaskActivity instance) {
        return instance.app;
    }

    /**
     * Returns the value that was passed in, not the previous one.
     */
    public static SweetApp setApp(MaskActivity instance,  SweetApp app) {
        instance.app = app;
        return app;
    }

    /**
     * The order here sets the order of the list: buildMaskList adds one entry per element at the
     * same index, so these 19 icons give 19 items.
     */
    private Integer[] maskIcons = new Integer[]{
            R.drawable.po, R.drawable.pq, R.drawable.ps,
            R.drawable.pu, R.drawable.pw, R.drawable.py,
            R.drawable.q0, R.drawable.q2, R.drawable.q4,
            R.drawable.q8, R.drawable.q_, R.drawable.qb,
            R.drawable.qd, R.drawable.qf, R.drawable.qi,
            R.drawable.qk, R.drawable.qm, R.drawable.qo,
            R.drawable.qq
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ag);
        // Inflated with a null parent, so it is not added to any layout here and only appears once
        // attachHeader passes it to the adapter.
        headerView = LayoutInflater.from(this).inflate(R.layout.dm, null);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This listener is set on the header before initViews runs, so it is in place before the
        // header reaches the adapter.
        headerView.findViewById(R.id.hu).setOnClickListener(new HeaderClickListener(MaskActivity.this));

        initViews();

    }

    public void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.ht);
        layoutManager =  new LinearLayoutManager(MaskActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        labels = getResources().getStringArray(R.array.a);

        ImageView imageView = (ImageView) findViewById(R.id.hs);
        // The activity itself is the listener, and this is the only view it is set on, so onClick
        // does not need to check which view was tapped.
        imageView.setOnClickListener(this);

        maskList = buildMaskList();

        adapter = new MaskAdapter(this, maskList);
        adapter.setOnItemClickListener(new MaskItemClickListener(MaskActivity.this));
        recyclerView.setAdapter(adapter);

        attachHeader(recyclerView);
    }

    @Override
    public void onClick(View view) {
        MaskPicker.open(this);
    }

    /**
     * Each map holds one key, "imageView", mapped to a drawable id; an empty maskIcons would give
     * an empty list.
     */
    private List<Map<String, Object>> buildMaskList() {
        List<Map<String, Object>> mask = new ArrayList<>();
        for (int i = 0; i < maskIcons.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("imageView", maskIcons[i]);
            mask.add(map);
        }
        return mask;
    }

    /**
     * Adds the header through the adapter field, so it must run after initViews assigns adapter;
     * called earlier it would fail on a null adapter.
     */
    private void attachHeader(RecyclerView recyclerView) {
        adapter.addHeaderView(headerView);
    }

}
