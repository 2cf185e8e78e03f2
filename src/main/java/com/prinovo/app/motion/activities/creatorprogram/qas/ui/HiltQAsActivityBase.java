/*
 * Runs field injection for a QAsActivity. The constructor registers a context-available listener,
 * and that listener calls injectActivity. injectActivity runs its body only once: it takes the
 * component from a lazily built ActivityComponentManager, casts it to QAsActivityInjector and
 * passes it this activity cast to QAsActivity. The manager is created at most once under
 * componentLock and then reused by generatedComponent. The default ViewModel factory is wrapped
 * with Hilt's activity factory around the superclass default, so ViewModels can be built from the
 * same component.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltQAsActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Written only inside the componentLock block; volatile so a thread that reads it outside the
     * lock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set on the first injectActivity call, so any later call does nothing.
     */
    private boolean injected = false;

    /**
     * Registering the listener in the constructor makes injection run once the activity's context
     * becomes available, during onCreate.
     */
    HiltQAsActivityBase() {
        initComponentListener();
    }

    private void initComponentListener() {
        try {
            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    try {
                        HiltQAsActivityBase.this.injectActivity();
                    } catch (HiltQAsActivityException e) {
                    }
                }
            });
        } catch (HiltQAsActivityException e) {
        }
    }

    /**
     * Returns the component manager for this activity, creating it if necessary via {@link
     * #createComponentManager()}.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Injects this activity's fields, only the first time it is called. */
    protected void injectActivity() {
        if (!injected) {
            Object component = null;
            // "0" always parses to 0, so the else branch is the one that runs
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                 // The flag is set before the component is fetched, so a second call is skipped
                 // whatever happens after this line.
                 injected = true;
                 component = generatedComponent();
            }
             ((QAsActivityInjector) component).inject((QAsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            // The first call here creates the manager through componentManager, and later calls
            // reuse it.
            return componentManager().generatedComponent();
        } catch (HiltQAsActivityException e) {
            return null;
        }
    }

    /** Creates the component manager, called once by {@link #componentManager()}. */
    protected ActivityComponentManager createComponentManager() {
        try {
            return new ActivityComponentManager(this);
        } catch (HiltQAsActivityException e) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // Hands this activity and the superclass default factory to DefaultViewModelFactories.getActivityFactory, and a
            // HiltQAsActivityException yields null.
            return DefaultViewModelFactories.getActivityFactory(
                    this,
                    super.getDefaultViewModelProviderFactory());
        } catch (HiltQAsActivityException e) {
            return null;
        }
    }
}
