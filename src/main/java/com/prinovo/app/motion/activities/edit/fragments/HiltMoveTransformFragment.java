package com.prinovo.app.motion.activities.edit.fragments;


import app.editor.params.AnimatorSettingsFragment;
import app.editor.params.ParameterEditFragment;
import app.editor.params.SceneChangeCallback;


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


import util.StringDecoder;
import util.RandomUtils;

public abstract class HiltMoveTransformFragment extends AnimatorSettingsFragment {
  private ContextWrapper contextWrapper2;

  private boolean injected3 = false;

  private void ensureInjector() {
    if (contextWrapper2 == null) {
      contextWrapper2 = Integer.parseInt("0") != 0 ? null : FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the fragment if it hasn't already been injected.
   * <p>
   * Does nothing if already injected.
   */
  @Override
  protected void injectOnce() {
    if (!injected3) {
      injected3 = true;
      ((SceneChangeCallback) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).notifyChanged(((ParameterEditFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  private boolean fallbackEnabled;

  @Override
  public Context getContext() {
    try {
      if (super.getContext() == null && !fallbackEnabled) {
        return null;
      }
      ensureInjector();
      return contextWrapper2;
    }
    catch (Hilt_MoveTransformFragment$ParseException f) {
      return null;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper2;
    boolean componentNotNull = wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity;
    int len = StringDecoder.seed();
    String sd;
    if ((len * 4 % len) == 0) {
      sd = "kkGs|hic,noc|tv3y`zcqiv~<iwrer\"tmqn'l`lmi\u007fkad1Q|zasol8:Suqj?\u00063#$) (3;i9##8\"+p?='t73w*<.:53;;n";
    } else {
      sd = RandomUtils.xorChars(116, "21ncbhck8ggj318f2=5=ml<o65ll%+#v&s,#,{y");
    }
    Preconditions.checkState(componentNotNull, Integer.parseInt("0") != 0 ? sd : StringDecoder.decode(sd, 4));
    ensureInjector();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    try {
      super.onAttach(context);
      ensureInjector();
      injectOnce();
    }
    catch (Hilt_MoveTransformFragment$ParseException f) {
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    catch (Hilt_MoveTransformFragment$ParseException f) {
      return null;
    }
  }
}
