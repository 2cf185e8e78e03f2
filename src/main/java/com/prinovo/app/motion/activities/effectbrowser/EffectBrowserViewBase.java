/*
 * Wraps this fragment's context in a Hilt component context and injects the `EffectBrowserView`
 * subclass when it is attached. Both `onAttach` overloads first call `setupComponentContext` and
 * then `injectIfNecessary`. `injectIfNecessary` gets the component through `generatedComponent`
 * and `componentManager`, which builds its manager lazily under a lock. `getContext` and
 * `onGetLayoutInflater` hand out wrapped contexts, so views inflated here resolve through the
 * component. The wrapper is created once, and the `injected` flag limits injection to one attempt
 * per instance.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import shared.strings.StringConstants;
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


import util.StringDecoder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import util.RandomUtils;

/** Base for [EffectBrowserView] that sets up the component context and injects on attach. */
public abstract class EffectBrowserViewBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by `setupComponentContext` from the base fragment context. `getContext` returns
     * it, and `onAttach(Activity)` compares its activity with the new one.
     */
    private ContextWrapper componentContext;
    /**
     * When true, `getContext` goes on to build and return the wrapper even while the base context
     * is null.
     */
    private boolean componentAttached;
    /**
     * Volatile so that the unlocked first read in `componentManager` sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector call, so injection is attempted at most once even if `onAttach` runs
     * again.
     */
    private boolean injected = false;

    EffectBrowserViewBase() {}

    private void setupComponentContext() {
        // Only the first call builds the wrapper. Later calls keep it, even if the base context
        // has changed since.
        if (this.componentContext == null) {
            // `parseInt("0")` is zero, so the wrapper is always created from `super.getContext()`.
            this.componentContext = Integer.parseInt("0") != 0 ? null
                    : FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null when the caught exception escapes. `componentManager` then leaves its field
     * null and tries again on the next call.
     */
    protected FragmentComponentManager createComponentManager() {
        try {
            return new FragmentComponentManager(this);
        } catch (Hilt_EffectSearchFragment$NullPointerException e) {
            return null;
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_EffectSearchFragment$NullPointerException e) {
            return null;
        }
    }

    /**
     * The component is cast to `EffectBrowserViewInjector` and this to `EffectBrowserView`. The
     * concrete fragment must be that class, and the component must implement that interface.
     */
    protected void injectIfNecessary() {
        if (!this.injected) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                this.injected = true;
                component = generatedComponent();
            }
            ((EffectBrowserViewInjector) component).injectEffectBrowserView((EffectBrowserView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        ContextWrapper wrapper = null;
        try {
            // Before attach the base context is null, so this returns null unless
            // `componentAttached` was set.
            if (super.getContext() == null && !this.componentAttached) {
                return null;
            }
            setupComponentContext();
            wrapper = this.componentContext;
        } catch (Hilt_EffectSearchFragment$NullPointerException e) {}
        return wrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_EffectSearchFragment$NullPointerException e) {
            return null;
        }
    }

    /** Checks that the fragment is not reattached to a different activity, then injects. */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // True on a first attach with no wrapper yet, or when the wrapper was made for this same
        // activity.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        int seed = StringDecoder.randomInt();
        String str;
        if (seed * 3 % seed != 0) {
            str = RandomUtils.xorChars(100, "");
        } else {
            str = "";
        }
        int step;
        if (Integer.parseInt(StringConstants.FLAG) != 0) {
            step = 6;
        } else {
            str = StringDecoder.decode(str, -6);
            step = 9;
        }
        // `step` is 6 or 9 on both branches, so the state check always runs. It fails the attach
        // when the fragment is reattached to another activity.
        if (step != 0) {
            Preconditions.checkState(sameActivity, str);
        }
        // The context is set up before injection, in the same order as `onAttach(Context)`.
        setupComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            setupComponentContext();
            injectIfNecessary();
        } catch (Hilt_EffectSearchFragment$NullPointerException e) {}
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            // The clone makes views inflated for this fragment get a context wrapped for its
            // component.
            return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        } catch (Hilt_EffectSearchFragment$NullPointerException e) {
            return null;
        }
    }

    /**
     * Double-checked locking. A null result from `createComponentManager` is not cached, so the
     * next call builds again.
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
