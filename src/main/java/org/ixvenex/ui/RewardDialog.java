/*
 * Dialog whose content is the given reward panel and which the back key or outside taps cannot
 * cancel, so only close, which dismisses, removes it.
 */
package org.ixvenex.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog holding the reward panel.
 */
public class RewardDialog extends Dialog {

    public RewardDialog(Context context, RewardAdView panel) {
        super(context);
        setContentView(panel);
        setCancelable(false);
    }

    public void close() {
        dismiss();
    }
}
