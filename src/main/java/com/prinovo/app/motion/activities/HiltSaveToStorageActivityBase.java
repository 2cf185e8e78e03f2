/*
 * Base activity that sets up Hilt injection for SaveToStorageActivity. Registering a
 * context-available listener in the constructor makes injection run once the activity obtains its
 * context, rather than relying on a subclass to remember to call it. injectOnce takes the
 * component from a lazily created ActivityComponentManager, treats it as a
 * SaveToStorageActivityInjector and injects this instance; the injected flag keeps it from
 * happening twice. getDefaultViewModelProviderFactory routes view-model creation through Hilt's
 * activity factory, wrapping the platform default.
 */
package com.prinovo.app.motion.activities;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSaveToStorageActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager created under the lock is seen fully built by threads taking the
     * unsynchronized fast path in componentManager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Lock object used only to serialize creation of componentManager.
     */
    private final Object componentLock = new Object();
    /**
     * Set before the inject call, so a repeated context-available callback returns early instead
     * of injecting again.
     */
    private boolean injected = false;

    HiltSaveToStorageActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        try {
            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    try {
                        HiltSaveToStorageActivityBase.this.injectOnce();
                    } catch (Hilt_SaveToStorageActivity$ParseException unused) {
                    }
                }
            });
        } catch (Hilt_SaveToStorageActivity$ParseException unused) {
        }
    }

    /**
     * Lazily creates the manager exactly once: the second null check inside the synchronized block
     * covers two threads that both saw null outside it.
     */
    public final ActivityComponentManager componentManager() {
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
        SaveToStorageActivityInjector saveToStorageActivityInjector;
        if (this.injected) {
            return;
        }
        // never taken: "0" always parses to 0
        if (Integer.parseInt("0") != 0) {
            saveToStorageActivityInjector = null;
            int unused = 1 & 0;
        } else {
            this.injected = true;
            // The cast expects the activity's component to implement
            // SaveToStorageActivityInjector.
            saveToStorageActivityInjector = (SaveToStorageActivityInjector) generatedComponent();
        }
        saveToStorageActivityInjector.injectSaveToStorage((SaveToStorageActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_SaveToStorageActivity$ParseException unused) {
            return null;
        }
    }

    /**
     * Overridable factory for the manager; passing this activity ties the manager's component to
     * this instance.
     */
    protected ActivityComponentManager createComponentManager() {
        try {
            return new ActivityComponentManager(this);
        } catch (Hilt_SaveToStorageActivity$ParseException unused) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_SaveToStorageActivity$ParseException unused) {
            return null;
        }
    }
}
