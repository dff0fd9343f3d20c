/*
 * Application entry point that keeps a static reference to itself and builds the app's dependency
 * component lazily, injecting once before the platform's onCreate work.
 */
package id.lanmerio.whitelabel;

import app.util.ComponentHolder;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.application.AppInjector;

import app.account.DataComponent;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class MyApplication extends Application implements GeneratedComponentManager {
   /**
    * The supplier runs on the first generatedComponent() call, building the component around this
    * application as its context.
    */
   public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(() -> new DataComponent(new ApplicationContextModule(this)));

   public boolean initialized = false;

   /** The running application, for code that has no context of its own (ads/NetworkHali.kt's serverUrl). */
   public static MyApplication instance;

   public final void injectOnce() {
      if (!this.initialized) {
         this.initialized = true;
         ((AppInjector)this.componentHolder.generatedComponent()).getClass();
      }

      super.onCreate();
   }

   @Override
   public final Object generatedComponent() {
      return this.componentHolder.generatedComponent();
   }

   @Override
   public final void onCreate() {
      // Assigned before injectOnce, so instance is set before any component is built.
      instance = this;
      injectOnce();
   }
}
