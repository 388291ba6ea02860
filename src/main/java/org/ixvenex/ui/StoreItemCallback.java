/*
 * Receives the store item a user acted on.
 */
package org.ixvenex.ui;

import com.drarerix.camera.beans.store.StoreItemBean;

public interface StoreItemCallback {
    void onItemAction(final StoreItemBean bean);
}
