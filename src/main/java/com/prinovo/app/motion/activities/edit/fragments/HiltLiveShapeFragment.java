package com.prinovo.app.motion.activities.edit.fragments;


import app.editor.params.OnSectionChangedListener;
import app.editor.params.ParameterEditorFragment;
import app.editor.params.AnimatorSettingsFragment;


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

public abstract class HiltLiveShapeFragment extends AnimatorSettingsFragment {
  private ContextWrapper contextWrapper3;

  private boolean injected4 = false;

  private void ensureInjector() {
    if (contextWrapper3 == null) {
      contextWrapper3 = Integer.parseInt("0") != 0 ? null : FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
    if (!injected4) {
      injected4 = true;
      ((OnSectionChangedListener) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).onSectionChanged(((ParameterEditorFragment) UnsafeCasts.unsafeCast(this)));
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
      return contextWrapper3;
    }
    catch (Hilt_LiveShapeFragment$IOException f) {
      return null;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper3;
    boolean componentNotNull = wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity;
    int len = StringDecoder.seed();
    String sd;
    if ((len * 5 % len) != 0) {
      sd = RandomUtils.xorChars(53, "sru)#{.},$*&p!y%& %r|xr{w*{gfha0enm>kk?");
    } else {
      sd = "kkGs|hic,noc|tv3y`zcqiv~<iwrer\"tmqn'l`lmi\u007fkad1Q|zasol8:Suqj?\u00063#$) (3;i9##8\"+p?='t73w*<.:53;;n";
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
    catch (Hilt_LiveShapeFragment$IOException f) {
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    catch (Hilt_LiveShapeFragment$IOException f) {
      return null;
    }
  }
}
