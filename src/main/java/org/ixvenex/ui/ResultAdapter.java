/*
 * Result-page adapter whose constructor accepts a context, the entries and a share type but stores
 * none of them.
 */
package org.ixvenex.ui;

import android.content.Context;

import java.util.List;

/**
 * The result page's entries with the share type they were saved for.
 */
public class ResultAdapter {

    public ResultAdapter(Context context, List<ResultItem> items, int shareType) {
    }
}
