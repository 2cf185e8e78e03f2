/*
 * Click listener bound to one AudioBrowserActivity; each click hands the activity and the clicked
 * view to the activity's static handleButtonClick.
 */
package com.prinovo.app.motion.activities.audiobrowser;

import android.view.View;

public final class AudioBrowserButtonClickListener implements View.OnClickListener {
  public final AudioBrowserActivity activity;

  public AudioBrowserButtonClickListener(AudioBrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AudioBrowserActivity.handleButtonClick(this.activity, view);
  }
}
