/*
 * Click handler for the reward panel's button. Once the view is rewarded it sends confirm, which
 * also closes; otherwise it sends only close. With no callback on the view the click does nothing.
 */
package org.ixvenex.ui;

import android.view.View;

class RewardAdClickListener implements View.OnClickListener {

    final RewardAdView view;

    RewardAdClickListener(RewardAdView view) {
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        if(view.callback != null){
            if(view.rewarded){
                view.notifyConfirm();
            } else {
                view.notifyClose();
            }
        }
    }

}
