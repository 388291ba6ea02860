/*
 * Holds one cell of the downloadable store grid and turns taps into downloads. bindItem draws the
 * cell from a StoreItemBean and from the owning adapter's state, such as its selectable flag and
 * context, and installs fresh click listeners. A download tap builds a DownloadTask and hands it
 * to the adapter's shared FileDownloader, whose ItemDownloadListener reports back to this holder.
 */
package org.ixvenex.ui;

import org.ixvenex.DownloadPaths;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.MultifunctionalProgressBar;
import com.drarerix.camera.widgets.RoundCornerImageView;

import jp.shts.android.library.TriangleLabelView;

class DownloadItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Adapter position this holder was last bound to; the adapter sets it when it creates the
     * holder and again on each rebind.
     */
    int position;
    final DownloadStoreAdapter adapter;
    private RelativeLayout container;
    private TriangleLabelView triangleLabel;
    /**
     * Shows the download state; it is hidden and replaced by checkImage while the adapter is
     * selectable.
     */
    MultifunctionalProgressBar progressBar;
    private RoundCornerImageView coverImage;
    ImageView checkImage;
    private LinearLayout actionContainer;

    public DownloadItemViewHolder(DownloadStoreAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        container = (RelativeLayout) itemView.findViewById(R.id.vq);
        triangleLabel = (TriangleLabelView) itemView.findViewById(R.id.vs);
        progressBar = (MultifunctionalProgressBar) itemView.findViewById(R.id.vu);
        coverImage = (RoundCornerImageView) itemView.findViewById(R.id.s3);
        checkImage = (ImageView) itemView.findViewById(R.id.j6);
        actionContainer = (LinearLayout) itemView.findViewById(R.id.vt);
    }

    /**
     * Shows the "download_page" native ad placement first, then queues the task on the adapter's
     * downloader with a target path derived from the task's relative path; isPlugIn and force are
     * passed through unchanged.
     */
    final void startDownload(final DownloadTask taskInfo, boolean isPlugIn, boolean force) {
        AdManager.getInstance().showNativeAdSimple("download_page", null, R.layout.f9, null, false);
        adapter.downloadManager.startDownload(taskInfo.getPath(), 0,
                DownloadPaths.getTargetPath(taskInfo.getPath()), taskInfo, isPlugIn, force, new ItemDownloadListener(this,taskInfo));
    }

    public void onDownloadClick(StoreItemBean item) {
        // The relative zip path is type/id.zip, so an item of type T with id 12 gives "T/12.zip".
        String path = item.getType() + "/" +
                item.getId() + ".zip";
        final DownloadTask taskInfo = new DownloadTask(path,
                item.getZipUrl(), item.getFileMd5(),
                item.getFileLength(), 0, 0);
        // A tap starts the download as neither plugin nor forced, and the bar switches to its
        // loading look right after the request.
        startDownload(taskInfo, false, false);
        progressBar.startLoading();
    }

    public void bindItem(final StoreItemBean item, int position) {
        // Alignment cycles with position: 0 aligns right, 1 centre, 2 left, so position 4 (4 % 3 =
        // 1) is centred.
        if (position % 3 == 0) {
            container.setGravity(Gravity.RIGHT);
        } else if (position % 3 == 1) {
            container.setGravity(Gravity.CENTER);
        } else if (position % 3 == 2) {
            container.setGravity(Gravity.LEFT);
        }

        Glide.with(itemView.getContext()).load(item.getThumbnailUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ti).centerCrop().into(coverImage);

        // Poster types "1" and "2" each pick their own label colour; anything else, null included,
        // gets the third.
        if ("1".equals(item.getPosterType())) {
            triangleLabel.setTriangleBackgroundColor(ContextCompat.getColor(adapter.context, R.color.bm));
        } else if ("2".equals(item.getPosterType())) {
            triangleLabel.setTriangleBackgroundColor(ContextCompat.getColor(adapter.context, R.color.bp));
        } else {
            triangleLabel.setTriangleBackgroundColor(ContextCompat.getColor(adapter.context, R.color.bq));
        }
        // The label shows the poster type followed by "P", so type "2" shows "2P".
        triangleLabel.setPrimaryText(item.getPosterType() + "P");

        if (adapter.selectable) {
            checkImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            checkImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
        // The text is reset to the default label on every bind, so a recycled holder starts from
        // the same state before the branches below.
        progressBar.setDownLoadContent(adapter.context.getString(R.string.j1));
        progressBar.refreshView();

        // Downloaded items show the finished state. Other items show the default label when their
        // level is 0 or the VIP flag is set, and the alternate label for any nonzero level
        // otherwise.
        if (item.isDownLoaded()) {
            progressBar.showDownloaded();


        } else {
            if (item.getLevel() == 0 || it.camera.app.SweetApp.isVip) {
                progressBar.setDownLoadContent(adapter.context.getString(R.string.j1));
                progressBar.setDownLoadImageViewRes(R.drawable.tl);
            } else {
                if (item.getLevel() != 0) {
                    progressBar.setDownLoadContent(adapter.context.getString(R.string.j3));
                    progressBar.setDownLoadImageViewRes(R.drawable.tl);
                }
            }
            progressBar.refreshView();
        }
        // The listener is recreated on each bind, so it captures the item shown now rather than an
        // earlier one.
        progressBar.setOnClickProgressBarListener(new DownloadClickListener(this,item));

        if (item.isChecked()) {
            checkImage.setImageResource(R.drawable.td);
        } else {
            checkImage.setImageResource(R.drawable.tc);
        }

        // Taps on the action area go to a CheckClickListener that receives this holder and the
        // item.
        actionContainer.setOnClickListener(new CheckClickListener(this, item));
    }
}
