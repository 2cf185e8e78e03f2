// Stand-in for the full-screen ads of AppLovin MAX (see com.applovin.sdk.AppLovinSdk): no ad is
// ever filled, so a load reports "no fill" and a show reports that nothing is ready, each on the
// main thread to the listener set at that time.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public abstract class FullscreenAd {
    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    MaxAdListener listener;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * The listener is dropped here, so revenue is never reported in this stub, unlike AppLovin
     * MAX, which calls the revenue listener when a shown ad earns revenue.
     */
    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new Error("No ad to show for " + adUnitId));
            }
        });
    }

    public void showAd() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdDisplayFailed(new Ad(adUnitId), new Error("No ad is ready for " + adUnitId));
            }
        });
    }

    private static final class Error implements MaxError {
        private final String message;

        Error(String message) {
            this.message = message;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "MaxError{message=" + message + "}";
        }
    }

    private static final class Ad implements MaxAd {
        private final String adUnitId;

        Ad(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public String getNetworkName() {
            return "";
        }

        @Override
        public String getAdReviewCreativeId() {
            return null;
        }

        @Override
        public double getRevenue() {
            return 0;
        }
    }
}
