/*
 * Base fragment for Hilt member injection. On attach it wraps the host context with
 * FragmentComponentManager, lazily builds the component manager, and injects this fragment into
 * the generated component once. getContext and onGetLayoutInflater then hand out the wrapped
 * context, and the view-model factory is wrapped with Hilt's. Both onAttach overloads build the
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

import codec.StringCodec;
import com.prinovo.app.motion.activities.edit.fragments.Hilt_EditPointsFragment$Exception;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Result of isFragmentGetContextFixDisabled for the host context; when true, getContext
     * returns the wrapper even after the host context is gone.
     */
    private boolean contextInjected;
    /**
     * Volatile so componentManager's double-checked creation publishes a fully built manager to
     * other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    /**
     * Set before the component is fetched, so later onAttach calls skip injection.
     */
    private boolean injectedFlag = false;

    HiltFragmentBase() {
    }

    private void injectIfNeeded() {
        try {
            if (this.contextWrapper == null) {
                this.contextWrapper = Integer.parseInt("0") != 0 ? null
                        : FragmentComponentManager.createContextWrapper(super.getContext(), this);
                this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            }
        } catch (Hilt_EditPointsFragment$Exception e) {
        }
    }

    protected FragmentComponentManager createComponentManager() {
        try {
            return new FragmentComponentManager(this);
        } catch (Hilt_EditPointsFragment$Exception e) {
            return null;
        }
    }

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_EditPointsFragment$Exception e) {
            return null;
        }
    }

    /**
     * Injects at most once per instance by passing this fragment, cast unchecked to
     * KeyframeEditor, to the generated component's onPointsChanged.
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
            ((OnPointsChangedListener) component).onPointsChanged((KeyframeEditor) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns null when there is no host context and the fix flag is false; otherwise it returns
     * the wrapper, creating it first if needed.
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
     * Wraps the default factory with Hilt's fragment factory so view models can be supplied
     * through the component.
     */
    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_EditPointsFragment$Exception e) {
            return null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on first attach, when no wrapper exists yet, or when the cached wrapper resolves
        // to this same activity; reattaching to a different activity makes checkState throw
        // IllegalStateException.
        boolean sameActivity = contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity;
        // Decodes the message for the state check.
        int key = StringCodec.key();
        String message;
        if (key * 3 % key != 0) {
            message = StringCodec.decode("", 41);
        } else {
            message = "";
        }
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 13;
        } else {
            message = StringCodec.decode(message, 105);
            step = 14;
        }
        if (step != 0) {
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
        } catch (Hilt_EditPointsFragment$Exception e) {
        }
    }

    /**
     * Clones the host's inflater into a component-aware context wrapper, so views inflated for
     * this fragment get the wrapped context.
     */
    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        } catch (Hilt_EditPointsFragment$Exception e) {
            return null;
        }
    }

    /**
     * Double-checked locking: the unlocked read skips synchronization once the manager is built,
     * and the recheck under componentLock keeps two threads from both creating one.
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
