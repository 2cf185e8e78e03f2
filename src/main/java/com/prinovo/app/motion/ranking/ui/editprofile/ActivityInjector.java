/*
 * Contract that EditProfileActivityBase.inject casts its generated component to and calls.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

public interface ActivityInjector {
  public void injectActivity(EditProfileActivity editProfileActivity);
}
