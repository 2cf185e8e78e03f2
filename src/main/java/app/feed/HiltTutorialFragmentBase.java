/*
 * Hilt base for TutorialFragment. It lazily builds a FragmentComponentManager and wraps the host
 * context, so getContext and the layout inflater resolve through the fragment component. On attach
 * it injects once, by casting the generated component to TutorialCallback and calling
 * onTutorialAttached. Both onAttach overloads create the context wrapper before calling inject.
 * Several overrides catch Hilt_MainTabTutorialFragment$IOException and return null or do nothing.
 */
package app.feed;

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

import com.prinovo.app.motion.activities.main.maintabs.Hilt_MainTabTutorialFragment$IOException;





import util.StringDecoder;

import util.RandomUtils;

public abstract class HiltTutorialFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context; getContext
     * returns null only when there is no host context and this is false.
     */
    private boolean injected;

    /**
     * Volatile, so the double-checked creation in componentManager publishes a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injectionRequested = false;

    protected FragmentComponentManager createComponentManager() {
        try {
            return new FragmentComponentManager(this);
        } catch (Hilt_MainTabTutorialFragment$IOException e) {
            return null;
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_MainTabTutorialFragment$IOException e) {
            return null;
        }
    }

    /**
     * injectionRequested is set before the callback runs, so a second attach skips injection; a
     * null component left by a caught exception makes the call throw NullPointerException.
     */
    protected void inject() {
        if (!injectionRequested) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                injectionRequested = true;
                component = generatedComponent();
            }
            ((TutorialCallback) component)
                    .onTutorialAttached((TutorialFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Unlike the other overrides here, getContext does not catch, so an exception thrown while
     * creating the wrapper reaches the caller.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    HiltTutorialFragmentBase() {
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = Integer.parseInt("0") != 0 ? null : FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            ensureContextWrapper();
            inject();
        } catch (Hilt_MainTabTutorialFragment$IOException e) {
        }
    }

    /**
     * Checks that an existing wrapper belongs to the attaching activity, where a null wrapper
     * passes, and fails through Preconditions.checkState with a message produced by
     * StringDecoder.decode.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean z = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        int seed = StringDecoder.seed();
        String str;
        // A seed of 0 from StringDecoder.seed makes this modulo throw ArithmeticException before
        // the check runs.
        if (seed * 2 % seed != 0) {
            str = RandomUtils.xorChars(58, "");
        } else {
            str = "";
        }
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 11;
        } else {
            str = StringDecoder.decode(str, 6);
            step = 8;
        }

        if (step != 0) {
            Preconditions.checkState(z, str);
        }
        ensureContextWrapper();
        inject();
    }

    /**
     * Double-checked locking on lock: only one thread creates the manager, and a null result from
     * createComponentManager is retried on the next call.
     */
    public final FragmentComponentManager componentManager() {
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
        } catch (Hilt_MainTabTutorialFragment$IOException e) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_MainTabTutorialFragment$IOException e) {
            return null;
        }
    }
}
