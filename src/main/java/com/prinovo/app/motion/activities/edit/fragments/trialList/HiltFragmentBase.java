/*
 * Provides dependency-injection setup for a fragment subclass. The component manager is created
 * lazily and at most once, with a lock. The fragment's context is wrapped once so that lookups
 * through it reach that component. Either onAttach overload builds the context wrapper and then
 * runs a one-time injection, casting the component to the generated injector and this object to
 * TrialListFragment. Layout inflation and the default view-model factory are routed through the
 * same component.
 */
package com.prinovo.app.motion.activities.edit.fragments.trialList;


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



import injectors.TrialListFragment_GeneratedInjector;

import text.StringTable;

import util.StringDecoder;


public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  private boolean disableGetContextFix;
  /**
   * Volatile so the double-checked read in componentManager() sees a fully built manager from
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Both onAttach overloads call inject(), so this flag keeps injection to a single run.
   */
  private boolean injected = false;

  HiltFragmentBase() {
  }

  @Override
  public final Object generatedComponent() {
    try {
      // The first call here creates the manager through componentManager().
      return componentManager().generatedComponent();
    } catch (Hilt_TrialListFragment$IOException e) {
      return null;
    }
  }

  protected FragmentComponentManager createComponentManager() {
    try {
      return new FragmentComponentManager(this);
    } catch (Hilt_TrialListFragment$IOException e) {
      return null;
    }
  }

  private void initializeComponentContext() {
    // The wrapper and the flag are set together on first use and then reused for the life of the
    // fragment.
    if (contextWrapper == null) {
      contextWrapper = Integer.parseInt("0") != 0
          ? null
          : FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    ContextWrapper wrapper = null;
    try {
      // Returns null while the fragment is detached, unless the fix is disabled. In that case the
      // wrapper built during an earlier attach is returned.
      if (super.getContext() == null && !disableGetContextFix) {
        return null;
      }
      initializeComponentContext();
      wrapper = contextWrapper;
    } catch (Hilt_TrialListFragment$IOException e) {
    }
    return wrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated by the fragment then receive a context tied to the component instead of the
      // plain activity context.
      return layoutInflater.cloneInContext(
          FragmentComponentManager.createContextWrapper(layoutInflater, this));
    } catch (Hilt_TrialListFragment$IOException e) {
      return null;
    }
  }

  @Override
  public void onAttach(Context context) {
    try {
      super.onAttach(context);
      initializeComponentContext();
      inject();
    } catch (Hilt_TrialListFragment$IOException e) {
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // A null wrapper means this is the first attach, which always passes. Otherwise the wrapper
    // still holds the activity from the earlier attach and must match the new one.
    boolean attachedToSameActivity =
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    // The failure message is built from encoded strings
    int seed = StringTable.seed();
    String message;
    if (seed * 5 % seed == 0) {
      message = "";
    } else {
      message = StringDecoder.decode(38, "");
    }
    int step;
    if (Integer.parseInt("0") != 0) {
      step = 14;
    } else {
      message = StringTable.decode(message, 146);
      step = 15;
    }
    if (step != 0) {
      // Fails when the fragment is reattached to a different activity than its existing wrapper
      // holds.
      Preconditions.checkState(attachedToSameActivity, message);
    }
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      Object component;
      if (Integer.parseInt("0") != 0) {
        component = null;
      } else {
        // The flag is set before the component is fetched, so a nested call to inject() does
        // nothing.
        injected = true;
        component = generatedComponent();
      }
      ((TrialListFragment_GeneratedInjector) component)
          .injectTrialListFragment((TrialListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while no manager exists yet.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      // Wraps the framework's default factory so view models can be built from the fragment's
      // component.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    } catch (Hilt_TrialListFragment$IOException e) {
      return null;
    }
  }
}
