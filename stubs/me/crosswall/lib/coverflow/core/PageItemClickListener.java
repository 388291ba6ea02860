// Stand-in for the Android-Coverflow library (not on Maven Central): tap on a side page.
package me.crosswall.lib.coverflow.core;

import android.view.View;

public interface PageItemClickListener {
    void onItemClick(View view, int position);
}
