/*
 * Lazily builds a Hilt ActivityComponentManager for the activity and, once a context is available,
 * casts its generated component to PaywallActivityInjector to inject this activity's members one
 * time. The constructor registers the context listener, so the listener is in place before any
 * subclass constructor body runs. Each ComponentManagerException is caught, which turns into a
 * skipped injection or a null result.
 */
package com.prinovo.monetization.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentManagerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile, so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so an injection that fails with a swallowed exception is not retried.
   */
  private boolean injected = false;

  ComponentManagerActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    try {
      addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          try {
            inject();
          } catch (ComponentManagerException e) {
          }
        }
      });
    } catch (ComponentManagerException e) {
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // This second check, made under the lock, stops two racing threads from each building a
        // manager. If creation returns null, the field stays null and the next call tries again.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Injects this activity's members through the generated component; runs only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PaywallActivityInjector) generatedComponent())
          .injectActivity((PaywallActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    try {
      return componentManager().generatedComponent();
    } catch (ComponentManagerException e) {
      return null;
    }
  }

  protected ActivityComponentManager createComponentManager() {
    try {
      return new ActivityComponentManager(this);
    } catch (ComponentManagerException e) {
      return null;
    }
  }

  /**
   * Returns the default view model factory wrapped for this activity.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      return DefaultViewModelFactories.getActivityFactory(
          this, super.getDefaultViewModelProviderFactory());
    } catch (ComponentManagerException e) {
      return null;
    }
  }
}
