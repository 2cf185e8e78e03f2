package com.prinovo.app.motion.activities;

public final class SaveToStorageActivityMembersInjector {
   /**
    * Assigns sink to the activity's sink field. A
    * SaveToStorageActivity_MembersInjector$IOException is swallowed.
    */
   public static void injectFactory(SaveToStorageActivity activity, app.export2.EventListener sink) {
      try {
         activity.sink = sink;
      } catch (SaveToStorageActivity_MembersInjector$IOException e) {
      }

   }
}
