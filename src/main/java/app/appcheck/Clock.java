/*
 * Abstracts the current time in milliseconds; SystemClock2 reads it from System.currentTimeMillis,
 * the wall clock.
 */
package app.appcheck;

public interface Clock {
   long now();

   public class SystemClock2 implements Clock {
      public SystemClock2() {
      }

      @Override
      public long now() {
         return System.currentTimeMillis();
      }
   }
}
