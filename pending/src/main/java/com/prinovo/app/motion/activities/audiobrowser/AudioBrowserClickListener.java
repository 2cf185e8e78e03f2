/*
 * Click listener bound to one AudioBrowserActivity; each click passes the activity and clicked
 * view to the static handleClick, not handleButtonClick.
 */
package com.prinovo.app.motion.activities.audiobrowser;

import android.view.View;

public final class AudioBrowserClickListener implements View.OnClickListener {
  public final AudioBrowserActivity activity;

  public AudioBrowserClickListener(AudioBrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AudioBrowserActivity.handleClick(this.activity, view);
  }
}
