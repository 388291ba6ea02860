/*
 * Holds one instance, created by init and null from getInstance before that. It shows one
 * RewardDialog at a time and sits between that dialog's RewardAdView and the caller's
 * RewardAdCallback. Close events dismiss the dialog and clear the listener, while confirm events
 * are passed on unchanged.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.view.WindowManager;

public class AdWindowManager implements RewardAdCallback {

    private Context context;

    static AdWindowManager instance;

    private WindowManager windowManager = null;

    RewardAdCallback listener;

    RewardDialog dialog;

    private AdWindowManager(Context context){
        this.context = context;
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }



    public static AdWindowManager getInstance(){
        return instance;
    }

    /**
     * Keeps the first context it is given; later calls do nothing.
     */
    public static void init(Context context){
        if(instance == null){
            instance = new AdWindowManager(context);
        }
    }

    /**
     * Shows the reward panel for a target; the listener hears of its confirm and close.
     */
    public void showRewardDialog(Context activityContext, RewardAdTarget target, RewardAdCallback listener) {
        // Any open dialog is closed first so the new one replaces it; the previous listener is
        // overwritten without getting onClose.
        dismissDialog();
        this.listener = listener;
        dialog = new RewardDialog(activityContext, new RewardAdView(activityContext, "82004", this, target));
        dialog.show();
    }

    @Override
    public void onClose() {
        // The listener is cleared after the call, so a repeated onClose does not reach it again.
        dismissDialog();
        if(this.listener != null){
            this.listener.onClose();
            this.listener = null;
        }
    }


    /**
     * Returns true only when a showing dialog was closed; a dialog that exists but is not showing
     * is kept.
     */
    public boolean dismissDialog(){
        boolean dismissed = false;
        if(dialog != null && dialog.isShowing()){
            dialog.close();
            dialog = null;
            dismissed = true;
        }
        return dismissed;
    }

    @Override
    public void onConfirm(RewardAdTarget target) {
        if(this.listener != null) {
            this.listener.onConfirm(target);
        }
    }
}
