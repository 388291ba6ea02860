/*
 * Holder types for the configuration. AppConfig builds one AdConfigBean, passing its slot list and
 * flag through the constructor.
 */
package com.drarerix.camera.beans;

import java.util.List;

/**
 * Parts of the app configuration.
 */
public class AppConfigBean {

    /**
     * Ad slots: the native ad slots and whether the reward ad comes before the panel's own view.
     */
    public static class AdConfigBean {

        /**
         * Public and mutable, unlike the flag, which is only set in the constructor and read
         * through isRewardAdFisrt.
         */
        public List<NativeAd> nativeAd;
        private boolean rewardAdFisrt;

        public AdConfigBean(List<NativeAd> nativeAd, boolean rewardAdFisrt) {
            this.nativeAd = nativeAd;
            this.rewardAdFisrt = rewardAdFisrt;
        }

        public boolean isRewardAdFisrt() {
            return rewardAdFisrt;
        }

        public static class NativeAd {

            /**
             * Set once in the constructor; no setter exists.
             */
            private String slotid;

            public NativeAd(String slotid) {
                this.slotid = slotid;
            }

            public String getSlotid() {
                return slotid;
            }
        }
    }
}
