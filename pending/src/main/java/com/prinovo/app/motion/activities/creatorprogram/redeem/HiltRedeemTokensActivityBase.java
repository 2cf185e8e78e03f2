package com.prinovo.app.motion.activities.creatorprogram.redeem;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Activity base for RedeemTokensActivity whose fields are injected once, on first context
 * availability.
 */
public abstract class HiltRedeemTokensActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked read in getComponentManager never sees a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;

    // Required to safely lock the creation of the component manager.
    private final Object componentLock = new Object();

    // Flag that ensures we only do field injection once.
    private boolean injected = false;

    HiltRedeemTokensActivityBase() {
        // Runs in the constructor, before any context exists, so the listener is in place before
        // onCreate.
        initComponentListener();
    }

    private void initComponentListener() {
        try {
            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    try {
                        HiltRedeemTokensActivityBase.this.injectActivity();
                    } catch (HiltRedeemTokensActivityException e) {
                    }
                }
            });
        } catch (HiltRedeemTokensActivityException e) {
        }
    }

    /**
     * Returns the component manager for this activity, creating it if necessary via {@link
     * #createComponentManager()}.
     */
    public final ActivityComponentManager componentManager() {
        // The unlocked first check keeps the common path cheap once the manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second check inside the lock ensures only one manager is stored.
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
                 // The flag is set before fetching the component, so a failure below is not
                 // retried.
                 injected = true;
                 // A null from generatedComponent makes the inject call below throw NullPointerException.
                 component = generatedComponent();
            }
             ((RedeemTokensActivityInjector) component)
                    .inject((RedeemTokensActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        try {
            // Null is returned only if HiltRedeemTokensActivityException is thrown.
            return componentManager().generatedComponent();
        } catch (HiltRedeemTokensActivityException e) {
            return null;
        }
    }

    /** Creates the component manager, called once by {@link #componentManager()}. */
    protected ActivityComponentManager createComponentManager() {
        try {
            // Each call builds a new manager tied to this activity, so go through
            // getComponentManager to keep one.
            return new ActivityComponentManager(this);
        } catch (HiltRedeemTokensActivityException e) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        try {
            // Passes this activity and the superclass default factory to DefaultViewModelFactories.getActivityFactory.
            return DefaultViewModelFactories.getActivityFactory(
                    this,
                    super.getDefaultViewModelProviderFactory());
        } catch (HiltRedeemTokensActivityException e) {
            return null;
        }
    }
}
