package com.prinovo.app.motion.activities;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for ElementDownloadActivity. It creates the activity component lazily and injects the
 * activity once a context is available.
 */
public abstract class HiltElementDownloadActivityBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Set before the component is fetched, so later inject calls do nothing.
    */
   private boolean injected = false;

   /**
    * Registering in the constructor puts the listener in place before the context becomes
    * available.
    */
   HiltElementDownloadActivityBase() {
      registerContextListener();
   }

   private void registerContextListener() {
      try {
         this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
               try {
                  HiltElementDownloadActivityBase.this.inject();
               } catch (Hilt_ElementDownloadActivity$Exception e) {
               }

            }
         });
      } catch (Hilt_ElementDownloadActivity$Exception e) {
      }
   }

   /**
    * Because the field is volatile, callers skip the lock once the manager has been published.
    */
   public final ActivityComponentManager componentManager() {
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
    * Casts the component to ElementDownloadActivityInjector2 and passes it this activity, cast
    * through UnsafeCasts.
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

         ((ElementDownloadActivityInjector2) component).injectElementDownload((ElementDownloadActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   /**
    * Returns null if Hilt_ElementDownloadActivity$Exception is thrown.
    */
   @Override
   public final Object generatedComponent() {
      Object component;
      try {
         component = this.componentManager().generatedComponent();
      } catch (Hilt_ElementDownloadActivity$Exception e) {
         component = null;
      }

      return component;
   }

   /**
    * getComponentManager calls this at most once, under componentLock. It is protected so a
    * subclass can supply another manager.
    */
   protected ActivityComponentManager createComponentManager() {
      ActivityComponentManager manager;
      try {
         manager = new ActivityComponentManager(this);
      } catch (Hilt_ElementDownloadActivity$Exception e) {
         manager = null;
      }

      return manager;
   }

   /**
    * Wraps the superclass default factory with DefaultViewModelFactories.getActivityFactory.
    */
   @Override
   public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      androidx.lifecycle.ViewModelProvider.Factory factory;
      try {
         factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      } catch (Hilt_ElementDownloadActivity$Exception e) {
         factory = null;
      }

      return factory;
   }
}
