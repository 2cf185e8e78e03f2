package com.prinovo.app.motion.activities.main;

import android.content.Context;

import injection.ActivityContextSource;
import injection.ComponentGenerator;

import viewmodel.ViewModelFactoryHelper;

public abstract class HiltBaseActivity extends androidx.appcompat.app.AppCompatActivity
        implements ComponentGenerator {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object lock = new Object();

    private boolean injected = false;

    HiltBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        try {
            addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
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

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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
            injected = true;
            MainActivityCallback mainActivityCallback = (MainActivityCallback) generatedComponent();
            ((MainActivityCallback) mainActivityCallback).onActivityReady((MainActivity) ActivityContextSource.resolve(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return getComponentManager().generatedComponent();
        } catch (Hilt_MainActivity$IOException e) {
            return null;
        }
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        try {
            return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        } catch (Hilt_MainActivity$IOException e) {
            return null;
        }
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return ViewModelFactoryHelper.wrapForActivity(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_MainActivity$IOException e) {
            return null;
        }
    }
}
