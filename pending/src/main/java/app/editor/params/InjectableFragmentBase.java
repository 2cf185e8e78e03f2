package app.editor.params;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import util.StringDecoder;
import com.prinovo.app.motion.activities.edit.fragments.Hilt_ProjectSettingsFragment$Exception;

public abstract class InjectableFragmentBase extends Fragment implements injection.ComponentGenerator {
    private boolean contextReady;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    InjectableFragmentBase() {
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = Integer.parseInt("0") != 0 ? null : dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = fragmentcontext.ContextChecker.isReady(super.getContext());
        }
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        try {
            return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        } catch (Hilt_ProjectSettingsFragment$Exception unused) {
            return null;
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return getComponentManager().generatedComponent();
        } catch (Hilt_ProjectSettingsFragment$Exception unused) {
            return null;
        }
    }

    protected void injectOnce() {
        if (!this.injected) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                this.injected = true;
                component = generatedComponent();
            }
            ((ProjectSettingsInjector) component).injectProjectSettings((ProjectSettings) injection.ActivityContextSource.fromFragment(this));
        }
    }

    @Override
    public Context getContext() {
        try {
            if (super.getContext() != null || this.contextReady) {
                ensureContextWrapper();
                return this.contextWrapper;
            }
            return null;
        } catch (Hilt_ProjectSettingsFragment$Exception unused) {
            return null;
        }
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return viewmodels.ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_ProjectSettingsFragment$Exception unused) {
            return null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The fragment must not be re-attached to a different activity
        boolean z = wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity;
        int seed = StringDecoder.Table.seed();
        String message;
        if (seed * 5 % seed == 0) {
            message = "";
        } else {
            message = StringDecoder.Table.decode("", 21);
        }
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 6;
        } else {
            message = StringDecoder.Table.decode(message, 61);
            step = 14;
        }
        if (step != 0) {
            injection.ComponentLogger.log(z, message);
        }
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            ensureContextWrapper();
            injectOnce();
        } catch (Hilt_ProjectSettingsFragment$Exception unused) {
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        } catch (Hilt_ProjectSettingsFragment$Exception unused) {
            return null;
        }
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
