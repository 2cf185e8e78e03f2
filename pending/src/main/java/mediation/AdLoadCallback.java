package mediation;

import ads.AdError;

/**
 * An interface for mediation networks that wants to receive ad event callbacks.
 *
 * @param <MediationAdT> Mediation ad loaded
 * @param <MediationAdCallbackT> Mediation ad event callbacks
 */
public interface AdLoadCallback<MediationAdT, MediationAdCallbackT> {

  /**
   * Called when ad failed to load.
   *
   * @param adError the error that caused the ad to fail loading.
   */
  void onAdFailedToLoad(AdError adError);
}
