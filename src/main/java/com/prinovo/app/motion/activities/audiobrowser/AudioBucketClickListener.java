/*
 * Click listener bound to one AudioBrowserFragment; each click passes the fragment and the clicked
 * view to the fragment's static onBackButtonClick.
 */
package com.prinovo.app.motion.activities.audiobrowser;

import android.view.View;

public final class AudioBucketClickListener implements View.OnClickListener {
  public final AudioBrowserFragment fragment;

  public AudioBucketClickListener(AudioBrowserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    AudioBrowserFragment.onBackButtonClick(this.fragment, view);
  }
}
