package com.prinovo.app.motion.activities.main.maintabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.feed.HomeFeedCallback;

import util.StringDecoder;

import util.RandomUtils;

public abstract class BaseTabFragment extends Fragment implements hiltinternal.ComponentManagerHolder {
  private boolean contextAvailable;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private ContextWrapper contextWrapper;

  private final Object lock = new Object();

  private boolean injected = false;

  BaseTabFragment() {}

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper contextWrapper = this.contextWrapper;
    int seed = 1;
    boolean assertionCondition = contextWrapper == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
    int divisor;
    int key;
    if (Integer.parseInt("0") != 0) {
      divisor = 1;
      key = 1;
    } else {
      seed = StringDecoder.seed();
      key = 1519;
      divisor = seed;
    }
    // Decodes the message used when the attach check fails.
    String message = StringDecoder.decode(key,
        seed * 2 % divisor != 0 ? RandomUtils.decode("", 122)
        : "");
    if (Integer.parseInt("0") == 0) {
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
    } catch (Hilt_MainTabTemplateFragment$IOException e) {
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
      return localInflater.cloneInContext(
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    } catch (Hilt_MainTabTemplateFragment$IOException e) {
      return null;
    }
  }

  @Override
  public Context getContext() {
    ContextWrapper wrapper = null;
    try {
      if (super.getContext() == null && !contextAvailable) {
        return null;
      }
      initContextWrapper();
      wrapper = contextWrapper;
    } catch (Hilt_MainTabTemplateFragment$IOException e) {
    }
    return wrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      return hiltlifecycle.ViewModelFactoryHelper.createFactory(
          this, super.getDefaultViewModelProviderFactory());
    } catch (Hilt_MainTabTemplateFragment$IOException e) {
      return null;
    }
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    try {
      return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    } catch (Hilt_MainTabTemplateFragment$IOException e) {
      return null;
    }
  }

  @Override
  public final Object generatedComponent() {
    try {
      return componentManager().generatedComponent();
    } catch (Hilt_MainTabTemplateFragment$IOException e) {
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
    try {
      if (!injected) {
        Object component;
        if (Integer.parseInt("0") != 0) {
          component = null;
        } else {
          injected = true;
          component = generatedComponent();
        }
        ((HomeFeedCallback) component)
            .onHomeFeedLoaded((MainTabTemplateFragment) hiltinternal.ActivityContextSource.cast(this));
      }
    } catch (Hilt_MainTabTemplateFragment$IOException e) {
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
