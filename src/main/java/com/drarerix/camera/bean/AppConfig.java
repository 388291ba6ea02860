/*
 * Lazily created process-wide singleton holding fixed ad settings and five colour beans. The ad
 * settings are three native slots with the reward ad not first. getConfig takes a Context but
 * never uses it, and all callers share one instance and one colour list.
 */
package com.drarerix.camera.bean;

import android.content.Context;

import com.drarerix.camera.beans.AppConfigBean;
import com.drarerix.camera.beans.store.ColorItemBean;

import java.util.Arrays;
import java.util.List;

/**
 * The app configuration. It is built in: ad slots and the colour list.
 */
public class AppConfig {

    private static AppConfig config;

    public AppConfigBean.AdConfigBean adConfigBean;
    private List<ColorItemBean> colorItemBeanList;

    private AppConfig() {
        adConfigBean = new AppConfigBean.AdConfigBean(Arrays.asList(
                new AppConfigBean.AdConfigBean.NativeAd("start_page"),
                new AppConfigBean.AdConfigBean.NativeAd("download_page"),
                new AppConfigBean.AdConfigBean.NativeAd("result_page")), false);
        // Arrays.asList gives a fixed-size list. Callers of getColorItemBeanList can replace
        // entries, but add or remove throws UnsupportedOperationException.
        colorItemBeanList = Arrays.asList(
                new ColorItemBean(1, "Rose", "#F06292"),
                new ColorItemBean(2, "Sky", "#4FC3F7"),
                new ColorItemBean(3, "Mint", "#81C784"),
                new ColorItemBean(4, "Sun", "#FFD54F"),
                new ColorItemBean(5, "Lilac", "#BA68C8"));
    }

    /**
     * Synchronized so that two first calls on different threads cannot build two instances.
     */
    public static synchronized AppConfig getConfig(Context context) {
        if (config == null) {
            config = new AppConfig();
        }
        return config;
    }

    public List<ColorItemBean> getColorItemBeanList() {
        return colorItemBeanList;
    }
}
