package org.ixvenex;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.CropRatioItem;
import com.drarerix.camera.fragment.photoedit.PhotoCropActivity;

/**
 * The crop ratios of PhotoCropActivity, the selected one marked.
 */
public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.Holder> {

    public interface OnRatioSelectListener {
        void onRatioSelected(int position);
    }

    private final Context context;
    private OnRatioSelectListener listener;

    public RatioAdapter(Context context, PhotoCropActivity activity) {
        this.context = context;
    }

    public void setListener(OnRatioSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.edit_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        CropRatioItem item = (CropRatioItem) PhotoCropActivity.getRatioItems().get(position);
        holder.icon.setImageResource(item.src);
        holder.title.setText(item.ratio);
        holder.itemView.setBackgroundColor(item.isSelected ? Color.LTGRAY : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onRatioSelected(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return PhotoCropActivity.getRatioItems().size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.edit_row_icon);
            title = view.findViewById(R.id.edit_row_title);
        }
    }
}
