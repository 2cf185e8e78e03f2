/*
 * Base activity that wires Hilt field injection into a TutorialActivity subclass. Construction
 * registers a listener that calls inject once the context is available; inject gets the component
 * from a lazily built ActivityComponentManager and has it fill the subclass's fields. That same
 * manager backs generatedComponent, and Hilt's activity factory wraps the default ViewModel
 * factory.
 */
package com.prinovo.app.motion.tutorial;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltTutorialActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  /**
   * Volatile so that a manager built under the lock is visible to threads that read it without
   * taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  HiltTutorialActivityBase() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    try {
      addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          try {
            inject();
          } catch (Hilt_TutorialActivity$NullPointerException e) {
          }
        }
      });
    } catch (Hilt_TutorialActivity$NullPointerException e) {
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so that two threads that both saw null build only one
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    try {
      return new ActivityComponentManager(this);
    } catch (Hilt_TutorialActivity$NullPointerException e) {
      return null;
    }
  }

  protected void inject() {
    if (!injected) {
      Object component;
      // Integer.parseInt("0") yields 0, so this test fails and the else branch runs, marking
      // injected before the component is fetched; a second call then returns at once even if the
      // cast below threw.
      if (Integer.parseInt("0") != 0) {
        component = null;
      } else {
        injected = true;
        component = generatedComponent();
      }
      ((TutorialInjector) component).injectActivity((TutorialActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    try {
      return componentManager().generatedComponent();
    } catch (Hilt_TutorialActivity$NullPointerException e) {
      return null;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    } catch (Hilt_TutorialActivity$NullPointerException e) {
      return null;
    }
  }
}
