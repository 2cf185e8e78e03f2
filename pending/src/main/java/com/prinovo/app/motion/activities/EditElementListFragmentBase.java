/*
 * Base fragment that connects the fragment to Hilt dependency injection. It builds one
 * FragmentComponentManager on first use and wraps the host context so that getContext and inflated
 * views both see the fragment's component. It injects members at most once when the fragment
 * attaches, and it always builds the context wrapper before injecting.
 * getDefaultViewModelProviderFactory and onGetLayoutInflater put Hilt's factory and context on top
 * of the framework defaults. Failures of the local failure type are caught and produce null.
 */
package com.prinovo.app.motion.activities;


import common.strings.ConstantHolder;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EditElementListFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Value from ContextFlags.isFixDisabled, kept for getContext: when true, getContext still
     * builds a wrapper even if there is no base context.
     */
    private boolean contextValid;
    /**
     * Hilt wrapper around the base context, made by the first initContext call and reused after
     * that.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked lock in componentManager shows a fully constructed
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set by injectOnce so that repeated attach callbacks do not inject a second time.
     */
    private boolean injected = false;

    EditElementListFragmentBase() {
    }

    /**
     * Builds the wrapper only once, so later calls keep the first wrapper even if the base context
     * has changed.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = Integer.parseInt("0") != 0 ? null
                    : FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextValid = fragmentcontext.ContextFlags.isFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        try {
            return new FragmentComponentManager(this);
        } catch (EditElementListFragmentFailure e) {
            return null;
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (EditElementListFragmentFailure e) {
            return null;
        }
    }

    /**
     * The null check outside the lock avoids locking on every call, and the second check inside
     * the lock stops two racing threads from each creating a manager. If createComponentManager
     * returns null, the field stays null and the next call tries again.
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

    protected void injectOnce() {
        if (this.injected) {
            return;
        }
        Object component;
        if (Integer.parseInt(ConstantHolder.NUMBER_TEXT) != 0) {
            component = null;
        } else {
            // The flag is set before the component is fetched, so a failure during injection is
            // not retried on a later attach.
            this.injected = true;
            component = generatedComponent();
        }
        ((LayerController_GeneratedInjector) component).injectEditElementListFragment((EditActivity.Host) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        ContextWrapper wrapper = null;
        try {
            // With no base context and contextValid false, this returns null instead of a wrapper;
            // a caught failure also returns null.
            if (super.getContext() == null && !this.contextValid) {
                return null;
            }
            initContext();
            wrapper = this.contextWrapper;
        } catch (EditElementListFragmentFailure e) {
        }
        return wrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // Wraps the framework factory with Hilt's factory so that Hilt view models resolve
            // through this fragment's component.
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (EditElementListFragmentFailure e) {
            return null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        int seed = 1;
        // True when no wrapper exists yet or when the existing wrapper still belongs to this
        // activity; checkState throws otherwise, so a wrapper cannot be reused across activities.
        boolean sameActivity = currentWrapper == null
                || FragmentComponentManager.findActivity(currentWrapper) == activity;
        int divisor;
        int shift;
        if (Integer.parseInt("0") != 0) {
            divisor = 1;
            shift = 1;
        } else {
            seed = util.RandomUtils.randomInt();
            shift = -30;
            divisor = seed;
        }
        String message = util.RandomUtils.xorChars(shift,
                seed * 3 % divisor != 0 ? text.StringTable.decode("", 103)
                : "");
        if (Integer.parseInt("0") == 0) {
            Preconditions.checkState(sameActivity, message);
        }
        // The wrapper is built before injectOnce, the same order that onAttach(Context) uses.
        initContext();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        try {
            // The androidx base onAttach(Context) can call onAttach(Activity), so the injected
            // flag is what keeps injection to one pass.
            super.onAttach(context);
            initContext();
            injectOnce();
        } catch (EditElementListFragmentFailure e) {
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater inflater = super.onGetLayoutInflater(bundle);
            // Clones the inflater onto a Hilt context wrapper so that views inflated through it
            // can reach this fragment's component.
            return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        } catch (EditElementListFragmentFailure e) {
            return null;
        }
    }
}
