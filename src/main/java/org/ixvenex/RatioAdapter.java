/*
 * Lists the crop ratios in the crop screen's popup, one icon and label per row, with the selected
 * row shaded. The rows are read from PhotoCropActivity's static list, and RatioSelectListener
 * changes the selection and refreshes the list.
 */
package org.ixvenex;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.CropRatioItem;
import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;

/**
 * The crop ratios of PhotoCropActivity, the selected one marked.
 */
public class RatioAdapter extends RecyclerView.Adapter<IconRowAdapter.Holder> {

    /**
     * The callback gets the adapter position, which is also the index in the ratio list.
     */
    public interface OnRatioSelectListener {
        void onRatioSelected(int position);
    }

    private final Context context;
    private OnRatioSelectListener listener;

    /**
     * The activity argument is not stored, because items come from the static list.
     */
    public RatioAdapter(Context context, PhotoCropActivity activity) {
        this.context = context;
    }

    public void setListener(OnRatioSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public IconRowAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The edit_row layout and its holder are shared with IconRowAdapter.
        return new IconRowAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.edit_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final IconRowAdapter.Holder holder, int position) {
        // The content is read fresh on every bind, so changes made to the list elsewhere show up
        // after a refresh.
        CropRatioItem item = (CropRatioItem) PhotoCropActivity.getRatioItems().get(position);
        holder.icon.setImageResource(item.src);
        holder.title.setText(item.ratio);
        // Light gray marks the selected ratio. Resetting to transparent matters because rows are
        // reused.
        holder.itemView.setBackgroundColor(item.isSelected ? Color.LTGRAY : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a stale bind still reports the right row.
                // NO_POSITION, which the list uses for a row that was removed or is waiting for
                // layout, is skipped.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onRatioSelected(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the static list, so both must come from the same source.
        return PhotoCropActivity.getRatioItems().size();
    }
}
