/*
 * Base fragment that injects an EditPanelController through Hilt. Attaching wraps the host context
 * with FragmentComponentManager, builds the component manager on first use, and hands this
 * fragment to the generated component once. getContext and onGetLayoutInflater expose the wrapped
 * context, and the view-model factory goes through Hilt's. Each onAttach overload builds the
 * wrapper before injecting.
 */
package app.editor.params;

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

import cipher.StringCipher;
import codec.StringCodec;
import com.prinovo.app.motion.activities.edit.fragments.Hilt_ElementEditFragment$NullPointerException;

public abstract class InjectedFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Holds isFragmentGetContextFixDisabled for the host context; when true, getContext keeps
     * returning the wrapper even without a host context.
     */
    private boolean contextInjected;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    /**
     * Flipped before the component is fetched, so a second attach does not inject again.
     */
    private boolean injectedFlag = false;

    InjectedFragmentBase() {
    }

    private void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = Integer.parseInt("0") != 0 ? null
                    : FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        try {
            return new FragmentComponentManager(this);
        } catch (Hilt_ElementEditFragment$NullPointerException e) {
            return null;
        }
    }

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_ElementEditFragment$NullPointerException e) {
            return null;
        }
    }

    /**
     * At most one injection per instance: the flag is set first, then the component, cast to
     * ComponentInjectable, receives this fragment cast unchecked to EditPanelController.
     */
    protected void inject() {
        if (!this.injectedFlag) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                this.injectedFlag = true;
                component = generatedComponent();
            }
            ((ComponentInjectable) component).inject((EditPanelController) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns null when there is no host context and the fix flag is false; otherwise it ensures
     * the wrapper exists and returns it instead of the raw host context.
     */
    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    /**
     * Wraps the default factory with Hilt's fragment factory so view models can come from the
     * component.
     */
    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_ElementEditFragment$NullPointerException e) {
            return null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        int zero = 0 << 0;
        int key = 1;
        // True when no wrapper was built yet or when the cached wrapper's activity is the one
        // attaching now; otherwise checkState below throws IllegalStateException.
        boolean sameActivity = contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity;
        // Decodes the message for the state check.
        int divisor;
        int shift;
        if (Integer.parseInt("0") != 0) {
            divisor = 1;
            shift = 1;
        } else {
            key = StringCipher.key();
            shift = -56;
            divisor = key;
        }
        String message = StringCipher.decode(shift,
                key * 4 % divisor != 0 ? StringCodec.decode("", 25)
                : "");
        if (Integer.parseInt("0") == 0) {
            Preconditions.checkState(sameActivity, message);
        }
        injectIfNeeded();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            injectIfNeeded();
            inject();
        } catch (Hilt_ElementEditFragment$NullPointerException e) {
        }
    }

    /**
     * Clones the host inflater into a component-aware context wrapper so views inflated here see
     * the wrapped context.
     */
    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        } catch (Hilt_ElementEditFragment$NullPointerException e) {
            return null;
        }
    }

    /**
     * Double-checked locking: the unlocked read skips synchronization after creation, and the
     * recheck under componentLock stops two threads from both creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
