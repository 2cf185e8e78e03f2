/*
 * Static helper that stores an EventListener in an AudioBrowserActivity's eventListener field.
 */
package com.prinovo.app.motion.activities.audiobrowser;

import app.export2.EventListener;

public final class AudioBrowserFieldInjector {
  public static void setPlaybackField(AudioBrowserActivity instance, EventListener playbackField) {
    try {
      // A direct field write; if the caught exception type arises, it is ignored.
      instance.eventListener = playbackField;
    } catch (AudioBrowserActivity_MembersInjector$NullPointerException e) {
    }
  }
}
