/*
 * Callback interface through which an interstitial mediation adapter reports load, open, close and
 * show-failure events, each call naming the adapter that raised it.
 */
package mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import ads.AdError;

@Deprecated
public interface InterstitialAdapterListener {
    void onAdLoaded(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);

    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdFailedToShow(MediationInterstitialAdapter adapter, AdError error);

    /**
     * Load failure arrives as a bare integer code, unlike onAdFailedToShow's AdError.
     */
    @Deprecated
    void onAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode);
}
