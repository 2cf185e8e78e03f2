/*
 * Hilt base for EffectDetailFragment with the same flow as the page fragment base: a lazily
 * created FragmentComponentManager, a context wrapper built on first need, and one-time injection,
 * here through the ButtonKt interface. Caught Hilt_EffectDetailFragment$NullPointerException
 * failures become null results or are ignored. onAttach(Activity) and setupComponentContext catch
 * nothing, so failures there reach their caller.
 */
package com.prinovo.app.motion.activities.effectbrowser;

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

import util.RandomUtils;

/** Base for [EffectDetailFragment] that sets up the component context and injects on attach. */
public abstract class BaseEffectDetailFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Copied from FragmentGetContextFix on first setup; when true, getContext keeps returning the
     * wrapper once the platform context is null.
     */
    private boolean componentAttached;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the component is fetched, so a failed injection is never retried.
     */
    private boolean injected = false;

    BaseEffectDetailFragment() {}

    private void setupComponentContext() {
        // Runs only while the wrapper is null; Integer.parseInt("0") is 0, so the wrapper always
        // comes from super.getContext() and is kept afterwards.
        if (this.componentContext == null) {
            this.componentContext = Integer.parseInt("0") != 0 ? null
                    : FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        try {
            return new FragmentComponentManager(this);
        } catch (Hilt_EffectDetailFragment$NullPointerException e) {
            return null;
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_EffectDetailFragment$NullPointerException e) {
            return null;
        }
    }

    protected void injectIfNecessary() {
        // Skipped once injected is true; otherwise the generated component is cast to ButtonKt and
        // given this fragment.
        if (!this.injected) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                this.injected = true;
                component = generatedComponent();
            }
            ((ButtonKt) component).inject((EffectDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        ContextWrapper wrapper = null;
        try {
            // Returns null when there is no platform context and componentAttached is false;
            // otherwise it returns the lazily built wrapper.
            if (super.getContext() == null && !this.componentAttached) {
                return null;
            }
            setupComponentContext();
            wrapper = this.componentContext;
        } catch (Hilt_EffectDetailFragment$NullPointerException e) {}
        return wrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // Hilt's fragment factory wraps the default one so view models obtained from this
            // fragment can be injected.
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_EffectDetailFragment$NullPointerException e) {
            return null;
        }
    }

    /** Checks that the fragment is not reattached to a different activity, then injects. */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        int i = 1;
        // True when no wrapper exists yet or it resolves to the attaching activity; a wrapper made
        // for activity A with an attach now to B gives false.
        boolean z = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        int divisor;
        int key;
        // parseInt("0") is 0, so i and divisor both take RandomUtils.randomInt() and key is 20;
        // these only shape the message passed to checkState.
        if (Integer.parseInt("0") != 0) {
            divisor = 1;
            key = 1;
        } else {
            i = RandomUtils.randomInt();
            key = 20;
            divisor = i;
        }
        String xorChars = RandomUtils.xorChars(key,
                i * 3 % divisor != 0 ? RandomUtils.xorChars(48, "")
                : "");
        // The check always runs; a false z throws IllegalStateException before the setup and
        // injection below.
        if (Integer.parseInt("0") == 0) {
            Preconditions.checkState(z, xorChars);
        }
        setupComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            // Builds the wrapper, then injects; a Hilt_EffectDetailFragment$NullPointerException
            // from any of these three calls is swallowed.
            setupComponentContext();
            injectIfNecessary();
        } catch (Hilt_EffectDetailFragment$NullPointerException e) {}
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            // Inflates through a Hilt context wrapper so inflated views reach this fragment's
            // component.
            return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        } catch (Hilt_EffectDetailFragment$NullPointerException e) {
            return null;
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on componentLock, together with the volatile field, creates one
        // manager even when threads race.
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
