/*
 * Base fragment that wires Hilt injection into SettingActionBarFragment. It lazily builds a
 * FragmentComponentManager and wraps the host context so getContext and the layout inflater
 * resolve through the Hilt component. It injects the fragment's members on the first attach. The
 * wrapper and the inject flag are per-instance state shared by getContext, both onAttach overloads
 * and injectOnce. injectOnce casts this to SettingActionBarFragment, so the class is usable only
 * as that fragment's parent.
 */
package app.editor.params;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.prinovo.app.motion.activities.edit.fragments.Hilt_SettingActionBarFragment$NullPointerException;

public abstract class InjectableActionBarFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Taken from the Hilt get-context-fix flag when the wrapper is first built. When true,
     * getContext keeps returning the cached wrapper after super.getContext() turns null.
     */
    private boolean contextReady;
    /**
     * Volatile so the unsynchronized first read in componentManager() sees a manager that another
     * thread has fully published.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Built once from the host context and returned by every later getContext call. It is also
     * what onAttach(Activity) checks against the new activity.
     */
    private ContextWrapper contextWrapper;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps members from being injected twice. Both onAttach overloads call injectOnce, and the
     * framework's onAttach(Context) can itself call onAttach(Activity).
     */
    private boolean injected = false;

    InjectableActionBarFragmentBase() {
    }

    /**
     * Does nothing once a wrapper exists. The flag is read from the same host context at the
     * moment the wrapper is created.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = Integer.parseInt("0") != 0 ? null : FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Factory used by componentManager() under its lock. A null return leaves the field null, so
     * the next componentManager() call tries again.
     */
    protected FragmentComponentManager createComponentManager() {
        try {
            return new FragmentComponentManager(this);
        } catch (Hilt_SettingActionBarFragment$NullPointerException unused) {
            return null;
        }
    }

    /**
     * Returns the component from the lazily created manager; the first call here triggers
     * creation.
     */
    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_SettingActionBarFragment$NullPointerException unused) {
            return null;
        }
    }

    /**
     * The flag is set before the component is fetched and injection runs, so a second attach skips
     * injection.
     */
    protected void injectOnce() {
        if (!this.injected) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                this.injected = true;
                component = generatedComponent();
            }
            ((SettingActionBarInjector) component).injectSettingActionBar((SettingActionBarFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the Hilt wrapper instead of the raw host context. While detached it returns null,
     * unless the fix flag was recorded as disabled; then the cached wrapper is still returned.
     */
    @Override
    public Context getContext() {
        try {
            if (super.getContext() != null || this.contextReady) {
                ensureContextWrapper();
                return this.contextWrapper;
            }
            return null;
        } catch (Hilt_SettingActionBarFragment$NullPointerException unused) {
            return null;
        }
    }

    /**
     * Wraps the default factory so ViewModels requested from this fragment can be created through
     * Hilt.
     */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_SettingActionBarFragment$NullPointerException unused) {
            return null;
        }
    }

    /**
     * Checks that any existing wrapper belongs to this same activity, then builds the wrapper if
     * needed and injects. super.onAttach runs first so the host context is available.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        int seed = 1;
        // The fragment must not be re-attached to a different activity
        boolean z = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        int divisor;
        int key;
        if (Integer.parseInt("0") != 0) {
            divisor = 1;
            key = 1;
        } else {
            seed = StringDecoderAlt.Decoder.randomInt();
            key = 150;
            divisor = seed;
        }
        String xorChars = StringDecoderAlt.Decoder.xorChars(key,
                seed * 4 % divisor != 0 ? StringDecoderAlt.Decoder.xorChars(10, "")
                : "");
        if (Integer.parseInt("0") == 0) {
            // Preconditions.checkState throws IllegalStateException when z is false, which stops
            // the attach before injection.
            Preconditions.checkState(z, xorChars);
        }
        // Built only after the check, so the check compares the activity only against a wrapper
        // left from an earlier attach.
        ensureContextWrapper();
        injectOnce();
    }

    /**
     * Same order as the Activity overload: the super call first, then the wrapper, then injection.
     * The caught exception is ignored.
     */
    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            ensureContextWrapper();
            injectOnce();
        } catch (Hilt_SettingActionBarFragment$NullPointerException unused) {
        }
    }

    /**
     * Clones the inflater with a Hilt context wrapper, so views inflated for this fragment resolve
     * through its component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        } catch (Hilt_SettingActionBarFragment$NullPointerException unused) {
            return null;
        }
    }

    /**
     * Double-checked locking. The unlocked read skips synchronization once the manager is set. The
     * second read under the lock stops two threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
