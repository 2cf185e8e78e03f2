package com.prinovo.app.motion.activities.effectbrowser;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import util.StringDecoder;
import textcodec.StringScrambler;

public abstract class BaseEffectSearchFragment extends Fragment implements GeneratedComponentManagerHolder {
    private boolean componentAttached;
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    BaseEffectSearchFragment() {
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        try {
            return new FragmentComponentManager(this);
        } catch (Hilt_SubEffectListFragment$ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_SubEffectListFragment$ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    private void setupComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = Integer.parseInt("0") != 0 ? null
                    : FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        ContextWrapper contextWrapper = null;
        try {
            if (super.getContext() == null && !this.componentAttached) {
                return null;
            }
            setupComponentContext();
            contextWrapper = this.componentContext;
        } catch (Hilt_SubEffectListFragment$ArrayOutOfBoundsException unused) {
        }
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            setupComponentContext();
            injectIfNecessary();
        } catch (Hilt_SubEffectListFragment$ArrayOutOfBoundsException unused) {
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        int seed = StringDecoder.seed();
        String message;
        if (seed * 2 % seed != 0) {
            message = StringScrambler.scramble(72, "\u0002,j9)>8*p53='u#9x538(}1\u009c\u00f9a(&d63.;i,*+\":\u008c\u00f9}");
        } else {
            message = "><\u0012 !740y9:01;;`,7/0,6+-i>\"!(=o'8&;t1?1><(>2)~\u001coovf|q''@`f\u007f,K|nw|w}`f6dpvowx=ppt!`f$wcsi`dnh#";
        }
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 5;
        } else {
            message = StringDecoder.decode(message, 81);
            step = 2;
        }
        if (step != 0) {
            Preconditions.checkState(z, message);
        }
        setupComponentContext();
        injectIfNecessary();
    }

    protected void injectIfNecessary() {
        try {
            if (!this.injected) {
                Object component;
                if (Integer.parseInt("0") != 0) {
                    component = null;
                } else {
                    this.injected = true;
                    component = generatedComponent();
                }
                ((EffectSelectionCallback) component).onEffectSelected((EffectListFragment) UnsafeCasts.unsafeCast(this));
            }
        } catch (Hilt_SubEffectListFragment$ArrayOutOfBoundsException unused) {
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        } catch (Hilt_SubEffectListFragment$ArrayOutOfBoundsException unused) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_SubEffectListFragment$ArrayOutOfBoundsException unused) {
            return null;
        }
    }
}
