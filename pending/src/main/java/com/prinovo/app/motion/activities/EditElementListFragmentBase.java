package com.prinovo.app.motion.activities;

import keys.tables.KeyTable;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class EditElementListFragmentBase extends Fragment implements ComponentContracts.ComponentGenerator {
    private boolean contextValid;
    private ContextWrapper contextWrapper;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    EditElementListFragmentBase() {
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = Integer.parseInt("0") != 0 ? null
                    : dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextValid = fragmentcontext.ContextFlags.isFixDisabled(super.getContext());
        }
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        try {
            return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        } catch (EditElementListFragmentFailure e) {
            return null;
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return getComponentManager().generatedComponent();
        } catch (EditElementListFragmentFailure e) {
            return null;
        }
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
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
        if (this.injected) {
            return;
        }
        Object component;
        if (Integer.parseInt(KeyTable.DEFAULT_KEY) != 0) {
            component = null;
        } else {
            this.injected = true;
            component = generatedComponent();
        }
        ((LayerController_GeneratedInjector) component).injectEditElementListFragment((EditActivity.Host) ComponentContracts.ActivityContextSource.resolve(this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        ContextWrapper wrapper = null;
        try {
            if (super.getContext() == null && !this.contextValid) {
                return null;
            }
            initContext();
            wrapper = this.contextWrapper;
        } catch (EditElementListFragmentFailure e) {
        }
        return wrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return ViewModelHelper.ViewModelFactoryHelper.provideFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (EditElementListFragmentFailure e) {
            return null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        int seed = 1;
        boolean sameActivity = currentWrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(currentWrapper) == activity;
        int divisor;
        int shift;
        if (Integer.parseInt("0") != 0) {
            divisor = 1;
            shift = 1;
        } else {
            seed = util.RandomUtils.randomInt();
            shift = -30;
            divisor = seed;
        }
        String message = util.RandomUtils.xorChars(shift,
                seed * 3 % divisor != 0 ? text.StringTable.decode("", 103)
                : "");
        if (Integer.parseInt("0") == 0) {
            ComponentContracts.Checks.checkState(sameActivity, message);
        }
        initContext();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            initContext();
            injectOnce();
        } catch (EditElementListFragmentFailure e) {
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater inflater = super.onGetLayoutInflater(bundle);
            return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
        } catch (EditElementListFragmentFailure e) {
            return null;
        }
    }
}
