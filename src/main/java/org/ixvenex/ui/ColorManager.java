/*
 * Caches colour items by id and refreshes each one on request from the app configuration.
 */
package org.ixvenex.ui;

import android.util.SparseArray;

import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.beans.store.ColorItemBean;

import it.camera.app.SweetApp;

/**
 * Latest known state of the store colours, read from the app configuration by id.
 */
public class ColorManager {

    /**
     * Created lazily on first getInstance.
     */
    private static ColorManager instance;

    private final SparseArray<ColorItemBean> colors = new SparseArray<>();

    public static synchronized ColorManager getInstance() {
        if (instance == null) {
            instance = new ColorManager();
        }
        return instance;
    }

    public void refreshColor(int id) {
        // Reads the whole configuration list on every refresh.
        for (ColorItemBean item : AppConfig.getConfig(SweetApp.getContext()).getColorItemBeanList()) {
            if (item.getId() == id) {
                // Later entries with the same id overwrite earlier ones; with no match the old
                // cached value stays.
                colors.put(id, item);
            }
        }
    }

    public ColorItemBean getColor(int id) {
        // null until refreshColor has found this id.
        return colors.get(id);
    }
}
