/*
 * Stateless dialog click listener that passes the dialog and the pressed button index straight to
 * AudioBrowserFragment's static onDismissClick.
 */
package com.prinovo.app.motion.activities.audiobrowser;

import android.content.DialogInterface;

public final class AudioBrowserDialogClickListener implements DialogInterface.OnClickListener {
  public AudioBrowserDialogClickListener() { }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    AudioBrowserFragment.onDismissClick(dialogInterface, i);
  }
}
