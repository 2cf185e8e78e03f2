/*
 * Forwards a dialog's dismiss callback, with the view model given at construction, to
 * ProfileEventLambda.onDialogDismissed.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

import android.content.DialogInterface;

public final class EditProfileDismissListener implements DialogInterface.OnDismissListener {
  public final EditProfileViewModel viewModel;

  public EditProfileDismissListener(
      EditProfileViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    ProfileEventLambda.onDialogDismissed(viewModel, dialog);
  }
}
