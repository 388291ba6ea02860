/*
 * Builds grid cells in code and binds either phone photos or phone albums into them. The photos
 * flag chosen at construction hides the two text rows in photo grids. Each cell is a vertical
 * layout: a frame holding a center-cropped image and a top-right check mark, followed by name and
 * count text views. Binding picks a branch by the item's runtime type, sets the check mark and
 * texts, then loads the image file with Glide.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarerix.camera.beans.PhoneAlbumItem;
import com.drarerix.camera.beans.PhonePhotoItem;

import java.io.File;

/**
 * Square cells of a 3-column grid: photos (PhonePhotoItem, a check mark when picked) or albums
 * (PhoneAlbumItem: cover, name and photo count).
 */
public class PhotoGridAdapter extends BaseRecyclerAdapter<PhotoGridAdapter.Holder> {

    private final boolean photos;

    public PhotoGridAdapter(Context context, boolean photos) {
        super(context);
        this.photos = photos;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The image height is a third of the screen width, so 1080 pixels gives 360; in a
        // three-column grid this makes the images close to square.
        int side = context.getResources().getDisplayMetrics().widthPixels / 3;
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setPadding(2, 2, 2, 2);
        FrameLayout frame = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        ImageView check = new ImageView(context);
        check.setImageResource(android.R.drawable.checkbox_on_background);
        // The check mark sits over the image's top right corner; onBindData decides whether it is
        // visible.
        frame.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        cell.addView(frame);
        TextView name = new TextView(context);
        TextView count = new TextView(context);
        for (TextView text : new TextView[]{name, count}) {
            text.setTextColor(Color.WHITE);
            text.setSingleLine(true);
            // In photo grids the texts are GONE and take no space, so the cell is just the image.
            text.setVisibility(photos ? View.GONE : View.VISIBLE);
            cell.addView(text);
        }
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(cell, image, check, name, count);
    }

    @Override
    protected void onBindData(Holder holder, Object item) {
        String path;
        // Anything that is not a PhonePhotoItem is cast to PhoneAlbumItem, so any other item type
        // throws ClassCastException.
        if (item instanceof PhonePhotoItem) {
            PhonePhotoItem photo = (PhonePhotoItem) item;
            path = photo.mPhotouri;
            holder.check.setVisibility(photo.mIsSelect ? View.VISIBLE : View.GONE);
        } else {
            PhoneAlbumItem album = (PhoneAlbumItem) item;
            path = album.getUri();
            // Album cells never show the check mark; the count is the size of the album's photo
            // URI list.
            holder.check.setVisibility(View.GONE);
            holder.name.setText(album.getName());
            holder.count.setText(String.valueOf(album.getPhotoUriList().size()));
        }
        // When the path is null, loading is skipped.
        if (path != null) {
            Glide.with(context).load(new File(path)).centerCrop().into(holder.image);
        }
    }

    /**
     * Holds direct references to the four child views so binding needs no view lookups.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView check;
        public final TextView name;
        public final TextView count;

        Holder(View itemView, ImageView image, ImageView check, TextView name, TextView count) {
            super(itemView);
            this.image = image;
            this.check = check;
            this.name = name;
            this.count = count;
        }
    }
}
