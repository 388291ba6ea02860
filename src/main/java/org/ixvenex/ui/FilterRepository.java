/*
 * getFilters builds the strip entries from FilterType, and execute runs a task on the main thread,
 * either at once or by posting it there.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selfie.beauty.plus.camera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter list shown in the filter strips, and a runner for work that must happen on the main
 * thread.
 */
public class FilterRepository {

    /**
     * A new list on every call, "None" first and selected.
     */
    public static List<FilterItem> getFilters(Context context) {
        List<FilterItem> filters = new ArrayList<>();
        filters.add(new FilterItem(FilterType.NULL, R.drawable.md, "None", true));
        for (FilterType type : FilterType.values()) {
            if (type != FilterType.NULL) {
                // Title-cases the enum name, so SEPIA becomes "Sepia"; every entry uses the same
                // icon.
                String name = type.name().charAt(0) + type.name().substring(1).toLowerCase();
                filters.add(new FilterItem(type, R.drawable.md, name, false));
            }
        }
        return filters;
    }

    public static void execute(Runnable runnable) {
        // On the main thread the runnable finishes before execute returns; from any other thread
        // it runs later, so callers cannot assume it is done.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // A new Handler on the main looper is made for each call.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
