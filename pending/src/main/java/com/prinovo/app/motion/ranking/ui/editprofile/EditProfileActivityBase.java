package com.prinovo.app.motion.ranking.ui.editprofile;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class EditProfileActivityBase extends AppCompatActivity implements Oag.f_2 {
  private volatile dagger.hilt.android.internal.managers.NS componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  EditProfileActivityBase() {
    registerContextListener();
  }

  public final dagger.hilt.android.internal.managers.NS getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.NS createComponentManager() {
    try {
      return new dagger.hilt.android.internal.managers.NS(this);
    } catch (HiltEditProfileActivityException e) {
      return null;
    }
  }

  private void registerContextListener() {
    try {
      addOnContextAvailableListener(new i.Mk_2() {
        @Override
        public void XF(Context context) {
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
  public final Object V4L() {
    try {
      return getComponentManager().V4L();
    } catch (HiltEditProfileActivityException e) {
      return null;
    }
  }

  protected void inject() {
    if (!injected) {
      Object component;
      // Integer.parseInt("0") is always 0, so only the else branch runs.
      if (Integer.parseInt("0") != 0) {
        component = null;
      } else {
        injected = true;
        component = V4L();
      }
      ((ActivityInjector) component).injectActivity((EditProfileActivity) Oag.Mk_2.XF(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      return M55.NS.XF(this, super.getDefaultViewModelProviderFactory());
    } catch (HiltEditProfileActivityException e) {
      return null;
    }
  }
}
