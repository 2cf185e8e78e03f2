/*
 * Base activity that performs Hilt injection for DeviceMismatchNoticeActivity. A listener
 * registered in the constructor waits for androidx to report the activity's context and then calls
 * injectOnce. injectOnce gets the generated component from a lazily built
 * ActivityComponentManager, treats it as a DeviceMismatchListener and passes it this activity. The
 * manager is shared by generatedComponent and injection and is built at most once under
 * componentLock. The view-model factory is layered over Hilt's factory.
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

public abstract class DeviceMismatchNoticeBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager published inside the lock is fully visible to threads that read
     * it without locking.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    DeviceMismatchNoticeBaseActivity() {
        // The hook is installed during construction so that it is in place before the activity's
        // context is attached.
        registerContextListener();
    }

    private void registerContextListener() {
        try {
            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    try {
                        DeviceMismatchNoticeBaseActivity.this.injectOnce();
                    } catch (HiltDeviceMismatchNoticeActivityFailure e) {
                    }
                }
            });
        } catch (HiltDeviceMismatchNoticeActivityFailure e) {
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (HiltDeviceMismatchNoticeActivityFailure e) {
            return null;
        }
    }

    /**
     * The two null checks around the lock let the common path skip locking while still building
     * only one manager. If creation yields null, a later call tries again.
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

    protected ActivityComponentManager createComponentManager() {
        try {
            return new ActivityComponentManager(this);
        } catch (HiltDeviceMismatchNoticeActivityFailure e) {
            return null;
        }
    }

    protected void injectOnce() {
        if (this.injected) {
            return;
        }
        Object component;
        if (Integer.parseInt("0") != 0) {
            component = null;
        } else {
            // Marked as injected before the component is fetched, so a failing inject call is not
            // repeated by a later callback.
            this.injected = true;
            component = generatedComponent();
        }
        ((DeviceMismatchListener) component).onDeviceMismatch((DeviceMismatchNoticeActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (HiltDeviceMismatchNoticeActivityFailure e) {
            return null;
        }
    }
}
