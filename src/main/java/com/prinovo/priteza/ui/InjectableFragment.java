package com.prinovo.priteza.ui;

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

// Hilt hooks + lifecycle: attach/inflate guarding + context wrapper management.
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManagerHolder {

  // Context wrapper created on first attach; null until then.
  private ContextWrapper componentContext;

  private boolean hasBaseContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  InjectableFragment() {}

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = Integer.parseInt("0") != 0 ? null
          : FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    try {
      return new FragmentComponentManager(this);
    } catch (Hilt_PRITEZAFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  @Override public final Object generatedComponent() {
    try {
      return componentManager().generatedComponent();
    } catch (Hilt_PRITEZAFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      Object component;
      if (Integer.parseInt("0") != 0) {
        component = null;
      } else {
        injected = true;
        component = generatedComponent();
      }
      ((injectors.FragmentInjector) component).inject((PritezaFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // ───── Context & VM lifecycle ─────
  @Override
  public Context getContext() {
    ContextWrapper wrapper = null;
    try {
      if (super.getContext() == null && !hasBaseContext) {
        return null;
      }
      initComponentContext();
      wrapper = componentContext;
    } catch (Hilt_PRITEZAFragment$ArrayOutOfBoundsException e) {}
    return wrapper;
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    } catch (Hilt_PRITEZAFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The existing context wrapper, if any, must belong to this activity.
    ContextWrapper wrapper = this.componentContext;
    boolean sameActivity = wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity;
    int key = util.StringDecoder.key();
    String message;
    if (key * 5 % key != 0) {
      message = util.StringDecoder.decode("415&83%=:>!\"!+", 37);
    } else {
      message = "0.\u000067%&.g+(&'))n\"%=&:$93w,07>/})6ti\"gmc`bzld\u007f,Naadtjg55^~tm:]n|yreovp$vnh}en+bbz/rt2aqaw~v|~5";
    }
    Preconditions.checkState(sameActivity,
        Integer.parseInt("0") == 0 ? util.StringDecoder.decode(message, 95) : message);

    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    try {
      super.onAttach(context);
      initComponentContext();
      injectIfNeeded();
    } catch (Hilt_PRITEZAFragment$ArrayOutOfBoundsException e) {}
  }

  @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
    } catch (Hilt_PRITEZAFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
