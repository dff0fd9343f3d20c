/*
 * Connects the password fragment to a Hilt fragment component. The first attach builds a context
 * wrapper from the host context, and later attaches must come from the same activity. The injected
 * flag limits the component lookup to one attach, and the cast to PinFragmentInjector throws if
 * the component has another type. The component manager is created lazily under a lock. The
 * context, the inflater and the view model factory are all routed through Hilt, so anything this
 * fragment creates sees the component.
 */
package app.sign.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.account2.AuthFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import id.lanmerio.whitelabel.view.sign.SignInPassFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltSignInPassFragment extends AuthFragment
  implements GeneratedComponentManager {
  /**
   * Set once by initializeComponentContext and returned by getContext from then on; null until the
   * fragment first attaches.
   */
  public ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is built; when true, getContext still returns
   * the wrapper once the base context is gone.
   */
  public boolean hasBaseContext = false;

  /**
   * Volatile so a thread that skips the lock still sees a completely constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Checked by both onAttach overloads, so the injector lookup happens only on the first attach
   * that reaches it.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    // super runs first, so the host context exists before initializeComponentContext reads it.
    super.onAttach(context);
    initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      PinFragmentInjector signInPassFragmentInjector = (PinFragmentInjector)generatedComponent();
      // only the type of this fragment and the presence of the component are checked
      ((SignInPassFragment)this).getClass();
      signInPassFragmentInjector.getClass();
    } 
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the Hilt wrapper, so views inflated for this fragment resolve it as their
    // context.
    return layoutInflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void initializeComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the check inside the lock keeps two racing threads from creating two
    // managers.
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = new FragmentComponentManager(this); 
      }  
    return this.componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !this.hasBaseContext) {
      return null;
    }
    initializeComponentContext();
    return this.componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContextWrapper = this.componentContext;
    // On the first attach the wrapper is still null, so the check passes; on a reattach,
    // checkState throws IllegalStateException when a different activity is passed.
    boolean sameActivity = (componentContextWrapper == null || FragmentComponentManager.findActivity((Context)componentContextWrapper) == activity) ? true : false;
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      PinFragmentInjector signInPassFragmentInjector = (PinFragmentInjector)generatedComponent();
      ((SignInPassFragment)this).getClass();
      signInPassFragmentInjector.getClass();
    } 
  }
}
