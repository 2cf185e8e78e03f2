package com.prinovo.app.motion.activities;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class ExportPreviewBaseActivity extends AppCompatActivity implements ComponentContracts.ComponentGenerator {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    ExportPreviewBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        try {
            addOnContextAvailableListener(new contextaware.ContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    try {
                        ExportPreviewBaseActivity.this.injectOnce();
                    } catch (HiltExportPreviewActivityFailure e) {
                    }
                }
            });
        } catch (HiltExportPreviewActivityFailure e) {
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return getComponentManager().generatedComponent();
        } catch (HiltExportPreviewActivityFailure e) {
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
        } catch (HiltExportPreviewActivityFailure e) {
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
        ((ExportPreviewActivity_GeneratedInjector) component).injectExportPreviewActivity((ExportPreviewActivity) ComponentContracts.ActivityContextSource.resolve(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return ViewModelHelper.ViewModelFactoryHelper.provideFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (HiltExportPreviewActivityFailure e) {
            return null;
        }
    }
}
