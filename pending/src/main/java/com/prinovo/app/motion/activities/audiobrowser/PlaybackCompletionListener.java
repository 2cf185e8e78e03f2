/*
 * Completion listener tied to one AudioBrowserFragment; when a MediaPlayer finishes playback, it
 * passes that fragment and the player to a static onCompletion routine.
 */
package com.prinovo.app.motion.activities.audiobrowser;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
  public final AudioBrowserFragment fragment;

  public PlaybackCompletionListener(AudioBrowserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    AudioBrowserFragment$PlayerPreparedListener.onCompletion(this.fragment, mediaPlayer);
  }
}
