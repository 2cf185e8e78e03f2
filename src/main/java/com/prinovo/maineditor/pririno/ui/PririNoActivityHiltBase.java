/*
 * Injects the activity's members through a Hilt activity component. The constructor registers a
 * listener that calls injectActivity once a context is available. injectActivity takes the
 * component from the lazily built component manager, casts it to PririNoActivityInjector and
 * injects this activity. View models get a factory that wraps the default one.
 */
package com.prinovo.maineditor.pririno.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for PririNoActivity. It builds its component manager lazily and injects the activity's
 * members once the context is available.
 */
public abstract class PririNoActivityHiltBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Set before injecting, so any later call of injectActivity, from the listener or a subclass,
     * does nothing.
     */
    private boolean injected;
    private final Object lock = new Object();
    private volatile ActivityComponentManager componentManager;

    PririNoActivityHiltBase() {
        addOnContextAvailableListener(context -> injectActivity());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((PririNoActivityInjector) generatedComponent()).injectPririNo((PririNoActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is tried for view models, with the superclass factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
