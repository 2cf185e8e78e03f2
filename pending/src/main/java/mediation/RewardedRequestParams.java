package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.Uo;

/**
 * Holds one extra setting beyond the shared request fields.
 */
public class RewardedRequestParams extends AdRequestParams {

  /**
   * The Mediation settings.
   */
  private final Uo mediationSettings;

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
   * @param contentUrl                 the content url
   * @param mediationSettings          the mediation settings
   */
  public RewardedRequestParams(
          Context context,
          String adUnitId,
          Bundle requestExtras,
          Bundle mediationExtras,
          boolean testing,
          Location location,
          int gender,
          int tagForChildDirectedTreatment,
          String requestAgent,
          String contentUrl,
      Uo mediationSettings) {
      // The shared ten arguments pass through in the parent's order. mediationSettings comes after
      // contentUrl in this constructor's list.
      super(context, adUnitId, requestExtras, mediationExtras, testing, location, gender,
              tagForChildDirectedTreatment, requestAgent, contentUrl);
      // Set after the super call and stored as given, null included.
      this.mediationSettings = mediationSettings;
  }

}
