package com.prinovo.app.motion.activities;

import android.content.Context;

/**
 * Hilt base for DevSettingsActivity. It creates the activity component lazily and injects the
 * activity once a context is available.
 */
public abstract class HiltDevSettingsActivityBase extends androidx.appcompat.app.AppCompatActivity implements components.ComponentGenerator {
   private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Set before the component is fetched, so later inject calls do nothing.
    */
   private boolean injected = false;

   /**
    * Registering in the constructor puts the listener in place before the context becomes
    * available.
    */
   HiltDevSettingsActivityBase() {
      registerContextListener();
   }

   private void registerContextListener() {
      try {
         this.addOnContextAvailableListener(new contextaware.ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
               try {
                  HiltDevSettingsActivityBase.this.inject();
               } catch (Hilt_DevSettingsActivity$NullPointerException e) {
               }

            }
         });
      } catch (Hilt_DevSettingsActivity$NullPointerException e) {
      }
   }

   /**
    * Because the field is volatile, callers skip the lock once the manager has been published.
    */
   public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
      // Double-checked locking so the manager is created only once
      if(this.componentManager == null) {
         synchronized(this.componentLock) {
            if(this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Casts the component to DevSettingsListener and calls onDevSettings with this activity, cast
    * through ActivityContextSource.
    */
   protected void inject() {
      if(!this.injected) {
         Object component;
         // Integer.parseInt("0") is always 0, so only the else branch runs
         if(Integer.parseInt("0") != 0) {
            component = null;
         } else {
            this.injected = true;
            component = this.generatedComponent();
         }

         ((DevSettingsListener) component).onDevSettings((DevSettingsActivity) components.ActivityContextSource.cast(this));
      }

   }

   /**
    * Returns null if Hilt_DevSettingsActivity$NullPointerException is thrown.
    */
   @Override
   public final Object generatedComponent() {
      Object component;
      try {
         component = this.getComponentManager().generatedComponent();
      } catch (Hilt_DevSettingsActivity$NullPointerException e) {
         component = null;
      }

      return component;
   }

   /**
    * getComponentManager calls this at most once, under componentLock. It is protected so a
    * subclass can supply another manager.
    */
   protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
      dagger.hilt.android.internal.managers.ActivityComponentManager manager;
      try {
         manager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
      } catch (Hilt_DevSettingsActivity$NullPointerException e) {
         manager = null;
      }

      return manager;
   }

   /**
    * Wraps the superclass default factory with ViewModelFactoryHelper.createFactory.
    */
   @Override
   public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      androidx.lifecycle.ViewModelProvider.Factory factory;
      try {
         factory = viewmodels.ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
      } catch (Hilt_DevSettingsActivity$NullPointerException e) {
         factory = null;
      }

      return factory;
   }
}
