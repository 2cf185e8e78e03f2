/*
 * Callback interface for native mediation adapters, with click, open, close, impression and
 * load-failure events. Three load variants deliver the result either as an AdMapperHolder, as a
 * mapper plus a message, or as a NativeAdData object.
 */
package mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import ads.AdError;
import nativead.AdMapperHolder;

@Deprecated
public interface NativeAdapterListener {
    void onAdLoadedWithMessage(MediationNativeAdapter adapter, AdMapperHolder mapper, String message);

    void onAdClicked(MediationNativeAdapter adapter);

    void onAdOpened(MediationNativeAdapter adapter);

    void onAdLoadedWithMapper(MediationNativeAdapter adapter, AdMapperHolder mapper);

    /**
     * NativeAdData carries the asset fields, such as headline, images, icon and price.
     */
    void onAdLoaded(MediationNativeAdapter adapter, NativeAdData nativeAdData);

    void onAdClosed(MediationNativeAdapter adapter);

    void onAdImpression(MediationNativeAdapter adapter);

    void onAdFailedToLoad(MediationNativeAdapter adapter, AdError error);
}
