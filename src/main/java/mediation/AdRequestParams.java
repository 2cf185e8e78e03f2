package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Every field is private and final, set once in the constructor. The bundles and location are kept
 * by reference, so later changes by the caller show here.
 */
public class AdRequestParams {
   /**
    * The Ad unit id.
    */
   private final String adUnitId;

   /**
    * The Request extras.
    */
   private final Bundle requestExtras;

   /**
    * The Mediation extras.
    */
   private final Bundle mediationExtras;

   /**
    * The Context.
    */
   private final Context context;

   /**
    * The Testing.
    */
   private final boolean testing;

   /**
    * The Location.
    */
   private final Location location;

   /**
    * The Gender.
    */
   private final int gender;

   /**
    * The Tag for child directed treatment.
    */
   private final int tagForChildDirectedTreatment;

   /**
    * The Request agent.
    */
   private final String requestAgent;

   /**
    * The Content url.
    */
   private final String contentUrl;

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
   public AdRequestParams(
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
       // No argument is checked. Nulls, and any int values for gender and the tag, are stored as
       // given.
       this.adUnitId = adUnitId;
       this.requestExtras = requestExtras;
       this.mediationExtras = mediationExtras;
       this.context = context;
       this.testing = testing;
       this.location = location;
       this.gender = gender;
       this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
       this.requestAgent = requestAgent;
       this.contentUrl = contentUrl;
   }

}
