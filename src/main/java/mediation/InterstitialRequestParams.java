package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Adds no fields to AdRequestParams. A distinct type separates interstitial requests from banner
 * ones holding identical data.
 */
public class InterstitialRequestParams extends AdRequestParams {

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
   public InterstitialRequestParams(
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
       // All ten arguments go to the parent unchanged and in the same order.
       super(context, adUnitId, requestExtras, mediationExtras, testing, location, gender,
               tagForChildDirectedTreatment, requestAgent, contentUrl);
   }
}
