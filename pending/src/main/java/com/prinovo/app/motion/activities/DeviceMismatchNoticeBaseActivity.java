package com.prinovo.app.motion.activities;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class DeviceMismatchNoticeBaseActivity extends AppCompatActivity implements ComponentContracts.ComponentGenerator {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    DeviceMismatchNoticeBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        try {
            addOnContextAvailableListener(new contextaware.ContextAvailableListener() {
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
            return getComponentManager().generatedComponent();
        } catch (HiltDeviceMismatchNoticeActivityFailure e) {
            return null;
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        try {
            return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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
            this.injected = true;
            component = generatedComponent();
        }
        ((DeviceMismatchListener) component).onDeviceMismatch((DeviceMismatchNoticeActivity) ComponentContracts.ActivityContextSource.resolve(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return ViewModelHelper.ViewModelFactoryHelper.provideFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (HiltDeviceMismatchNoticeActivityFailure e) {
            return null;
        }
    }
}
