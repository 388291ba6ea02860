/*
 * Keeps one lazily built instance that, when created, indexes the app config's native ad entries
 * by slot id and calls AdWindowManager.init with the application context. Callers use getInstance,
 * which builds the instance on first use, or peekInstance, which returns null until then. The
 * native show methods build a bwv from a layout and a fixed set of view ids, wrap it in a blb for
 * the slot, and pass the result and a listener to the object bkc.p returns. showAd passes a blb
 * with no view config and a null listener. Reward videos are preloaded through RewardVideoManager.
 */
package org.ixvenex.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.beans.AppConfigBean;

import it.camera.app.SweetApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ixvenex.ui.bjr;
import org.ixvenex.ui.bjx;
import org.ixvenex.ui.bkc;
import org.ixvenex.ui.bla;
import org.ixvenex.ui.blb;
import org.ixvenex.ui.bwv;

public class AdManager {

    /**
     * Read without a lock by peekInstance and by the first check in getInstance; it is assigned
     * only inside the synchronized block.
     */
    static AdManager instance;

    static String tag = "AdvertisementManager";

    final String preloadPrefix = "com.selfie.beauty.plus.camera.ad_preload_";
    final String showPrefix = "com.selfie.beauty.plus.camera.ad_show_";

    Context context;

    /**
     * Filled by loadNativeAds; a later entry with the same slot id replaces an earlier one.
     */
    Map<String,AppConfigBean.AdConfigBean.NativeAd> nativeAdMap = new HashMap<>();

    final String freeTimesKey = "free_times";
    final String rewardTimesKey = "reward_times";

    /**
     * context must be set before loadNativeAds, which reads the config through it.
     */
    private AdManager() {
        this.context = SweetApp.getContext();
        loadNativeAds();
        AdWindowManager.init(context);
    }

    public static AdManager peekInstance(){
        return instance;
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each building an instance.
     */
    public static AdManager getInstance(){
        if(instance == null){
            synchronized (AdManager.class){
                if(instance == null){
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Adds to the map without clearing it, so a repeat call keeps entries that are no longer in
     * the config. Does nothing when the config has no ad section or no native list.
     */
    public void loadNativeAds() {
        AppConfigBean.AdConfigBean adConfigBean = AppConfig.getConfig(context).adConfigBean;
        if(adConfigBean != null && adConfigBean.nativeAd != null){
            List<AppConfigBean.AdConfigBean.NativeAd> nativeAds = adConfigBean.nativeAd;
            for(AppConfigBean.AdConfigBean.NativeAd ad : nativeAds){
                nativeAdMap.put(ad.getSlotid(),ad);
            }
        }
    }

    public void preloadRewardAd() {
        RewardVideoManager.getInstance().load(false);
    }

    /**
     * When add is false the container is dropped and blb gets null, so the view is built without
     * being placed in main. Differs from createSimpleNativeAdView only in passing row and col to
     * blb.
     */
    public bla createNativeAdView(ViewGroup main,String slot, int layout,int row,int col, boolean add) {
        if (!add || main == null) {
            main = null;
        }
        bwv config = new bwv(SweetApp.getContext())
                .p(layout).c(R.id.kl).l(R.id.ko).i(R.id.kp)
                .o(R.id.kx).b(R.id.kd).t(R.id.ke)
                .w(R.id.kh).n(R.id.ki).k(R.id.kj);
        return new blb(SweetApp.getContext(),slot).p(main).p(config).p(row,col).p();
    }

    public bla createSimpleNativeAdView(ViewGroup main,String slot, int layout, boolean add) {
        if(!add || main == null) {
            main = null;
        }
        bwv config = new bwv(SweetApp.getContext())
                .p(layout).c(R.id.kl).l(R.id.ko).i(R.id.kp)
                .o(R.id.kx)
                .b(R.id.kd)
                .t(R.id.ke)
                .w(R.id.kh)
                .n(R.id.ki)
                .k(R.id.kj);
        return new blb(SweetApp.getContext(),slot).p(main).p(config).p();
    }

    /**
     * Uses the instance's stored context rather than SweetApp.getContext(), and passes a null
     * listener, so no result is reported back.
     */
    public void showAd(String slot){
        blb builder = new blb(context,slot);
        bkc.p(context).p(context,builder.p(),null);
    }

    public void showNativeAd(String slot,ViewGroup main,int layout,int row,int col,bjx<bjr> listener,boolean add){
        bkc.p(SweetApp.getContext()).l(SweetApp.getContext(),
                createNativeAdView(main,slot,layout,row,col,add),listener);
    }

    public void showNativeAdSimple(String slot,ViewGroup main,int layout,bjx<bjr> listener,boolean add) {
        bkc.p(SweetApp.getContext()).l(SweetApp.getContext(),
                createSimpleNativeAdView(main,slot,layout,add),listener);
    }


}
