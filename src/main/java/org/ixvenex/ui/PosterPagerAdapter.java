/*
 * Pager adapter over the activity's posters field, which it reads on every call, so the count and
 * pages follow the list as it currently stands. Each page is a new ImageView into which Glide
 * loads the poster's normal image URL, with a placeholder shown meanwhile. The view is added to
 * the container, returned as the page key, and removed on destroy.
 */
package org.ixvenex.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarerix.camera.activity.StorePosterUseDetailActivity;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.selfie.beauty.plus.camera.R;

import java.util.List;

/**
 * One page per poster of the activity, showing its large image. The caller passes no list.
 */
public class PosterPagerAdapter extends PagerAdapter {

    final StorePosterUseDetailActivity activity;

    public PosterPagerAdapter(StorePosterUseDetailActivity activity, List<StoreItemBean> posters) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.posters.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity because each view is its own key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        // FIT_CENTER scales the whole poster to fit inside the page without cropping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(activity.posters.get(position).getNormalImageUrl()).placeholder(R.drawable.ti).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
