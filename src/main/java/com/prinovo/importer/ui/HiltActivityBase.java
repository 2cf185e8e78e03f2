/*
 * Abstract activity base that wires an ImportActivity to Hilt the first time its context becomes
 * available. The constructor registers a listener that calls inject(), which asks a lazily built
 * ActivityComponentManager for the generated component and passes this activity, cast to
 * ImportActivity, to that component as an ActivityInjector. The manager is created once under
 * double-checked locking and shared by generatedComponent(). The injected flag makes injection run
 * once per instance, and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.prinovo.importer.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread that skips the lock in componentManager() still sees a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards inject() so a second context-available callback does not inject again.
     */
    private boolean injected = false;

    HiltActivityBase() {
        // Registering here, before any lifecycle callback, lets injection happen as soon as the
        // activity's context is available.
        registerContextListener();
    }

    private void registerContextListener() {
        try {
            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    try {
                        HiltActivityBase.this.inject();
                    } catch (Hilt_ImportActivityNullPointerException ignored) {
                    }
                }
            });
        } catch (Hilt_ImportActivityNullPointerException ignored) {
        }
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock stops two racing threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        try {
            if (!injected) {
                Object component;
                // Integer.parseInt("0") is always 0, so the component is always fetched
                if (Integer.parseInt("0") != 0) {
                    component = null;
                } else {
                    // Set before the component is fetched, so if fetching or injecting fails the
                    // flag stays true and no retry happens.
                    injected = true;
                    component = generatedComponent();
                }
                ((ActivityInjector) component).injectActivity((ImportActivity) UnsafeCasts.unsafeCast(this));
            }
        } catch (Hilt_ImportActivityNullPointerException ignored) {
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_ImportActivityNullPointerException e) {
            return null;
        }
    }

    /**
     * Called at most once per instance, from componentManager() under the lock; subclasses may
     * override to supply another manager.
     */
    protected ActivityComponentManager createComponentManager() {
        try {
            return new ActivityComponentManager(this);
        } catch (Hilt_ImportActivityNullPointerException e) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // Hilt's factory wraps the framework default, so ViewModels requested through this
            // activity can receive injected dependencies.
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_ImportActivityNullPointerException e) {
            return null;
        }
    }
}
