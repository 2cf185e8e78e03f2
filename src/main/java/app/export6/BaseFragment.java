/*
 * Gives a fragment Hilt injection wiring: it wraps the fragment's context, builds a
 * FragmentComponentManager lazily and injects the fragment once on attach. Both onAttach overloads
 * call ensureContext() before inject(), so the wrapped context exists before injection. inject()
 * casts the generated component to ExportOptionsFragmentInjector and this fragment to
 * ExportOptionsFragment, so a subclass must be an ExportOptionsFragment. getContext() and
 * onGetLayoutInflater() hand out wrapped contexts so lookups made through them see this fragment's
 * component.
 */
package app.export6;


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

import app.export6.Hilt_ExportListFragment$ArrayOutOfBoundsException;

import util.StringDecoder;
import util.RandomUtils;

public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {

  // Wrapped context returned from getContext(), created lazily by ensureContext().
  private ContextWrapper contextWrapper;

  /**
   * Volatile so the double-checked locking in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  /**
   * Set before the component is fetched, so inject() runs its body at most once per fragment
   * instance.
   */
  private boolean injected = false;
  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
   * getContext() still returns the wrapper after the base context is gone.
   */
  private boolean contextAttached;

  BaseFragment() {
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // Integer.parseInt("0") is 0, so the wrapper is always built from the base context and this
      // fragment.
      contextWrapper =
          Integer.parseInt("0") != 0 ? null : FragmentComponentManager.createContextWrapper(
              super.getContext(), this);
      contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Creates the component manager. This can be overridden.
  protected FragmentComponentManager createComponentManager() {
    try {
      return new FragmentComponentManager(this);
    } catch (Hilt_ExportListFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  @Override
  public final Object generatedComponent() {
    try {
      return componentManager().generatedComponent();
    } catch (Hilt_ExportListFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  protected void inject() {
    if (!injected) {
      Object injector;
      if (Integer.parseInt("0") != 0) {
        injector = null;
      } else {
        injected = true;
        injector = generatedComponent();
      }

      ((ExportOptionsFragmentInjector) injector).inject(
          (ExportOptionsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while there is no host context and contextAttached is false; otherwise it
    // makes sure the wrapper exists and returns it.
    if (super.getContext() == null && !this.contextAttached) {
      return null;
    } else {
      ensureContext();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    } catch (Hilt_ExportListFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // A wrapper made during an earlier attach must belong to this same activity; a first attach,
    // with no wrapper yet, passes.
    boolean sameActivity =
        wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity;
    int keyNum = StringDecoder.key();
    String message;
    if (keyNum * 2 % keyNum != 0) {
      message = RandomUtils.xorChars(65, "");
    } else {
      message = "";
    }
    int step;
    if (Integer.parseInt("0") != 0) {
      step = 7;
    } else {
      message = StringDecoder.decode(message, 1189);
      step = 8;
    }

    // step is set to 7 or 8, never 0, so the state check always runs and throws if the activity
    // changed.
    if (step != 0) {
      Preconditions.checkState(sameActivity, message);
    }

    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    try {
      super.onAttach(context);
      ensureContext();
      inject();
    } catch (Hilt_ExportListFragment$ArrayOutOfBoundsException e) {
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater around a wrapper so views inflated through it resolve this fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(
          inflater, this));
    } catch (Hilt_ExportListFragment$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  /**
   * The unsynchronized read skips the lock once the manager exists; the second check inside the
   * lock keeps two threads from both creating one.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = this.createComponentManager();
        }
      }
    }

    return componentManager;
  }

}
