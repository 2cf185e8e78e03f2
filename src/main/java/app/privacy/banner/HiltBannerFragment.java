/*
 * Hilt base for the privacy banner fragment: it wraps the host context so lookups go through this
 * fragment, builds its component lazily, and injects PrivacyBannerFragment members on attach. Both
 * onAttach overloads call super, set up the wrapper, then inject. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the view-model factory goes through Hilt's
 * default fragment factory.
 */
package app.privacy.banner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.prinovo.privacy.ui.BannerFragmentException;

import privacy.banner2.ComposeBannerFragment;
import util.StringDecoder;
import util.RandomUtils;

public abstract class HiltBannerFragment extends ComposeBannerFragment implements GeneratedComponentManagerHolder {

  // The ContextWrapper for this fragment.
  private ContextWrapper contextWrapper;

  // Whether getContext() keeps returning the wrapper when the base context is gone.
  private boolean contextAvailable;
  // Used for tracking initialization in a thread-safe manner.
  private volatile FragmentComponentManager componentManager;
  /**
   * Monitor for the double-checked creation in componentManager(), so each fragment gets one
   * FragmentComponentManager.
   */
  private final Object lock = new Object();
  /**
   * Set to true in injectIfNeeded before inject runs, so later attaches skip injection.
   */
  private boolean injected = false;

  /**
   * Builds the wrapper only once, from the base context of that moment, and records the fix flag
   * with it; later calls keep both values.
   */
  private void initContextWrapper() {
    try {
      if (contextWrapper == null) {
        contextWrapper = Integer.parseInt("0") != 0 ? null
            : FragmentComponentManager.createContextWrapper(super.getContext(), this);
        contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    } catch (BannerFragmentException e) {}
  }

  @Override
  public final Object generatedComponent() {
    try {
      return componentManager().generatedComponent();
    } catch (BannerFragmentException e) {
      return null;
    }
  }

  @Override
  public Context getContext() {
    ContextWrapper wrapper = null;
    try {
      // Once the base context is gone, returns null unless the recorded flag says the fix is
      // disabled, in which case the earlier wrapper keeps being returned.
      if (super.getContext() == null && !contextAvailable) {
        return null;
      }
      initContextWrapper();
      wrapper = contextWrapper;
    } catch (BannerFragmentException e) {}
    return wrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()
      );
    } catch (BannerFragmentException e) {
      return null;
    }
  }

  /**
   * Returns the component holder for this fragment that manages its component, creating it if
   * needed.
   */
  public final FragmentComponentManager componentManager() {
    // The volatile read skips the lock once the manager exists; the second check under the lock
    // stops two threads that both saw null from building two managers.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component holder manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    try {
      return new FragmentComponentManager(this);
    } catch (BannerFragmentException e) {
      return null;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must stay with the activity its context was wrapped for.
    boolean sameActivity =
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    int seed = StringDecoder.seed();
    String message;
    if (seed * 2 % seed != 0) {
      message = RandomUtils.xorChars(73, "");
    } else {
      message = "";
    }
    int step;
    if (Integer.parseInt("0") != 0) {
      step = 5;
    } else {
      message = StringDecoder.decode(message, 72);
      step = 15;
    }
    if (step != 0) {
      Preconditions.checkState(sameActivity, message);
    }
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    try {
      super.onAttach(context);
      initContextWrapper();
      injectIfNeeded();
    } catch (BannerFragmentException e) {}
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater around a wrapper of its own context, so inflated views get a context
      // wrapped for this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    } catch (BannerFragmentException e) {
      return null;
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      ViewInjector injector;
      if (Integer.parseInt("0") != 0) {
        injector = null;
      } else {
        injected = true;
        // The component from componentManager() serves as the ViewInjector that fills the
        // fragment's members.
        injector = (ViewInjector) generatedComponent();
      }
      // unsafeCast presents this abstract class as the PrivacyBannerFragment that inject expects.
      injector.inject((PrivacyBannerFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
