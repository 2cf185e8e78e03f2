package com.prinovo.app.motion.activities.audiobrowser;

public final class AudioBrowserFieldInjector {
  public static void setPlaybackField(AudioBrowserActivity instance, PlaybackEvents.EventListener playbackField) {
    try {
      // A null instance throws java.lang.NullPointerException, which this catch does not match.
      instance.playbackField = playbackField;
    } catch (AudioBrowserActivity_MembersInjector$NullPointerException e) {
    }
  }
}
