/*
 * Stateless dialog click listener that forwards the dialog and the pressed button index to a
 * static handler on AudioBrowserFragment$PlayerErrorHandler.
 */
package com.prinovo.app.motion.activities.audiobrowser;

import android.content.DialogInterface;

public final class AudioBrowserDialogConfirmListener implements DialogInterface.OnClickListener {
  public AudioBrowserDialogConfirmListener() { }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    AudioBrowserFragment$PlayerErrorHandler.onButtonClick(dialogInterface, i);
  }
}
