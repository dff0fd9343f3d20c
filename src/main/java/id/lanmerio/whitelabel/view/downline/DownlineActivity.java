/*
 * Hosts the downline screens. It copies the caller's account JSON into the shared auth view model,
 * inflates the layout and attaches a window-insets listener to the root ConstraintLayout. It then
 * navigates to the destination named by the intent's "page" extra. The view model's selectedPage
 * records the last page opened this way, so running onCreate again with the same page does not
 * navigate a second time.
 */
package id.lanmerio.whitelabel.view.downline;

import androidx.core.view.ViewCompat;

import ads.CallbackDispatcher;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import app.account2.AccountActivity2;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;

import id.lanmerio.astipayagen.R;

import java.util.WeakHashMap;

public final class DownlineActivity  extends AccountActivity2 {
   /**
    * Marks that no page was requested: onCreate skips navigation when the extra is absent or
    * equals 0.
    */
   public static final int DEFAULT_PAGE = 0;
   public ConstraintLayout constraintLayout;
   public View statusBar;
   public int topInset;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      int selectedPage = this.getIntent().getIntExtra("page", DEFAULT_PAGE);
      this.getAuthViewModel();
      this.getIntent().getIntExtra("page", DEFAULT_PAGE);
      // Fragments of this activity read accountJson from the view model (DownlineWithdrawFragment
      // parses it into an Account). It is set here, before setContentView creates the nav host and
      // its fragments.
      this.getAuthViewModel().accountJson = this.getIntent().getStringExtra("userInfoString");
      this.setContentView(R.layout.activity_downline);
      View __constraintLayout = (View)this.findViewById(R.id.constraintLayout); this.constraintLayout = (ConstraintLayout)__constraintLayout;
      View __statusBar = this.findViewById(R.id.statusBarColor); this.statusBar = __statusBar;
      ConstraintLayout layout = this.constraintLayout;
      if (this.constraintLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
      }

      // Makes the layout receive window insets, which the listener installed below then handles.
      layout.setFitsSystemWindows(true);
      layout = this.constraintLayout;
      if (this.constraintLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
      }

      CallbackDispatcher insetsListener = new CallbackDispatcher(0, this);
      /* Left out: reads a library-internal ViewCompat tag cache that no public API offers
      // read before the listener is installed so the shared view map is initialised
      WeakHashMap viewMap = ViewTagCache.viewMap;
      */
      ViewCompat.setOnApplyWindowInsetsListener((View)layout, insetsListener);
      NavHostFragment navHostFragment = (NavHostFragment)this.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_downline);
      NavController navController = null;
      if (navHostFragment != null) {
         navController = navHostFragment.getNavController();
      }

      Integer selectedPageViewModel = this.getAuthViewModel().selectedPage;
      // Example: page extra P with selectedPage null, so the code navigates to P and records it.
      // On recreation with the same P, selectedPage equals P and navigation is skipped. A page of
      // 0 never navigates.
      if ((selectedPageViewModel == null || selectedPageViewModel != selectedPage) && selectedPage != DEFAULT_PAGE) {
         // navController stays null when the nav host fragment is not found; the page is still
         // recorded below.
         if (navController != null) {
            navController.navigate(selectedPage, null, null);
         }

         this.getAuthViewModel().selectedPage = selectedPage;
      }

   }
}
