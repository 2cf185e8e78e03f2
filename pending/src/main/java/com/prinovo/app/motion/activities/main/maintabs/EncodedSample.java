package com.prinovo.app.motion.activities.main.maintabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import util.StringDecoder;

import util.RandomUtils;

public abstract class EncodedSample extends Fragment implements hiltinternal.ComponentManagerHolder {
  private boolean contextAvailable;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private ContextWrapper contextWrapper;

  private final Object lock = new Object();

  private boolean injected = false;

  EncodedSample() {}

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // In case the activity is different than the one we retrieved the context from.
    ContextWrapper contextWrapper = this.contextWrapper;
    boolean assertionCondition = contextWrapper == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
    // Decodes the message used when the attach check fails.
    int seed = RandomUtils.seed();
    String message;
    if (seed * 4 % seed == 0) {
      message = "";
    } else {
      message = StringDecoder.decode(111, "");
    }
    int step;
    if (Integer.parseInt("0") != 0) {
      step = 9;
    } else {
      message = RandomUtils.decode(message, 93);
      step = 6;
    }
    if (step != 0) {
      hiltinternal.ComponentLogger.checkState(assertionCondition, message);
    }
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    try {
      super.onAttach(context);

      initContextWrapper();
      inject();
    } catch (Hilt_MainTabProjectListFragment$ArrayOutOfBoundsException e) {
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
      return localInflater.cloneInContext(
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    } catch (Hilt_MainTabProjectListFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      return hiltlifecycle.ViewModelFactoryHelper.createFactory(
          this, super.getDefaultViewModelProviderFactory());
    } catch (Hilt_MainTabProjectListFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    try {
      return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    } catch (Hilt_MainTabProjectListFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  @Override
  public final Object generatedComponent() {
    try {
      return componentManager().generatedComponent();
    } catch (Hilt_MainTabProjectListFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = Integer.parseInt("0") != 0 ? null
          : dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = hiltcontext.ContextChecker.check(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      Object component;
      if (Integer.parseInt("0") != 0) {
        component = null;
      } else {
        injected = true;
        component = generatedComponent();
      }
      ((feed.MainTabProjectListFragmentInjector) component)
          .inject((MainTabProjectListFragment) hiltinternal.ActivityContextSource.cast(this));
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
