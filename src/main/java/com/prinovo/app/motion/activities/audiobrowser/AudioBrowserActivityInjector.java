/*
 * Interface with one method, inject, which receives an AudioBrowserActivity to act on.
 */
package com.prinovo.app.motion.activities.audiobrowser;

public interface AudioBrowserActivityInjector {
  void inject(AudioBrowserActivity activity);
}
