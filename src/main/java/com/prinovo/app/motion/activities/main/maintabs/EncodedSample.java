/*
 * Base for a project-list tab fragment wired into Hilt. Each attach callback builds a context
 * wrapper for this fragment, then injects once by casting the lazily created component to an
 * injector and passing itself as a MainTabProjectListFragment. The wrapper also backs getContext
 * and the layout inflater, and the default view-model factory goes through Hilt, so everything the
 * fragment hands out resolves through one component.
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

import util.StringDecoder;

import util.RandomUtils;

public abstract class EncodedSample extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Taken from the platform flag when the wrapper is built; when true, getContext returns the
   * cached wrapper after detach.
   */
  private boolean contextAvailable;

  /**
   * Lazily built, volatile for the double-checked lock in componentManager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Built once from the host context and reused for every later getContext call.
   */
  private ContextWrapper contextWrapper;

  private final Object lock = new Object();

  /**
   * Guards inject so repeated attach calls do not inject twice.
   */
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it.
   */
  EncodedSample() {}

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // In case the activity is different than the one we retrieved the context from.
    ContextWrapper contextWrapper = this.contextWrapper;
    boolean assertionCondition = contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity;
    // Decodes the message used when the attach check fails.
    int seed = RandomUtils.seed();
    String message;
    // The condition only picks which input feeds the decode with key 93 below.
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
    // step is 6 on the branch taken, since parseInt("0") is zero, so the attach check runs.
    if (step != 0) {
      Preconditions.checkState(assertionCondition, message);
    }
    // Comes after the check so it compares against the wrapper from the earlier attach, if any.
    initContextWrapper();
    inject();
  }

  /**
   * Plain attach path without the activity comparison; a thrown named exception skips injection.
   */
  @Override
  public void onAttach(Context context) {
    try {
      super.onAttach(context);

      initContextWrapper();
      inject();
    } catch (Hilt_MainTabProjectListFragment$ArrayOutOfBoundsException e) {
    }
  }

  /**
   * Inflater cloned with a wrapped context so inflated views can use this fragment's component;
   * null on the named exception.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
      return localInflater.cloneInContext(
          FragmentComponentManager.createContextWrapper(localInflater, this));
    } catch (Hilt_MainTabProjectListFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  @Override
  public Context getContext() {
    // Null only while neither a host context nor the flag allows a wrapper; this method has no
    // exception handler.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Delegates to Hilt's fragment factory, falling back to the default factory passed in.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      return DefaultViewModelFactories.getFragmentFactory(
          this, super.getDefaultViewModelProviderFactory());
    } catch (Hilt_MainTabProjectListFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  /**
   * Invoked once under the lock by componentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    try {
      return new FragmentComponentManager(this);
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

  /**
   * Only the first call builds the wrapper; later calls keep both fields as they are.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext avoids re-entering the getContext override, which calls this method.
      contextWrapper = Integer.parseInt("0") != 0 ? null
          : FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      Object component;
      if (Integer.parseInt("0") != 0) {
        component = null;
      } else {
        // Marked injected before the component is fetched, so a failure there is not retried.
        injected = true;
        component = generatedComponent();
      }
      ((feed.MainTabProjectListFragmentInjector) component)
          .inject((MainTabProjectListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  public final FragmentComponentManager componentManager() {
    // Checked once without the lock for speed and again inside it so only one manager is created.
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
