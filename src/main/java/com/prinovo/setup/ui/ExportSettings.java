/*
 * Base fragment that wires Hilt injection into a screen. It lazily builds one
 * FragmentComponentManager behind a lock, wraps the fragment's context in a component-aware
 * ContextWrapper, and on attach injects itself as an AppSetupFragment through the generated
 * component. Both onAttach overloads run ensureContextWrapper before injectIfNeeded, and the
 * injected flag limits injection to one time. getContext, the view-model factory and the layout
 * inflater all hand out Hilt-wrapped versions. Most methods catch Hilt_AppSetupFragment$Exception
 * and return null instead.
 */
package com.prinovo.setup.ui;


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


import injectors.FragmentInjector;
import util.StringDecoder;

/**
 * Subclasses must be AppSetupFragment instances, because injectIfNeeded casts this to that type.
 */
public abstract class ExportSettings extends Fragment implements GeneratedComponentManagerHolder {
    
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;
    // When set, getContext hands out the wrapper even while the fragment has no context.
    private boolean contextChecked;
    /**
     * Null until ensureContextWrapper runs while the fragment has a context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Guards the second check in componentManager, so only one manager is created.
     */
    private final Object componentLock = new Object();
    /**
     * Never reset, so a later attach skips injection.
     */
    private boolean injected = false;

    /**
     * Package-private, so subclasses must live in this package.
     */
    ExportSettings() {}
    
    /**
     * Fills contextWrapper and contextChecked only while the wrapper is null, so later calls
     * change neither field.
     */
    private void ensureContextWrapper() {
        try {
            if (contextWrapper == null) {
                // Integer.parseInt("0") yields 0, so the else branch runs.
                if (Integer.parseInt("0") != 0) {
                    contextWrapper = null;
                } else {
                    // Uses super.getContext() because the overridden getContext calls back into
                    // this method.
                    contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                }
                contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            }
        } catch (Hilt_AppSetupFragment$Exception unused) {
        }
    }
    
    protected FragmentComponentManager createComponentManager() {
        try {
            return new FragmentComponentManager(this);
        } catch (Hilt_AppSetupFragment$Exception unused) {
            return null;
        }
    }
    
    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_AppSetupFragment$Exception unused) {
            return null;
        }
    }
    
    /**
     * Sets the flag before the component is requested, so a re-entrant call during inject does
     * nothing.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                injected = true;
                component = generatedComponent();
            }
            ((FragmentInjector) component).inject((AppSetupFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    
    /**
     * Example: before attach, with contextChecked false, it returns null; once a context exists,
     * it returns the wrapper rather than the raw context.
     */
    @Override
    public Context getContext() {
        ContextWrapper wrapper = null;
        try {
            if (super.getContext() == null && !contextChecked) {
                return null;
            }
            ensureContextWrapper();
            wrapper = contextWrapper;
        } catch (Hilt_AppSetupFragment$Exception unused) {
        }
        return wrapper;
    }
    
    /**
     * Wraps the default factory in Hilt's fragment factory so view models receive injected
     * dependencies.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_AppSetupFragment$Exception unused) {
            return null;
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        int key = 1;
        // True when there is no wrapper yet, or when the wrapper's activity is the one being
        // attached. Attaching to a different activity makes checkState throw.
        boolean z = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        int divisor;
        int offset;
        if (Integer.parseInt("0") != 0) {
            divisor = 1;
            offset = 1;
        } else {
            // divisor equals key, so key*2 % divisor is 0 for a nonzero key, and the long literal
            // is decoded with offset 3.
            key = StringDecoder.key();
            offset = 3;
            divisor = key;
        }
        String str = StringDecoder.decode(offset,
                key * 2 % divisor != 0 ? StringDecoder.decode(14, "A}u~")
                : "ljDrsijb+olbcuu2~ayb~hu\u007f;htszs!ujpm&caoln~h`{0R}}`pnc99Rrpi>Y2 %.!+24h:\"$9!*o>>&s60v%=-;228:q");
        if (Integer.parseInt("0") == 0) {
            Preconditions.checkState(z, str);
        }
        // The wrapper must exist before injection, matching the Context overload.
        ensureContextWrapper();
        injectIfNeeded();
    }
    
    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            ensureContextWrapper();
            injectIfNeeded();
        } catch (Hilt_AppSetupFragment$Exception unused) {
        }
    }
    
    /**
     * Clones the inflater over a component wrapper, so inflated views see the Hilt context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        } catch (Hilt_AppSetupFragment$Exception unused) {
            return null;
        }
    }
    
    /**
     * Double-checked locking: the first call creates the manager and every later call returns that
     * same instance.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
