package app.editor.params;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cipher.StringCipher;
import codec.StringCodec;
import com.prinovo.app.motion.activities.edit.fragments.Hilt_ElementEditFragment$NullPointerException;
import hiltcore.ActivityContextSource;
import hiltcore.ComponentGenerator;
import hiltcore.ComponentLogger;
import hiltviewmodel.ViewModelFactoryHelper;

public abstract class InjectedFragmentBase extends Fragment implements ComponentGenerator {
    private boolean contextInjected;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    private boolean injectedFlag = false;

    InjectedFragmentBase() {
    }

    private void injectIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = Integer.parseInt("0") != 0 ? null
                    : dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = hiltcompat.ContextChecker.isGetContextFixDisabled(super.getContext());
        }
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        try {
            return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        } catch (Hilt_ElementEditFragment$NullPointerException e) {
            return null;
        }
    }

    @Override // hiltcore.ComponentGenerator
    public final Object generatedComponent() {
        try {
            return getComponentManager().generatedComponent();
        } catch (Hilt_ElementEditFragment$NullPointerException e) {
            return null;
        }
    }

    protected void inject() {
        if (!this.injectedFlag) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                this.injectedFlag = true;
                component = generatedComponent();
            }
            ((ComponentInjectable) component).inject((EditPanelController) ActivityContextSource.cast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_ElementEditFragment$NullPointerException e) {
            return null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        int zero = 0 << 0;
        int key = 1;
        boolean sameActivity = contextWrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
        // Decodes the message for the state check.
        int divisor;
        int shift;
        if (Integer.parseInt("0") != 0) {
            divisor = 1;
            shift = 1;
        } else {
            key = StringCipher.key();
            shift = -56;
            divisor = key;
        }
        String message = StringCipher.decode(shift,
                key * 4 % divisor != 0 ? StringCodec.decode("", 25)
                : "");
        if (Integer.parseInt("0") == 0) {
            ComponentLogger.checkState(sameActivity, message);
        }
        injectIfNeeded();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            injectIfNeeded();
            inject();
        } catch (Hilt_ElementEditFragment$NullPointerException e) {
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        } catch (Hilt_ElementEditFragment$NullPointerException e) {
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
}
