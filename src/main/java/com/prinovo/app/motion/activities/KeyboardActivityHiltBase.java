/*
 * Base activity that wires Hilt injection into KeyboardActivity. The constructor registers a
 * context-available listener that calls injectActivity. That method fetches the generated
 * component through componentManager, casts it to KeyboardActivityInjector and calls
 * injectKeyboard on this activity. The component manager is built lazily once and then shared, and
 * the injected flag limits injection to a single run.
 */
package com.prinovo.app.motion.activities;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class KeyboardActivityHiltBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private boolean injected;
    private final Object lock;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built instance
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    KeyboardActivityHiltBase() {
        this.lock = new Object();
        this.injected = false;
        // Registered in the constructor because ComponentActivity dispatches context-available
        // listeners early in onCreate, so fields are injected before subclass code that follows
        // super.onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        try {
            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    try {
                        KeyboardActivityHiltBase.this.injectActivity();
                    } catch (Hilt_KeyboardActivity$ParseException unused) {
                    }
                }
            });
        } catch (Hilt_KeyboardActivity$ParseException unused) {
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once a manager exists, and the inner
     * check keeps two threads that both saw null from each building one.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void injectActivity() {
        if (!this.injected) {
            KeyboardActivityInjector keyboardActivityInjector = null;
            // Always taken: parseInt("0") is 0.
            if (Integer.parseInt("0") == 0) {
                // Set before the component is fetched, so any later call skips injection even if
                // this fetch throws.
                this.injected = true;
                keyboardActivityInjector = (KeyboardActivityInjector) generatedComponent();
            }
            ((KeyboardActivityInjector) keyboardActivityInjector).injectKeyboard((KeyboardActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_KeyboardActivity$ParseException unused) {
            return null;
        }
    }

    protected ActivityComponentManager createComponentManager() {
        try {
            return new ActivityComponentManager(this);
        } catch (Hilt_KeyboardActivity$ParseException unused) {
            return null;
        }
    }

    /**
     * Wraps the superclass factory with Hilt's activity factory so that Hilt view models are
     * created through the component; if the caught exception occurs, null is returned instead of a
     * factory.
     */
    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_KeyboardActivity$ParseException unused) {
            return null;
        }
    }
}
