package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.prinovo.app.motion.activities.main.maintabs.Hilt_MainTabHomeFeedFragment$IOException;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import contexts.ContextChecker;

import viewmodels.ViewModelFactoryHelper;

import components.ActivityContextSource;
import components.ComponentGenerator;
import components.ComponentLogger;

import util.RandomUtils;

public abstract class HiltHomeFeedFragmentBase extends Fragment implements ComponentGenerator {

    private ContextWrapper contextWrapper;
    private boolean injected;

    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injectionRequested = false;

    protected FragmentComponentManager createComponentManager() {
        try {
            return new FragmentComponentManager(this);
        } catch (Hilt_MainTabHomeFeedFragment$IOException e) {
            return null;
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return getComponentManager().generatedComponent();
        } catch (Hilt_MainTabHomeFeedFragment$IOException e) {
            return null;
        }
    }

    protected void inject() {
        if (!injectionRequested) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                injectionRequested = true;
                component = generatedComponent();
            }
            ((TabBindingCallback) component)
                    .bind((HomeFeedFragment) ActivityContextSource.find(this));
        }
    }

    @Override
    public Context getContext() {
        try {
            if (super.getContext() == null && !injected) {
                return null;
            }
            ensureContextWrapper();
            return contextWrapper;
        } catch (Hilt_MainTabHomeFeedFragment$IOException e) {
            return null;
        }
    }

    HiltHomeFeedFragmentBase() {
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = Integer.parseInt("0") != 0 ? null : FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = ContextChecker.isWrapped(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            ensureContextWrapper();
            inject();
        } catch (Hilt_MainTabHomeFeedFragment$IOException e) {
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        int seed = 1;
        boolean z = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        int divisor;
        int key;
        if (Integer.parseInt("0") != 0) {
            divisor = 1;
            key = 1;
        } else {
            seed = RandomUtils.randomInt();
            key = 3;
            divisor = seed;
        }
        String str = RandomUtils.xorChars(key,
                seed * 2 % divisor != 0 ? RandomUtils.xorChars(15, "")
                : "");
        if (Integer.parseInt("0") == 0) {
            ComponentLogger.log(z, str);
        }
        ensureContextWrapper();
        inject();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        try {
            LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
            return baseLayoutInflater.cloneInContext(
                    FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
        } catch (Hilt_MainTabHomeFeedFragment$IOException e) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_MainTabHomeFeedFragment$IOException e) {
            return null;
        }
    }
}
