/*
 * Gives a fragment Hilt dependency injection by wrapping its context in a Hilt context wrapper
 * and, on attach, asking the generated component for an injector that fills the fragment's fields.
 * getContext and both onAttach overloads go through injectWrapper, which builds the wrapper
 * lazily, so it exists before injectOnce runs. The injected2 flag keeps injection to once per
 * instance.
 */
package com.prinovo.app.motion.activities.edit.fragments;



import resources.strings.EncodedStrings;
import app.editor.params.AnimatorSettingsFragment;
import app.editor.params.EffectSettingsFragment;
import settings.EffectSettingsFragmentInjector;


import util.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class HiltInjectedFragment extends AnimatorSettingsFragment {
  /**
   * Null until injectWrapper first runs, then reused by getContext and the activity check in
   * onAttach.
   */
  private ContextWrapper hiltWrapper;

  private boolean injected2 = false;
  /**
   * Records whether the get-context fix is disabled; getContext uses it to decide if a missing
   * base context yields null.
   */
  private boolean isHiltContext;

  private void injectWrapper() {
    try {
      // Building only when null keeps every caller on the same wrapper and flag.
      if (hiltWrapper == null) {
        hiltWrapper =
            Integer.parseInt(EncodedStrings.guard) != 0
                ? null
                : FragmentComponentManager.createContextWrapper(super.getContext(), this);
        isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    } catch (Hilt_EffectsFragment$ArrayOutOfBoundsException e) {
    }
  }

  @Override
  protected void injectOnce() {
    if (!injected2) {
      int parseInt = Integer.parseInt("0");
      EffectSettingsFragmentInjector injector = null;
      int i;
      Object component;
      if (parseInt != 0) {
        i = 11;
        component = null;
      } else {
        // Set before consume, so a second onAttach call skips injection entirely.
        injected2 = true;
        // The fragment is its own component holder; with i at 5 the generated component is used as
        // the injector.
        component = UnsafeCasts.unsafeCast(this);
        i = 5;
      }
      (i != 0
              ? (EffectSettingsFragmentInjector) ((GeneratedComponentManagerHolder) component).generatedComponent()
              : injector)
          .consume((EffectSettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    try {
      // With no base context and the fix enabled, return null rather than wrap a null context.
      if (super.getContext() == null && !isHiltContext) {
        return null;
      }
      injectWrapper();
      return hiltWrapper;
    } catch (Hilt_EffectsFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = hiltWrapper;
    // A null wrapper passes; an existing one must belong to the activity being attached.
    boolean sameActivity =
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    int key = StringDecoder.key();
    String message;
    if (key * 2 % key != 0) {
      message = StringDecoder.decode(" #~}p}z|-ucda6n4n5`cjcnjdi44d93`d?2?2>8", 102);
    } else {
      message =
          "ljDrsijb+olbcuu2~ayb~hu\u007f;htszs!ujpm&caoln~h`{0R}}`pnc99Rrpi>Y2 %.!+24h:\"$9!*o>>&s60v%=-;228:q";
    }
    // Throws with the decoded message when the wrapper's activity differs.
    Preconditions.checkState(
        sameActivity, Integer.parseInt("0") == 0 ? StringDecoder.decode(message, 3) : message);
    injectWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    try {
      super.onAttach(context);
      injectWrapper();
      injectOnce();
    } catch (Hilt_EffectsFragment$ArrayOutOfBoundsException e) {
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the cloned inflater get a context tied to this fragment's
      // component.
      return inflater.cloneInContext(
          FragmentComponentManager.createContextWrapper(inflater, this));
    } catch (Hilt_EffectsFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }
}
