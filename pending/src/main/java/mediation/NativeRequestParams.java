package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import ads.NativeAdOptions;

/**
 * Carries NativeAdOptions in addition to the shared request fields.
 */
public class NativeRequestParams extends AdRequestParams {
  /**
   * The Native options.
   */
  private final NativeAdOptions nativeOptions;

  /**
   * Constructor.
   *
   * @param context                    the context
   * @param adUnitId                   the ad unit id
   * @param requestExtras              the request extras
   * @param mediationExtras            the mediation extras
   * @param testing                    the testing
   * @param location                   the location
   * @param gender                     the m gender
   * @param tagForChildDirectedTreatment   the tag for child directed treatment
   * @param requestAgent               the request agent
   * @param nativeOptions              the native options
   * @param contentUrl                 the content url
   */
  public NativeRequestParams(
          Context context,
          String adUnitId,
          Bundle requestExtras,
          Bundle mediationExtras,
          boolean testing,
          Location location,
          int gender,
          int tagForChildDirectedTreatment,
          String requestAgent,
          NativeAdOptions nativeOptions,
          String contentUrl) {
      // In this constructor nativeOptions comes before contentUrl, while RewardedRequestParams
      // puts its extra argument last. The super call keeps the shared order.
      super(context, adUnitId, requestExtras, mediationExtras, testing, location, gender,
              tagForChildDirectedTreatment, requestAgent, contentUrl);
      // Assigned after super because Java requires the super call first. It is stored as given.
      this.nativeOptions = nativeOptions;
  }
}
