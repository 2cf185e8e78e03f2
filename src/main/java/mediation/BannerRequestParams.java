package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Adds no fields to AdRequestParams. A separate type lets code tell banner requests apart from
 * interstitial and other requests carrying the same data.
 */
public class BannerRequestParams extends AdRequestParams {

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
    */
   public BannerRequestParams(
           Context context,
           String adUnitId,
           Bundle requestExtras,
           Bundle mediationExtras,
           boolean testing,
           Location location,
           int gender,
           int tagForChildDirectedTreatment,
           String requestAgent,
           String contentUrl) {
       // All ten arguments pass through unchanged and in the parent's order, with contentUrl last.
       super(context, adUnitId, requestExtras, mediationExtras, testing, location, gender,
               tagForChildDirectedTreatment, requestAgent, contentUrl);
   }
}
