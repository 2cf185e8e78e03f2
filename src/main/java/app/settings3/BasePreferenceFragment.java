/*
 * Hilt-style base for a preference fragment: it lazily builds a component manager and a wrapped
 * context, and injects the subclass once when attached. On attach, super.onAttach runs first, then
 * initContextWrapper wraps the base context that has just become available. After that,
 * injectMembers casts the generated component to SettingsBinder and binds this fragment as a
 * DevOptionsFragment. getContext and onGetLayoutInflater hand out the wrapped context in place of
 * the raw one.
 */
package app.settings3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.prinovo.app.motion.activities.settings.Hilt_DevSettingsFragment$Exception;




import text.StringTable;

import util.StringDecoder;


public abstract class BasePreferenceFragment extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder {

  /**
   * Monitor for the double-checked creation in getComponentManager.
   */
  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Set only alongside componentContext, so true means the wrapper already exists.
   */
  private boolean hasActivityContext;

  /**
   * volatile so a thread that skips the lock still sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Both onAttach overloads call injectMembers, so this flag limits bindSettings to one call per
   * instance.
   */
  private boolean injectionStarted = false;

  private void initContextWrapper() {
    // Built once, on the first call after attach, when super.getContext() is non-null.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    try {
      return new FragmentComponentManager(this);
    } catch (Hilt_DevSettingsFragment$Exception e) {
      return null;
    }
  }

  protected void injectMembers() {
    if (!injectionStarted) {
      injectionStarted = true;
      ((SettingsBinder) generatedComponent()).bindSettings((DevOptionsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads from both creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    try {
      return componentManager().generatedComponent();
    } catch (Hilt_DevSettingsFragment$Exception e) {
      return null;
    }
  }

  @Override()
  public Context getContext() {
    ContextWrapper wrapper = null;
    try {
      // Before attach, with no wrapper built, this returns null like a plain fragment; after
      // detach, the built wrapper keeps being returned.
      if (super.getContext() == null && !hasActivityContext) {
        return null;
      }
      initContextWrapper();
      wrapper = componentContext;
    } catch (Hilt_DevSettingsFragment$Exception e) {
    }
    return wrapper;
  }

  @Override()
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    } catch (Hilt_DevSettingsFragment$Exception e) {
      return null;
    }
  }

  @Override()
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // False only when a wrapper already exists and resolves to an activity other than the one now
    // attaching.
    boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    // The precondition message is stored encoded and decoded at runtime
    int seed = StringTable.seed();
    String message = StringTable.decode(3,
        seed * 4 % seed != 0
            ? StringDecoder.decode("\u001c!u5854?{)3~\u001bol\"Rqleog}*nb-}n0|}azp6qwus~2", 115)
            : "ljDrsijb+olbcuu2~ayb~hu\u007f;htszs!ujpm&caoln~h`{0R}}`pnc99Rrpi>Y2 %.!+24h:\"$9!*o>>&s60v%=-;228:q");
    Preconditions.checkState(sameActivity, message);
    // super.onAttach has set the base context that this wraps, and injection follows so the
    // fragment is attached when it is bound.
    initContextWrapper();
    injectMembers();
  }

  @Override()
  public void onAttach(Context context) {
    try {
      super.onAttach(context);
      initContextWrapper();
      injectMembers();
    } catch (Hilt_DevSettingsFragment$Exception e) {
    }
  }

  @Override()
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater into a wrapper around itself, so views inflated for this fragment get
      // the wrapped context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    } catch (Hilt_DevSettingsFragment$Exception e) {
      return null;
    }
  }
}
