/*
 * Hilt base for EffectBrowserPageFragment. It lazily creates one FragmentComponentManager, wraps
 * the host context so getContext and layout inflation go through the fragment component, and
 * injects members once on attach. Both onAttach overloads build the wrapper and then call
 * injectIfNecessary, which casts the generated component to LibraryElement and passes this
 * fragment to it. onAttach(Activity) first requires that any existing wrapper belongs to the
 * attaching activity. Many methods catch Hilt_EffectCategoryFragment$ParseException and return
 * null or carry on.
 */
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

public abstract class BaseEffectBrowserPageFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; if true, getContext still
     * returns the wrapper after the platform context becomes null.
     */
    private boolean componentAttached;
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    /**
     * Limits injection to one run, although both onAttach overloads and any reattach call
     * injectIfNecessary.
     */
    private boolean injected = false;

    BaseEffectBrowserPageFragment() {
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second null check inside the lock stops two racing threads
        // from each creating a manager, and the volatile field publishes it fully built.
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
        // On a Hilt_EffectCategoryFragment$ParseException this returns null; componentManager
        // stores that null and will try again on its next call.
        try {
            return new FragmentComponentManager(this);
        } catch (Hilt_EffectCategoryFragment$ParseException unused) {
            return null;
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_EffectCategoryFragment$ParseException unused) {
            return null;
        }
    }

    private void setupComponentContext() {
        try {
            // Only the first call builds the wrapper, so a later attach to a different host keeps
            // the old one, which is the case onAttach(Activity) checks for.
            if (this.componentContext == null) {
                // Integer.parseInt("0") is 0, so the wrapper is always built from
                // super.getContext().
                this.componentContext = Integer.parseInt("0") != 0 ? null
                        : FragmentComponentManager.createContextWrapper(super.getContext(), this);
                this.componentAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            }
        } catch (Hilt_EffectCategoryFragment$ParseException unused) {
        }
    }

    @Override
    public Context getContext() {
        ContextWrapper contextWrapper = null;
        try {
            // With no platform context this returns null unless componentAttached is true;
            // otherwise it builds the wrapper if needed and returns it.
            if (super.getContext() == null && !this.componentAttached) {
                return null;
            }
            setupComponentContext();
            contextWrapper = this.componentContext;
        } catch (Hilt_EffectCategoryFragment$ParseException unused) {
        }
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            setupComponentContext();
            injectIfNecessary();
        } catch (Hilt_EffectCategoryFragment$ParseException unused) {
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // z stays true when no wrapper exists yet or the wrapper resolves to this same activity;
        // attaching to activity A, detaching, then attaching to B gives false.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        int seed = StringDecoder.seed();
        String message;
        if (seed * 2 % seed == 0) {
            message = "ljDrsijb+olbcuu2~ayb~hu\u007f;htszs!ujpm&caoln~h`{0R}}`pnc99Rrpi>Y2 %.!+24h:\"$9!*o>>&s60v%=-;228:q";
        } else {
            message = StringScrambler.scramble(110, "\u007f}cege");
        }
        int step;
        // parseInt("0") is 0, so the message goes through StringDecoder.decode and step becomes 6,
        // which is non-zero and lets the check run.
        if (Integer.parseInt("0") != 0) {
            step = 12;
        } else {
            message = StringDecoder.decode(message, 3);
            step = 6;
        }
        if (step != 0) {
            // Throws IllegalStateException when z is false, before the wrapper is set up or
            // injection happens.
            Preconditions.checkState(z, message);
        }
        setupComponentContext();
        injectIfNecessary();
    }

    protected void injectIfNecessary() {
        if (!this.injected) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                // The flag is set before the component is fetched, so if fetching or injecting
                // throws, a later attach does not retry it.
                this.injected = true;
                component = generatedComponent();
            }
            ((LibraryElement) component).inject((EffectBrowserPageFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            // Cloning the inflater in a Hilt wrapper makes views inflated for this fragment see
            // its component; a caught ParseException yields null.
            return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        } catch (Hilt_EffectCategoryFragment$ParseException unused) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_EffectCategoryFragment$ParseException unused) {
            return null;
        }
    }
}
