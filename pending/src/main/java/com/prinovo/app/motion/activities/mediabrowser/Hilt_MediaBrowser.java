package com.prinovo.app.motion.activities.mediabrowser;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * This base injects the browser's members once a context exists and builds its component manager
 * lazily.
 */
public abstract class Hilt_MediaBrowser extends AppCompatActivity implements Oag.f_2 {
    /**
     * This lock is used only to serialize the first creation of componentManager.
     */
    private final Object componentLock = new Object();
    /**
     * It is volatile so the unlocked null check publishes a fully built manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.NS componentManager;
    /**
     * This flag makes inject() a no-op after the first call, even if the context callback fires
     * again.
     */
    private boolean injected = false;

    Hilt_MediaBrowser() {
        // The listener must be registered during construction so that it is already in place when
        // the context becomes available.
        injectOnContextAvailable();
    }

    private void injectOnContextAvailable() {
        try {
            addOnContextAvailableListener(new i.Mk_2() {
                @Override
                public void XF(Context context) {
                    try {
                        Hilt_MediaBrowser.this.inject();
                    } catch (HiltMediaBrowserException e) {}
                }
            });
        } catch (HiltMediaBrowserException e) {}
    }

    public final dagger.hilt.android.internal.managers.NS getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the inner null check stops two racing threads from both
            // creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            Object component;
            // Integer.parseInt("0") is always 0, so the first branch never runs
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                // The flag is set before injection runs, so a failing injection is not retried on
                // a later call.
                injected = true;
                component = V4L();
            }
            ((MediaBrowserInjector) component).injectMediaBrowser((MediaBrowser) Oag.Mk_2.XF(this));
        }
    }

    @Override
    public final Object V4L() {
        try {
            return getComponentManager().V4L();
        } catch (HiltMediaBrowserException e) {
            return null;
        }
    }

    protected dagger.hilt.android.internal.managers.NS createComponentManager() {
        try {
            return new dagger.hilt.android.internal.managers.NS(this);
        } catch (HiltMediaBrowserException e) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // The superclass default factory is passed along with this activity, and whatever
            // comes back replaces the default.
            return M55.NS.XF(this, super.getDefaultViewModelProviderFactory());
        } catch (HiltMediaBrowserException e) {
            return null;
        }
    }
}
