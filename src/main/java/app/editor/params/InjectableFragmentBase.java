/*
 * Base fragment that wires Hilt injection into ProjectSettings. It lazily builds a
 * FragmentComponentManager, wraps the host context for getContext and the layout inflater, and
 * injects members on the first attach. The wrapper, the fix flag and the inject flag are
 * per-instance state that the attach and context methods share. injectOnce casts this to
 * ProjectSettings and the component to ProjectSettingsInjector, so the class is usable only as
 * ProjectSettings' parent.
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

import util.StringDecoder;
import com.prinovo.app.motion.activities.edit.fragments.Hilt_ProjectSettingsFragment$Exception;

public abstract class InjectableFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Fix flag read when the wrapper is first built. If true, getContext keeps returning the
     * wrapper after the host context turns null.
     */
    private boolean contextReady;
    /**
     * Volatile so the unsynchronized first read in componentManager() sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Created once and reused afterwards. onAttach(Activity) compares its activity with the newly
     * attached one.
     */
    private ContextWrapper contextWrapper;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a second injection. Both onAttach overloads call injectOnce, and the framework's
     * onAttach(Context) may also call onAttach(Activity).
     */
    private boolean injected = false;

    InjectableFragmentBase() {
    }

    /**
     * Does nothing once a wrapper exists, so the first host context seen is the one kept.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = Integer.parseInt("0") != 0 ? null : FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called by componentManager() under its lock. A null return leaves the field null, so a later
     * call tries again.
     */
    protected FragmentComponentManager createComponentManager() {
        try {
            return new FragmentComponentManager(this);
        } catch (Hilt_ProjectSettingsFragment$Exception unused) {
            return null;
        }
    }

    /**
     * Returns the component from the lazily built manager; the first call triggers its creation.
     */
    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_ProjectSettingsFragment$Exception unused) {
            return null;
        }
    }

    /**
     * Sets the flag before fetching the component and injecting, so later attaches skip this
     * block.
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
            ((ProjectSettingsInjector) component).injectProjectSettings((ProjectSettings) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns the Hilt wrapper rather than the raw host context. It returns null while detached
     * unless the fix flag was recorded as true.
     */
    @Override
    public Context getContext() {
        try {
            if (super.getContext() != null || this.contextReady) {
                ensureContextWrapper();
                return this.contextWrapper;
            }
            return null;
        } catch (Hilt_ProjectSettingsFragment$Exception unused) {
            return null;
        }
    }

    /**
     * Wraps the default factory so ViewModels obtained from this fragment are built through Hilt.
     */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_ProjectSettingsFragment$Exception unused) {
            return null;
        }
    }

    /**
     * Checks that an existing wrapper belongs to this activity, then creates the wrapper if needed
     * and injects. super.onAttach runs first so the host context exists.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The fragment must not be re-attached to a different activity
        boolean z = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        int seed = StringDecoder.Table.seed();
        String message;
        if (seed * 5 % seed == 0) {
            message = "";
        } else {
            message = StringDecoder.Table.decode("", 21);
        }
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 6;
        } else {
            message = StringDecoder.Table.decode(message, 61);
            step = 14;
        }
        if (step != 0) {
            // Preconditions.checkState throws IllegalStateException when z is false, ending the
            // attach before injection.
            Preconditions.checkState(z, message);
        }
        // Created after the check, so the check sees only a wrapper left over from an earlier
        // attach.
        ensureContextWrapper();
        injectOnce();
    }

    /**
     * Same order as the Activity overload: super call, wrapper, then injection. The caught
     * exception is ignored.
     */
    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            ensureContextWrapper();
            injectOnce();
        } catch (Hilt_ProjectSettingsFragment$Exception unused) {
        }
    }

    /**
     * Clones the inflater inside a Hilt context wrapper, so views inflated for this fragment
     * resolve through its component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        } catch (Hilt_ProjectSettingsFragment$Exception unused) {
            return null;
        }
    }

    /**
     * Double-checked locking: the unlocked read avoids the lock once set, and the locked re-read
     * stops two managers being created.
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
