/*
 * Supplies the ViewModelProvider.Factory for a view model whose owner is resolved lazily. On
 * invoke it forces the owner Lazy and asks that owner for its default factory. When the owner does
 * not offer one, it falls back to the fragment's default factory.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory producer of a fragment's view-model delegate whose owner is resolved lazily: the
 * owner's default factory when it has one, else the fragment's own. The kind only tells which
 * fragment built it (0 JadwalSholat, 1 Radio, 2 WebViewHome, 3 SignIn, 4 SignInPass, 5 SignUp,
 * 6 SignUpPass, 7 SignUpVerifyMethod); every kind does the same.
 */
public final class ViewModelFactoryLambda extends Lambda implements Function0 {
   public final int mode;
   public final Fragment fragment;
   public final Lazy owner;

   public ViewModelFactoryLambda(int mode, Fragment fragment, Lazy owner) {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
      this.mode = mode;
      this.fragment = fragment;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // The Lazy is forced here rather than in the constructor, so the owner is resolved only when
      // the factory is asked for.
      ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
      HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
            ? (HasDefaultViewModelProviderFactory) storeOwner : null;
      // For example, a parent fragment as owner supplies its own factory, while an owner without
      // HasDefaultViewModelProviderFactory makes this fragment's factory be used.
      return factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : this.fragment.getDefaultViewModelProviderFactory();
   }
}
