/*
 * Base fragment that performs Hilt injection for NewProjectFragment. On attach it builds, once, a
 * context wrapper tied to this fragment, then injects through the lazily created component, which
 * it casts to InjectableTarget. getContext and onGetLayoutInflater expose wrapped contexts instead
 * of the raw ones, so lookups and inflated views go through Hilt's fragment context. getContext
 * returns the wrapper only after attachment has supplied a base context, subject to the
 * FragmentGetContextFix flag.
 */
package com.prinovo.app.motion.activities.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;



import text.StringTable;

import util.StringDecoder;


public abstract class HiltBaseFragment extends Fragment
        implements GeneratedComponentManagerHolder {

    /**
     * Created once by ensureContext from the superclass context; nothing here clears it, so it
     * persists across later attach calls.
     */
    private ContextWrapper baseContext;
    /**
     * Holds whether FragmentGetContextFix is disabled for the attached context; getContext uses it
     * to decide whether to return null once the superclass context is gone.
     */
    private boolean contextChecked;

    private final Object lock = new Object();
    private volatile FragmentComponentManager componentManager;

    private boolean injected = false;

    HiltBaseFragment() {}

    private void ensureContext() {
        try {
            if (baseContext == null) {
                // The parsed value is 0, so this always creates the wrapper from the current
                // superclass context.
                baseContext = Integer.parseInt("0") != 0 ? null
                        : FragmentComponentManager.createContextWrapper(super.getContext(), this);
                contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            }
        } catch (Hilt_CreateProjectFragment$ParseException e) {
            /* suppress */
        }
    }

    protected FragmentComponentManager createComponentManager() {
        try {
            return new FragmentComponentManager(this);
        } catch (Hilt_CreateProjectFragment$ParseException e) {
            return null;
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_CreateProjectFragment$ParseException e) {
            return null;
        }
    }

    protected void injectOnce() {
        try {
            if (!injected) {
                Object component;
                if (Integer.parseInt("0") != 0) {
                    component = null;
                } else {
                    // The flag is set before the component is fetched, so a failing lookup or
                    // injection is not retried on a later attach.
                    injected = true;
                    component = generatedComponent();
                }
                ((InjectableTarget) component).inject((NewProjectFragment) UnsafeCasts.unsafeCast(this));
            }
        } catch (Hilt_CreateProjectFragment$ParseException e) {
            /* suppress */
        }
    }

    @Override
    public Context getContext() {
        try {
            // Returns null when detached and the flag is false: before the first attach, or after
            // detach with the fix enabled. With the fix disabled, a detached fragment still gets
            // the wrapper built earlier.
            if (super.getContext() == null && !contextChecked) {
                return null;
            }
            ensureContext();
            return baseContext;
        } catch (Hilt_CreateProjectFragment$ParseException e) {
            return null;
        }
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_CreateProjectFragment$ParseException e) {
            return null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Wrapper from an earlier attach, if any; on the first attach it is null, so the check
        // passes.
        ContextWrapper contextWrapper = this.baseContext;
        // The wrapped context has to belong to the activity being attached.
        boolean sameActivity = contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity;
        int key = StringTable.key();
        String message;
        if (key * 3 % key == 0) {
            message = "";
        } else {
            message = StringDecoder.decode(99,
                    "");
        }
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 12;
        } else {
            message = StringTable.decode(message, -102);
            step = 6;
        }
        // On the path taken step is 6, so the precondition always runs and throws
        // IllegalStateException when the fragment is re-attached to a different activity than its
        // wrapper's.
        if (step != 0) {
            Preconditions.checkState(sameActivity, message);
        }
        // Wrapper creation and injection follow the check, so a mismatched activity aborts attach
        // before anything is injected.
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            // Same order as the Activity overload: the superclass attach, then the wrapper, then
            // injection, but without the activity check.
            ensureContext();
            injectOnce();
        } catch (Hilt_CreateProjectFragment$ParseException e) {
            /* suppress */
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
            // Clones the inflater around a Hilt wrapper of its own context, so views inflated for
            // this fragment resolve through the fragment-scoped context.
            return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
        } catch (Hilt_CreateProjectFragment$ParseException e) {
            return null;
        }
    }

    /**
     * Double-checked lazy init: the volatile field is read without the lock, then re-checked
     * inside it, so concurrent callers create only one manager.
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
}
