/*
 * Base activity that connects Hilt injection to NewFeaturePagerActivity. The constructor registers
 * a context-available listener, so inject runs once the activity has a context. inject gets the
 * component through generatedComponent, which lazily builds a single ActivityComponentManager
 * using double-checked locking, and then passes the activity to
 * NewFeaturePagerActivity_GeneratedInjector. The injected flag keeps later calls from injecting a
 * second time. ViewModel lookups go through Hilt's activity factory, which wraps the default one.
 */
package com.prinovo.app.motion.activities.main.newfeature;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewFeaturePagerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Monitor held only while the component manager is first being created.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile, so a manager assigned inside the lock is fully visible to threads that read it
     * outside the lock.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Set just before the component is fetched; once true, inject does nothing.
     */
    private boolean injected = false;

    Hilt_NewFeaturePagerActivity() {
        injectOnContextAvailable();
    }

    private void injectOnContextAvailable() {
        try {
            // If registering throws NewFeaturePagerInjectionException, it is caught and no
            // injection listener is added.
            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    try {
                        Hilt_NewFeaturePagerActivity.this.inject();
                    } catch (NewFeaturePagerInjectionException e) {}
                }
            });
        } catch (NewFeaturePagerInjectionException e) {}
    }

    public final ActivityComponentManager componentManager() {
        // Fast path: once the manager exists, later calls return it without taking the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, because two threads may both have seen null, and
                // only the first should create the manager.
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
                injected = true;
                component = generatedComponent();
            }
            ((NewFeaturePagerActivity_GeneratedInjector) component).injectNewFeaturePagerActivity((NewFeaturePagerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // A NewFeaturePagerInjectionException raised while getting the component becomes a null
        // return.
        try {
            return componentManager().generatedComponent();
        } catch (NewFeaturePagerInjectionException e) {
            return null;
        }
    }

    /**
     * Hook that componentManager calls once, under componentLock, to build the manager bound to
     * this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        try {
            return new ActivityComponentManager(this);
        } catch (NewFeaturePagerInjectionException e) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // The superclass factory is fetched first and passed in as the fallback that Hilt's
            // activity factory wraps.
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (NewFeaturePagerInjectionException e) {
            return null;
        }
    }
}
