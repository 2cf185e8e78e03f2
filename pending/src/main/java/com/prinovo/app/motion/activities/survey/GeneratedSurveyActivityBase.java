package com.prinovo.app.motion.activities.survey;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ActivityContextSource;
import components.ComponentGenerator;
import listeners.ContextAvailableListener;
import viewmodels.ViewModelFactoryHelper;

/**
 * Activity base that builds its component lazily and injects fields once a context becomes
 * available.
 */
public abstract class GeneratedSurveyActivityBase extends AppCompatActivity implements ComponentGenerator{
    /**
     * Volatile so the unlocked first check sees a fully published manager.
     */
    private volatile dagger.hilt.android.internal.managers.NS componentManager;

    private final Object componentLock = new Object();

    /**
     * Ensures repeated context callbacks inject this instance only once.
     */
    private boolean injected = false;

    GeneratedSurveyActivityBase(){
        super();

        // Registered in the constructor so the listener is in place before any context becomes
        // available.
        addContextListener();
    }

    private void addContextListener(){
        try {
            addOnContextAvailableListener(
                    new ContextAvailableListener() {
                        @Override
                        public void onContextAvailable(Context context) {
                            try {
                                injectIfNecessary();
                            } catch (Hilt_SurveyActivity$ParseException e) {
                            }
                        }
                    });
        } catch (Hilt_SurveyActivity$ParseException e) {
        }
    }

    // Lazily creates the component manager once, using double-checked locking
    public final dagger.hilt.android.internal.managers.NS generatedComponentManager(){
        if(componentManager == null){
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNecessary(){
        if (!injected) {
            Object component;
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                // Set before the component is fetched, so a later callback never injects again
                // even if this pass throws.
                injected = true;
                component = generatedComponent();
            }
            ((SurveyActivityInjector) component).injectActivity((SurveyActivity) ActivityContextSource.unwrap(this));
        }
    }

    @Override
    public final Object generatedComponent(){
        try {
            return generatedComponentManager().generatedComponent();
        } catch (Hilt_SurveyActivity$ParseException e) {
            return null;
        }
    }

    /**
     * Reached only inside the locked double check, so each activity gets a single manager.
     */
    protected dagger.hilt.android.internal.managers.NS createComponentManager() {
        try {
            return new dagger.hilt.android.internal.managers.NS(this);
        } catch (Hilt_SurveyActivity$ParseException e) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        try {
            // Hands the superclass default factory to the helper along with this activity.
            return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_SurveyActivity$ParseException e) {
            return null;
        }
    }
}
