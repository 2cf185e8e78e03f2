/*
 * Base activity that wires Hilt member injection into OnboardingActivity. The constructor
 * registers a context-available listener, so inject runs once the activity has a context. inject
 * then gets the generated component from a lazily built ActivityComponentManager and passes the
 * activity to the component's injectOnboardingActivity. The default view model factory is also
 * routed through Hilt's activity factory, so view models for this activity come from the same
 * component.
 */
package com.prinovo.onboarding.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OnboardingActivityHiltBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Built on first use by componentManager; volatile so the double-checked read sees a fully
     * constructed instance.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the component is asked to inject, so any later call to inject does nothing.
     */
    private boolean injected = false;

    OnboardingActivityHiltBase() {
        setupInjection();
    }

    // Injects dependencies as soon as a context is available
    private void setupInjection() {
        try {
            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    try {
                        OnboardingActivityHiltBase.this.inject();
                    } catch (HiltInjectionException ignored) {
                    }
                }
            });
        } catch (HiltInjectionException ignored) {
        }
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // Rechecks null under the lock so only one manager is created even when threads pass
            // the first check together.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        if (!this.injected) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                this.injected = true;
                component = generatedComponent();
            }
            ((OnboardingActivityInjector) component).injectOnboardingActivity((OnboardingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (HiltInjectionException e) {
            return null;
        }
    }

    protected ActivityComponentManager createComponentManager() {
        try {
            return new ActivityComponentManager(this);
        } catch (HiltInjectionException e) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // Wraps the superclass factory so Hilt can supply view models for this activity.
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (HiltInjectionException e) {
            return null;
        }
    }
}
