/*
 * Base activity that wires Hilt dependency injection into FontBrowserActivity. The constructor
 * registers a context-available listener, so injection runs when the activity's context becomes
 * available. injectOnce gets the component from a lazily built ActivityComponentManager, casts it
 * to FontBrowserInjector and injects this instance; a flag turns later calls into no-ops. The
 * default view-model factory is wrapped through Hilt so view models obtained from this activity
 * can also receive injected dependencies.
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

public abstract class HiltFontBrowserActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully
     * constructed manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    private final Object componentLock = new Object();
    /**
     * Guards injectOnce so the inject call runs at most once per instance.
     */
    private boolean injected = false;

    HiltFontBrowserActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        try {
            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    try {
                        HiltFontBrowserActivityBase.this.injectOnce();
                    } catch (Hilt_FontBrowserActivity$NullPointerException unused) {
                    }
                }
            });
        } catch (Hilt_FontBrowserActivity$NullPointerException unused) {
        }
    }

    /**
     * Double-checked locking: the outer null check keeps later calls lock-free, and the inner
     * check stops two racing threads from each creating a manager.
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
        FontBrowserInjector fontBrowserInjector;
        if (this.injected) {
            return;
        }
        // never taken: "0" always parses to 0
        if (Integer.parseInt("0") != 0) {
            fontBrowserInjector = null;
        } else {
            this.injected = true;
            // The cast relies on the component built for this activity implementing
            // FontBrowserInjector.
            fontBrowserInjector = (FontBrowserInjector) generatedComponent();
        }
        fontBrowserInjector.inject((FontBrowserActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_FontBrowserActivity$NullPointerException unused) {
            return null;
        }
    }

    /**
     * Overridable hook; the manager is created with this activity, which ties its component to
     * this activity instance.
     */
    protected ActivityComponentManager createComponentManager() {
        try {
            return new ActivityComponentManager(this);
        } catch (Hilt_FontBrowserActivity$NullPointerException unused) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_FontBrowserActivity$NullPointerException unused) {
            return null;
        }
    }
}
