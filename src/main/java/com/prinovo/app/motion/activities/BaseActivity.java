/*
 * Abstract AppCompatActivity base that wires up Hilt injection: the constructor registers a
 * context-available listener, and when that fires, injectOnce fetches the generated component and
 * calls onAbout on it with this activity. The component comes from an ActivityComponentManager
 * that is created lazily, once, through double-checked locking on componentLock. The default
 * ViewModel factory is routed through DefaultViewModelFactories. At run time the instance must be
 * an AboutActivity, because injectOnce casts this to AboutActivity.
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

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a manager that one thread publishes inside the lock is seen fully built by
     * threads that read it without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set by injectOnce before the component is fetched; later calls see true and skip injection.
     */
    private boolean injected = false;

    BaseActivity() {
        registerContextListener();
    }

    /**
     * Injection runs from the context-available callback rather than in the constructor, so it
     * waits until the activity has a context.
     */
    private void registerContextListener() {
        try {
            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    try {
                        BaseActivity.this.injectOnce();
                    } catch (Hilt_AboutActivityFailure e) {
                    }
                }
            });
        } catch (Hilt_AboutActivityFailure e) {
        }
    }

    /**
     * The unlocked null test skips the lock once the manager exists; the second test inside the
     * lock stops two threads that both saw null from each building a manager.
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
        if (!this.injected) {
            Object component;
            // Integer.parseInt("0") returns 0, so this test is false and the else branch runs,
            // setting injected and fetching the component.
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                // Setting the flag before the fetch means that a repeated context callback returns
                // early instead of calling onAbout again.
                this.injected = true;
                // The component is then cast to AboutListener, and onAbout receives this activity
                // cast to AboutActivity.
                component = generatedComponent();
            }
            ((AboutListener) component).onAbout((AboutActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_AboutActivityFailure e) {
            return null;
        }
    }

    /**
     * componentManager() calls this inside the lock; if it returns null the field stays null and
     * the next call tries again.
     */
    protected ActivityComponentManager createComponentManager() {
        try {
            return new ActivityComponentManager(this);
        } catch (Hilt_AboutActivityFailure e) {
            return null;
        }
    }

    /**
     * Passes the superclass default factory through DefaultViewModelFactories.getActivityFactory, and returns null if
     * Hilt_AboutActivityFailure is thrown.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_AboutActivityFailure e) {
            return null;
        }
    }
}
