/*
 * Zero-argument supplier whose mode decides what the target holds and what invoke() returns. Some
 * modes return the target fragment as it is. Others call a wrapped provider, often another
 * ProviderLambda, to obtain a ViewModelStoreOwner, so instances chain into a lazy lookup of the
 * owner. The default mode asks a wrapped Function0 for a File and returns its absolute form only
 * when the extension is preferences_pb.
 */
package app.adapters;

import androidx.lifecycle.ViewModelStoreOwner;

import app.sign.hilt.SignInStoreProvider;
import app.sign.hilt.SignUpPassViewModelSource;
import app.sign.hilt.SignUpViewModelSource;
import kotlin.text.StringsKt;

import id.FragmentStoreProvider;
import id.lanmerio.whitelabel.view.islamic.jadwal_shalat.JadwalSholatFragment;
import id.lanmerio.whitelabel.view.islamic.radio.RadioFragment;
import id.lanmerio.whitelabel.view.sign.SignInPassFragment;
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderLambda extends Lambda implements Function0 {
   /**
    * Its type depends on mode: a fragment, another provider or Function0, or a File. A mismatched
    * pairing fails with ClassCastException when invoke() runs.
    */
   public final Object target;
   public final int mode;

   public ProviderLambda(int mode, Object target) {
      super(0);
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
      case 0:
         return (JadwalSholatFragment) this.target;
      case 1:
         // Modes 1, 3, 7 and 11 delegate to another ProviderLambda and cast its result to
         // ViewModelStoreOwner, so the result depends on the inner lambda's mode.
         return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
      case 2:
         return (RadioFragment) this.target;
      case 3:
         return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
      case 4:
         return (ViewModelStoreOwner) ((FragmentStoreProvider) this.target).invoke();
      case 5:
         return (ViewModelStoreOwner) ((SignInStoreProvider) this.target).invoke();
      case 6:
         return (SignInPassFragment) this.target;
      case 7:
         return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
      case 8:
         return (ViewModelStoreOwner) ((SignUpViewModelSource) this.target).invoke();
      case 9:
         return (ViewModelStoreOwner) ((SignUpPassViewModelSource) this.target).invoke();
      case 10:
         return (SignUpVerifyMethodFragment) this.target;
      case 11:
         return (ViewModelStoreOwner) ((ProviderLambda) this.target).invoke();
      // Mode 12 requires the target to be a File and returns Unit instead of a value.
      case 12: {
         /* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
         Object lock = FileRegistry.lock;
         */
         File file = (File) this.target;
         /* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
         synchronized (lock) {
            FileRegistry.activeFiles.remove(file.getAbsolutePath());
         }
         */
         return Unit.INSTANCE;
      }
      default: {
         File file = (File) ((Function0) this.target).invoke();
         String name = file.getName();
         String extension = "";
         // The extension is everything after the first dot. "settings.preferences_pb" yields
         // "preferences_pb" and passes, while "a.b.preferences_pb" yields "b.preferences_pb" and
         // is rejected.
         int dotIndex = StringsKt.indexOf(name, '.', 0, false);
         // A name with no dot keeps the empty extension, so the check below throws.
         if (dotIndex != -1) {
            dotIndex++;
            extension = name.substring(dotIndex, name.length());
         }

         // Only files with the preferences_pb extension are accepted
         File absoluteFile;
         if (extension.equals("preferences_pb")) {
            absoluteFile = file.getAbsoluteFile();
         } else {
            // A rejected name throws here, so callers never receive a File with the wrong
            // extension.
            throw new IllegalStateException("File extension for file: " + file
                  + " does not match required extension for Preferences file: preferences_pb");
         }

         return absoluteFile;
      }
      }
   }
}
