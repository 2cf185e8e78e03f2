/*
 * Abstract fragment base that connects Hilt to a subclass. It creates a FragmentComponentManager
 * lazily, wraps the host context with createContextWrapper, and injects when the fragment
 * attaches. Both onAttach overloads call ensureContext and then injectIfNecessary, so the wrapper
 * exists before injection, and the injected flag stops a second attach from injecting again.
 * getContext and onGetLayoutInflater hand out the wrapped context, not the raw one. Several
 * methods return null, or do nothing, when Hilt_DrawingFragment$ArrayOutOfBoundsException is
 * caught.
 */
package app.editor.params;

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

import codec.StringCodec;
import codec.TextCodec;
import com.prinovo.app.motion.activities.edit.fragments.Hilt_DrawingFragment$ArrayOutOfBoundsException;

public abstract class HiltFragmentBase2 extends Fragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When true,
     * getContext skips its early null return after super.getContext() goes null.
     */
    private boolean contextAttached;
    private final Object lock = new Object();
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    HiltFragmentBase2() {}

    /**
     * Builds the wrapper and the flag only while contextWrapper is null, then keeps both.
     */
    private void ensureContext() {
        if(contextWrapper == null) {
            contextWrapper = Integer.parseInt("0") != 0 ? null
                    : FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        try {
            return new FragmentComponentManager(this);
        } catch (Hilt_DrawingFragment$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_DrawingFragment$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * The unlocked check skips the lock once the manager exists. The second check under the lock
     * stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNecessary() {
        if (!injected) {
            Object component;
            // Integer.parseInt("0") is 0, so the else branch runs. The flag is set, then the
            // component is cast to FragmentInjector and given this fragment as a DrawingFragment.
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                injected = true;
                component = generatedComponent();
            }
            ((FragmentInjector) component).onOptionSelected((DrawingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @java.lang.Override
    public Context getContext() {
        ContextWrapper wrapper = null;
        try {
            // Returns null only when there is no host context and the fix flag is false; otherwise
            // the wrapper is built if needed.
            if (super.getContext() == null && !contextAttached) {
                return null;
            }
            ensureContext();
            wrapper = contextWrapper;
        } catch (Hilt_DrawingFragment$ArrayOutOfBoundsException e) {}
        return wrapper;
    }

    @java.lang.Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_DrawingFragment$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    @java.lang.Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        int key = 1;
        // True on a first attach, when no wrapper exists yet. Also true when the existing wrapper
        // resolves to the activity being attached now.
        boolean isParent =
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity;
        int divisor;
        int seed;
        if (Integer.parseInt("0") != 0) {
            divisor = 1;
            seed = 1;
        } else {
            key = StringCodec.Decoder.key();
            seed = 39;
            divisor = key;
        }
        String message = StringCodec.Decoder.decode(seed,
                key * 2 % divisor != 0 ? TextCodec.Scrambler.encode("", 63)
                : "");
        if (Integer.parseInt("0") == 0) {
            // checkState fails with message when isParent is false, so attaching to a different
            // activity halts before injection.
            Preconditions.checkState(isParent, message);
        }

        ensureContext();
        injectIfNecessary();
    }

    @java.lang.Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            ensureContext();
            injectIfNecessary();
        } catch (Hilt_DrawingFragment$ArrayOutOfBoundsException e) {}
    }

    @java.lang.Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        try {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            // Clones the inflater over a wrapped context so views inflated here get that context.
            return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        } catch (Hilt_DrawingFragment$ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
