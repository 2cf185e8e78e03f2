package mediation;

import android.os.Bundle;

import ads.AdRequest;

/**
 * Holds an ad request together with its options.
 */
public class AdRequestHolder {

   /**
    * The Request.
    */
   private final AdRequest request;

   /**
    * The Options.
    */
   private final Bundle options;

   /**
    * Constructor.
    *
    * @param request the request
    * @param options the options
    */
   public AdRequestHolder(AdRequest request, Bundle options) {
       // Both values are stored as given, null included, and never replaced afterwards.
       this.request = request;
       this.options = options;
   }
}
