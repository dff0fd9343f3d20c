/*
 * Lazily resolves parts of a ViewModelStoreOwner for view-model creation. The holder is a Lazy
 * that yields the owner, and the mode chooses what invoke() returns. Modes 0, 2, 4, 6, 8, 10, 12
 * and 14 return the owner's ViewModelStore. Modes 1, 3, 5, 7, 9, 11 and 13, and any other value,
 * return its default creation extras. Because getValue() is called inside invoke(), the owner is
 * resolved on first use rather than when the lambda is built.
 */
package app.adapters;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
   /**
    * Stored as Object but always assigned from the Lazy constructor argument, so the casts to Lazy
    * in invoke() hold.
    */
   public final Object viewModelHolder;
   /**
    * Fixed at construction. An even mode from 0 to 14 selects the store, and any other value
    * selects the creation extras.
    */
   public final int mode;

   public ViewModelStoreLambda(Lazy viewModelHolder, int mode) {
      super(0);
      this.mode = mode;
      this.viewModelHolder = viewModelHolder;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
      case 0:
         // The owner behind the Lazy must be a ViewModelStoreOwner, or the cast throws.
         return ((ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue()).getViewModelStore();
      case 1: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue();
         HasDefaultViewModelProviderFactory factoryOwner;
         // An owner without a default factory yields null here, which selects the empty extras
         // below.
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
         } else {
            factoryOwner = null;
         }

         // CreationExtras.Empty is returned when the owner supplies no defaults, so callers never
         // receive null.
         return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 2:
         return ((ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue()).getViewModelStore();
      case 3: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue();
         HasDefaultViewModelProviderFactory factoryOwner;
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
         } else {
            factoryOwner = null;
         }

         return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 4:
         return ((ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue()).getViewModelStore();
      case 5: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue();
         HasDefaultViewModelProviderFactory factoryOwner;
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
         } else {
            factoryOwner = null;
         }

         return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 6:
         return ((ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue()).getViewModelStore();
      case 7: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue();
         HasDefaultViewModelProviderFactory factoryOwner;
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
         } else {
            factoryOwner = null;
         }

         return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 8:
         return ((ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue()).getViewModelStore();
      case 9: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue();
         HasDefaultViewModelProviderFactory factoryOwner;
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
         } else {
            factoryOwner = null;
         }

         return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 10:
         return ((ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue()).getViewModelStore();
      case 11: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue();
         HasDefaultViewModelProviderFactory factoryOwner;
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
         } else {
            factoryOwner = null;
         }

         return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 12:
         return ((ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue()).getViewModelStore();
      case 13: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue();
         HasDefaultViewModelProviderFactory factoryOwner;
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
         } else {
            factoryOwner = null;
         }

         return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 14:
         return ((ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue()).getViewModelStore();
      // Also covers values above 15 and negative modes, so every unlisted mode returns creation
      // extras.
      default: {
         ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.viewModelHolder).getValue();
         HasDefaultViewModelProviderFactory factoryOwner;
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
         } else {
            factoryOwner = null;
         }

         // Same fallback as the numbered cases: the owner's default extras, or the empty instance.
         return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      }
   }
}
