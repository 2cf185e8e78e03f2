/*
 * Hilt base activity for the edit-profile screen. It lazily creates one ActivityComponentManager,
 * injects the activity once its context becomes available, and sends default ViewModel creation
 * through Hilt's activity factory. The constructor registers a context listener whose callback
 * calls inject. inject reads generatedComponent, which builds the manager on first use, and the
 * injected flag limits injection to one pass. Several of these methods catch
 * HiltEditProfileActivityException and return null or do nothing.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EditProfileActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  EditProfileActivityBase() {
    registerContextListener();
  }

  /**
   * Double-checked locking. The volatile field lets the unlocked first check see a fully built
   * manager. The second check under componentLock stops two threads from each creating one.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
    } catch (HiltEditProfileActivityException e) {
      return null;
    }
  }

  private void registerContextListener() {
    try {
      addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          try {
            inject();
          } catch (HiltEditProfileActivityException e) {
          }
        }
      });
    } catch (HiltEditProfileActivityException e) {
    }
  }

  @Override
  public final Object generatedComponent() {
    try {
      return componentManager().generatedComponent();
    } catch (HiltEditProfileActivityException e) {
      return null;
    }
  }

  /**
   * injected is set before generatedComponent is read, so later calls skip injection even if the
   * first call threw partway through.
   */
  protected void inject() {
    if (!injected) {
      Object component;
      // Integer.parseInt("0") is always 0, so only the else branch runs.
      if (Integer.parseInt("0") != 0) {
        component = null;
      } else {
        injected = true;
        component = generatedComponent();
      }
      ((ActivityInjector) component).injectActivity((EditProfileActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    } catch (HiltEditProfileActivityException e) {
      return null;
    }
  }
}
