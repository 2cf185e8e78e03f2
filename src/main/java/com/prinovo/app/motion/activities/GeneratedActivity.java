/*
 * Base activity that connects Dagger Hilt injection. The constructor registers a context-available
 * listener that calls inject(), and inject() takes the generated component from a lazily built
 * ActivityComponentManager and injects members into this object as a ManageAccountActivity. The
 * manager is created once under a lock and then reused. Where HiltManageAccountActivityFailure is
 * caught, the accessors return null.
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


public abstract class GeneratedActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    GeneratedActivity() {
        registerInjectionListener();
    }

    /**
     * Registered in the constructor so that injection runs once AndroidX reports that the
     * activity's context is available.
     */
    private void registerInjectionListener() {
        try {
            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    try {
                        GeneratedActivity.this.inject();
                    } catch (HiltManageAccountActivityFailure unused) {
                    }
                }
            });
        } catch (HiltManageAccountActivityFailure unused) {
        }
    }

    /**
     * Uses double-checked locking: the volatile field lets later callers skip the lock, and the
     * second null check under componentManagerLock means only one manager is created even when
     * threads race.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * The injected flag is set before the component is fetched, so repeated calls do nothing. The
     * cast to ManageAccountActivity fails at runtime unless the concrete subclass is that type.
     */
    protected void inject() {
        if (!this.injected) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                this.injected = true;
                component = generatedComponent();
            }
            ((ComponentBinder) component).injectManageAccountActivity((ManageAccountActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (HiltManageAccountActivityFailure unused) {
            return null;
        }
    }

    protected ActivityComponentManager createComponentManager() {
        try {
            return new ActivityComponentManager(this);
        } catch (HiltManageAccountActivityFailure unused) {
            return null;
        }
    }

    /**
     * Wraps the superclass factory in Hilt's activity factory, so view models obtained through
     * this activity can receive injected dependencies.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (HiltManageAccountActivityFailure unused) {
            return null;
        }
    }
}
