/*
 * Supplies Hilt wiring for a fragment: a FragmentComponentManager built lazily under a lock
 * provides the component, and a ContextWrapper around the framework context is created once. The
 * first attach injects through the component viewed as a ResultCallback. Both onAttach overloads
 * run super, then ensureContextWrapper, then injectOnce, in that order. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory all route through Hilt's wrapped
 * context or factory. Catching Hilt_SettingFragmentBase$NullPointerException makes most methods
 * return null instead of throwing; onAttach(Activity) has no such catch.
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

import com.prinovo.app.motion.activities.edit.fragments.Hilt_SettingFragmentBase$NullPointerException;


public abstract class SettingsFragmentBase
extends Fragment
implements GeneratedComponentManagerHolder {
    /**
     * Captured from FragmentGetContextFix alongside the wrapper. When true, getContext returns the
     * cached wrapper even once the base context is null.
     */
    private boolean contextAttached;
    /**
     * Volatile so that componentManager's first, unlocked check sees the instance published inside
     * the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    /**
     * Flipped to true before the component is fetched, so injection happens at most once per
     * instance, even if onResult throws.
     */
    private boolean injected = false;

    SettingsFragmentBase() {
    }

    /**
     * Runs only while no wrapper exists and reads super.getContext(), which is why both onAttach
     * overloads call super.onAttach before it.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = Integer.parseInt("0") != 0 ? null
                    : FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        try {
            return new FragmentComponentManager(this);
        } catch (Hilt_SettingFragmentBase$NullPointerException e) {
            return null;
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            // The first call here also builds the manager through componentManager.
            return this.componentManager().generatedComponent();
        } catch (Hilt_SettingFragmentBase$NullPointerException e) {
            return null;
        }
    }

    @Override
    public Context getContext() {
        ContextWrapper wrapper = null;
        try {
            // Without a base context, and unless the fix is disabled, this returns null instead of
            // building a wrapper.
            if (super.getContext() == null && !this.contextAttached) {
                return null;
            }
            this.ensureContextWrapper();
            wrapper = this.contextWrapper;
        } catch (Hilt_SettingFragmentBase$NullPointerException e) {
        }
        return wrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // Hilt's factory receives the default one, so ViewModels requested from this fragment
            // can be created by Hilt.
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_SettingFragmentBase$NullPointerException e) {
            return null;
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: a cheap check first, then a recheck under componentLock, so two
        // threads cannot each install a manager.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void injectOnce() {
        if (!this.injected) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                // Once this is set, later calls skip the body. The component is then cast to
                // ResultCallback, and onResult receives this fragment typed as
                // TabbedToolbarFragment.
                this.injected = true;
                component = this.generatedComponent();
            }
            ((ResultCallback) component).onResult((TabbedToolbarFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Nothing in this overload sits in a try block, so any exception reaches the caller. super
        // runs first so that super.getContext() is available to ensureContextWrapper below.
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        int seed = 1;
        // The wrapped context has to belong to the activity being attached.
        boolean attachedToActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        int divisor;
        int key;
        if (Integer.parseInt("0") != 0) {
            divisor = 1;
            key = 1;
        } else {
            seed = StringDecoderAlt.Decoder.nextInt();
            key = 6;
            divisor = seed;
        }
        String message = StringDecoderAlt.Decoder.decode(key,
                seed * 4 % divisor != 0 ? StringDecoderAlt.Decoder.decode(69, "")
                : "");
        if (Integer.parseInt("0") == 0) {
            // If the cached wrapper belongs to another activity, checkState fails and the wrapper
            // and injection steps are skipped. With no wrapper yet, the check always passes.
            Preconditions.checkState(attachedToActivity, message);
        }
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        try {
            // Same ordering as the Activity overload but without the activity check; an exception
            // of the caught type ends the attach silently.
            super.onAttach(context);
            this.ensureContextWrapper();
            this.injectOnce();
        } catch (Hilt_SettingFragmentBase$NullPointerException e) {
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
            // Wraps the inflater itself for this fragment, so inflated views get a context wrapped
            // for this fragment instead of the plain one.
            return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
        } catch (Hilt_SettingFragmentBase$NullPointerException e) {
            return null;
        }
    }
}
