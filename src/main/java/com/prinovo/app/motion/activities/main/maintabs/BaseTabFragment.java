/*
 * Base for a tab fragment that joins Hilt injection. Both attach callbacks first build a context
 * wrapper tied to this fragment, then inject once through the generated component. That component
 * comes from a manager created lazily under a lock. getContext, the layout inflater and the
 * default view-model factory all hand out Hilt-aware objects, so code in the tab resolves
 * dependencies through this fragment's component.
 */
package com.prinovo.app.motion.activities.main.maintabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.feed.HomeFeedCallback;

import util.StringDecoder;

import util.RandomUtils;

public abstract class BaseTabFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set together with the wrapper. When true, getContext keeps returning the cached wrapper even
   * after the host context is gone.
   */
  private boolean contextAvailable;

  /**
   * Built on first use by componentManager; volatile so the double-checked lock publishes a fully
   * built manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Wraps the host context with this fragment; null until the first attach or getContext call,
   * then reused unchanged.
   */
  private ContextWrapper contextWrapper;

  private final Object lock = new Object();

  /**
   * Limits inject's body to one run across both attach overloads.
   */
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it.
   */
  BaseTabFragment() {}

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Reads the wrapper from an earlier attach; on the first attach it is null and the check
    // passes.
    ContextWrapper contextWrapper = this.contextWrapper;
    int seed = 1;
    boolean assertionCondition = contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity;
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
    // Fails with the decoded message when the fragment attaches to a different activity than the
    // one the wrapper was built from.
    if (Integer.parseInt("0") == 0) {
      Preconditions.checkState(assertionCondition, message);
    }
    // Runs after the check, so the check sees the old wrapper; initContextWrapper then leaves an
    // existing wrapper untouched.
    initContextWrapper();
    inject();
  }

  /**
   * Same path as the Activity overload without the activity check; if the named exception is
   * thrown, attach ends with no injection.
   */
  @Override
  public void onAttach(Context context) {
    try {
      super.onAttach(context);

      initContextWrapper();
      inject();
    } catch (Hilt_MainTabTemplateFragment$IOException e) {
    }
  }

  /**
   * Clones the inflater in a context carrying this fragment, so inflated views resolve through its
   * component; null on the named exception.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
      return localInflater.cloneInContext(
          FragmentComponentManager.createContextWrapper(localInflater, this));
    } catch (Hilt_MainTabTemplateFragment$IOException e) {
      return null;
    }
  }

  @Override
  public Context getContext() {
    ContextWrapper wrapper = null;
    try {
      // Before attach both are unset and null comes back; after detach, a true contextAvailable
      // keeps the cached wrapper.
      if (super.getContext() == null && !contextAvailable) {
        return null;
      }
      initContextWrapper();
      wrapper = contextWrapper;
    } catch (Hilt_MainTabTemplateFragment$IOException e) {
    }
    return wrapper;
  }

  /**
   * Wraps the default factory so view models are built through Hilt; null on the named exception.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      return DefaultViewModelFactories.getFragmentFactory(
          this, super.getDefaultViewModelProviderFactory());
    } catch (Hilt_MainTabTemplateFragment$IOException e) {
      return null;
    }
  }

  /**
   * Called only by componentManager inside its lock; overridable to supply another manager.
   */
  protected FragmentComponentManager createComponentManager() {
    try {
      return new FragmentComponentManager(this);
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
      // Uses super.getContext because the getContext override calls this method and would recurse.
      contextWrapper = Integer.parseInt("0") != 0 ? null
          : FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    try {
      if (!injected) {
        Object component;
        if (Integer.parseInt("0") != 0) {
          component = null;
        } else {
          // The flag is set before the component is fetched, so a failure there is not retried on
          // a later attach.
          injected = true;
          component = generatedComponent();
        }
        ((HomeFeedCallback) component)
            .onHomeFeedLoaded((MainTabTemplateFragment) UnsafeCasts.unsafeCast(this));
      }
    } catch (Hilt_MainTabTemplateFragment$IOException e) {
    }
  }

  public final FragmentComponentManager componentManager() {
    // The outer read skips locking once built; the inner read stops two threads that both saw null
    // from creating two managers.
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
