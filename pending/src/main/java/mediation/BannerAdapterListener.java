package mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import ads.AdError;

/**
 * A listener interface used for receiving notifications from a banner mediation adapter.
 */
@Deprecated
public interface BannerAdapterListener {
    /**
     * Called when a banner ad has opened.
     *
     * @param adapter the adapter which called the function.
     */
    void onAdOpened(MediationBannerAdapter adapter);

    /**
     * Called when a banner ad has been loaded.
     *
     * @param adapter the adapter which called the function.
     */
    void onAdLoaded(MediationBannerAdapter adapter);

    /**
     * Called by the banner adapter with two string values.
     *
     * @param adapter        the adapter which called the function.
     * @param impressionUrl  the first string value
     * @param clickTrackUrls the second string value
     */
    void onAdLoadedWithIds(MediationBannerAdapter adapter,
                           String impressionUrl,
                           String clickTrackUrls);

    /**
     * Called when a banner ad has been closed.
     *
     * @param adapter the adapter which called the function.
     */
    void onAdClosed(MediationBannerAdapter adapter);

    /**
     * Called when a banner failed to load.
     *
     * @param adapter the adapter which called the function.
     * @param error   error object including the reason the ad failed to load.
     */
    void onAdFailedToLoad(MediationBannerAdapter adapter, AdError error);

    /**
     * Called when a banner ad has been clicked.
     *
     * @param adapter the adapter which called the function.
     */
    void onAdClicked(MediationBannerAdapter adapter);

}
