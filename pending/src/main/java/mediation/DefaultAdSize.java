/*
 * AdSize subclass whose only constructor passes zero for all three values.
 */
package mediation;

import ads.AdSize;

@Deprecated
public final class DefaultAdSize extends AdSize {

   /**
    * Default constructor.
    */
   protected DefaultAdSize() {
       super(0, 0, 0);
   }

}
