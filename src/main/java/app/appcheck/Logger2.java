/*
 * Wraps android.util.Log for one fixed tag, letting a message through if it meets a minimum level
 * or if the platform's per-tag setting allows it.
 */
package app.appcheck;

import android.util.Log;

public class Logger2 {
   static final Logger2 instance = new Logger2("FirebaseAppCheck");
   private final String tag;
   /**
    * Starts at 4, the Log.INFO level, so errors at 6 always pass, while debug at 3 is written only
    * when the platform check allows it.
    */
   private int minLevel;

   public Logger2(String tag) {
      this.tag = tag;
      this.minLevel = 4;
   }

   public static Logger2 getInstance() {
      return instance;
   }

   private boolean isLoggable(int level) {
      return this.minLevel <= level || Log.isLoggable(this.tag, level);
   }

   public void debug(String msg) {
      this.debug(msg, (Throwable)null);
   }

   public void debug(String msg, Throwable arg) {
      if (this.isLoggable(3)) {
         Log.d(this.tag, msg, arg);
      }

   }

   public void error(String msg, Throwable tr) {
      if (this.isLoggable(6)) {
         Log.e(this.tag, msg, tr);
      }

   }

   public void errorMessage(String msg) {
      this.error(msg, (Throwable)null);
   }
}
