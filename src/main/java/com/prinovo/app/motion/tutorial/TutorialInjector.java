/*
 * Contract that HiltTutorialActivityBase.inject casts its component to before passing the activity
 * in.
 */
package com.prinovo.app.motion.tutorial;

public interface TutorialInjector {
  void injectActivity(TutorialActivity activity);
}
