/*
 * Base activity that wires Hilt injection into MainActivity. The constructor registers a listener
 * that runs injectOnce as soon as the activity's context becomes available during creation;
 * injectOnce fetches the lazily built Hilt component and hands the activity to its
 * onActivityReady. The component manager is created at most once under a lock, and the default
 * ViewModel factory is combined with Hilt's activity factory.
 */
package com.prinovo.app.motion.activities.main;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;



public abstract class HiltBaseActivity extends androidx.appcompat.app.AppCompatActivity
        implements GeneratedComponentManagerHolder {

    /**
     * Built lazily by componentManager(); volatile so the unlocked first check sees a fully
     * published instance created by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Guards injectOnce so repeated context-available callbacks deliver the activity only once.
     */
    private boolean injected = false;

    HiltBaseActivity() {
        // Registering in the constructor ensures the listener is in place before the framework
        // dispatches context availability.
        registerContextListener();
    }

    private void registerContextListener() {
        try {
            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    try {
                        HiltBaseActivity.this.injectOnce();
                    } catch (Hilt_MainActivity$IOException e) {
                        /* suppress */
                    }
                }
            });
        } catch (Hilt_MainActivity$IOException e) {
            /* suppress */
        }
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before delivery, so later calls never inject again, even if
            // onActivityReady throws.
            injected = true;
            MainActivityCallback mainActivityCallback = (MainActivityCallback) generatedComponent();
            ((MainActivityCallback) mainActivityCallback).onActivityReady((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_MainActivity$IOException e) {
            return null;
        }
    }

    protected ActivityComponentManager createComponentManager() {
        try {
            return new ActivityComponentManager(this);
        } catch (Hilt_MainActivity$IOException e) {
            return null;
        }
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // Hands the superclass factory to DefaultViewModelFactories, which returns Hilt's
            // activity-level factory built around it.
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_MainActivity$IOException e) {
            return null;
        }
    }
}
