/*
 * Hooks dependency injection into the survey activity. The constructor registers a
 * context-available listener. When the context arrives, the listener injects the activity once: it
 * asks a lazily built ActivityComponentManager for the generated component, casts it to
 * SurveyActivityInjector and passes itself as a SurveyActivity. The manager is created at most
 * once and shared through componentManager(). The activity also hands out Hilt's default ViewModel
 * factory, which wraps the one it inherits.
 */
package com.prinovo.app.motion.activities.survey;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;


public abstract class GeneratedSurveyActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder{
    /**
     * Volatile, so a thread that sees it non-null in the unlocked first check also sees a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Plain flag read and written only in injectIfNecessary; once true, later context callbacks
     * skip injection.
     */
    private boolean injected = false;

    GeneratedSurveyActivityBase(){
        super();

        // Runs in the constructor, so injection is started by the context-available callback and
        // needs no explicit call from a subclass.
        addContextListener();
    }

    private void addContextListener(){
        try {
            addOnContextAvailableListener(
                    new OnContextAvailableListener() {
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
    public final ActivityComponentManager componentManager(){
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
            // parseInt of "0" gives 0, so the else branch runs. The flag is set before the
            // component is fetched. The cast then requires the component to implement
            // SurveyActivityInjector and this object to be a SurveyActivity.
            if (Integer.parseInt("0") != 0) {
                component = null;
            } else {
                injected = true;
                component = generatedComponent();
            }
            ((SurveyActivityInjector) component).injectActivity((SurveyActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent(){
        try {
            return componentManager().generatedComponent();
        } catch (Hilt_SurveyActivity$ParseException e) {
            return null;
        }
    }

    /**
     * Overridable hook. componentManager() calls it at most once, inside the locked second check,
     * and stores the result.
     */
    protected ActivityComponentManager createComponentManager() {
        try {
            return new ActivityComponentManager(this);
        } catch (Hilt_SurveyActivity$ParseException e) {
            return null;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        try {
            // Passes the inherited factory to Hilt's activity factory, which wraps it and returns
            // the combined factory.
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        } catch (Hilt_SurveyActivity$ParseException e) {
            return null;
        }
    }
}
