/*
 * Result card. createView builds a vertical card with the photo decoded from the item's path and a
 * share text button whose clicks come back to this object. onClick wraps the same path in a
 * content uri from the app's FileProvider and launches a chooser titled with the share string.
 */
package com.drarerix.camera.resultpage;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.widgets.MyComplexLayout;

import java.io.File;

import org.ixvenex.ui.PhotoResultItem;

/**
 * Result page card: the saved photo and a share button that sends it (ACTION_SEND, image/jpeg, a
 * FileProvider uri) through the system chooser.
 */
public class PhotoCard implements View.OnClickListener {

    private final Activity activity;
    private final PhotoResultItem item;

    public PhotoCard(Activity activity, PhotoResultItem item, int shareType) {
        this.activity = activity;
        this.item = item;
    }

    public View createView(ViewGroup parent) {
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView photo = new ImageView(activity);
        photo.setAdjustViewBounds(true);
        // A missing file leaves the ImageView empty while the share button still shows.
        if (new File(item.getPath()).exists()) {
            photo.setImageBitmap(MyComplexLayout.decode(item.getPath(), 1024));
        }
        card.addView(photo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView share = new TextView(activity);
        share.setText(R.string.photos_share);
        share.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so the 24 is not scaled for screen density.
        share.setPadding(24, 24, 24, 24);
        share.setOnClickListener(this);
        card.addView(share);
        return card;
    }

    @Override
    public void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/jpeg");
        // The authority is the package name plus ".fileprovider" and must match a declared
        // provider. getUriForFile throws IllegalArgumentException when the file lies outside that
        // provider's configured paths.
        send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider", new File(item.getPath())));
        // Lets the app picked in the chooser read the content uri without its own storage
        // permission.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.photos_share)));
    }
}
