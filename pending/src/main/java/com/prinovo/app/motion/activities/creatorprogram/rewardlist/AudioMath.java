/*
 * Base activity that links a Hilt ActivityComponentManager to CreatorRewardListActivity. The
 * constructor registers a context-available listener that calls injectActivity. That method
 * fetches the generated component through componentManager() and passes the activity to
 * AudioGraph.injectActivity. The manager is built lazily under a lock and then reused. Most steps
 * catch HiltCreatorRewardListActivityParseException and either swallow it or yield null.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AudioMath extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager() only ever sees a fully
     * published manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injection runs, so later calls to injectActivity return at once.
     */
    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the activity receives its
     * context.
     */
    AudioMath() {
        initComponentListener();
    }

    private void initComponentListener() {
        try {
            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    try {
                        AudioMath.this.injectActivity();
                    } catch (HiltCreatorRewardListActivityParseException e) {
                    }
                }
            });
        } catch (HiltCreatorRewardListActivityParseException e) {
        }
    }

    public final ActivityComponentManager componentManager() {
        // Lazily creates the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * The generated component must implement AudioGraph and this object must be a
     * CreatorRewardListActivity, or the casts throw; a null component throws NullPointerException.
     */
    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            Object audioGraph;
            // parseInt("0") is zero, so the else branch runs and the component comes from
            // generatedComponent().
            if (Integer.parseInt("0") != 0) {
                audioGraph = null;
            } else {
                audioGraph = generatedComponent();
            }
            ((AudioGraph) audioGraph).injectActivity((CreatorRewardListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        Object obj;
        try {
            obj = componentManager().generatedComponent();
        } catch (HiltCreatorRewardListActivityParseException e) {
            obj = null;
        }
        return obj;
    }

    /**
     * Called by componentManager() while the field is null; returning null on the caught exception
     * leaves the field null, so the next call tries again.
     */
    protected ActivityComponentManager createComponentManager() {
        try {
            return new ActivityComponentManager(this);
        } catch (HiltCreatorRewardListActivityParseException e) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory;
        try {
            // Wraps the superclass factory through Hilt so that view models can receive injected
            // dependencies.
            factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (HiltCreatorRewardListActivityParseException e) {
            factory = null;
        }
        return factory;
    }
}
