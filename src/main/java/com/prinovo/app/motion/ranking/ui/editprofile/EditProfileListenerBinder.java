/*
 * Sets the activity's resourceUriResolver field to the given resolver and ignores any
 * MembersInjectorException raised by the assignment.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

import app.features.ResourceUriResolver;

public final class EditProfileListenerBinder {
  public static void bindListener(EditProfileActivity instance, ResourceUriResolver resourceUriResolver) {
    try {
      instance.resourceUriResolver = resourceUriResolver;
    } catch (MembersInjectorException e) {
    }
  }
}
