package id.lanmerio.whitelabel.view.helper;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.r0_2;

import app.account2.AuthFragment;
import app.sheet.SimpleSheet;
import app.tasks.ActionContinuation;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import coroutines.CoroutineUtilsKt;

/**
 * Static about screen whose content is loaded by a coroutine while a loading sheet is shown.
 */
public final class AboutAppFragment extends AuthFragment {
   public SimpleSheet loadingSheet;

   @Override
   public final void B(Bundle savedInstanceState) {
      super.B(savedInstanceState);
      BaseBundle arguments = this.Y;
      if (arguments != null) {
         String param1 = arguments.getString("param1");
         String param2 = arguments.getString("param2");
      }

      SimpleSheet loading = new SimpleSheet(this.S());
      loading.showLoading();
      this.loadingSheet = loading;
   }

   @Override
   public final View C(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(R.layout.fragment_about_app, container, false);
      if (view != null) {
         View cpToolbarView = view.findViewById(R.id.toolbar);
         if (cpToolbarView != null) {
            ((CpToolbar)cpToolbarView).setActivity(this.R());
         }
         return view;
      } else {
         return null;
      }
   }

   @Override
   public final void N(View view, Bundle savedInstanceState) {
      SimpleSheet sheet = this.loadingSheet;
      // Skips when the sheet is already showing, so returning to the view does not stack a second
      // loading sheet or start a second load.
      if (sheet != null && !sheet.t()) {
         SimpleSheet currentSheet = this.loadingSheet;
         if (this.loadingSheet != null) {
            currentSheet.showLoading();
         }

         currentSheet = this.loadingSheet;
         if (this.loadingSheet != null) {
            currentSheet.c0(this.R().getSupportFragmentManager(), "sheet_loading");
         }

         // The coroutine is tied to this fragment's lifecycle scope, so it is cancelled when the
         // fragment goes away.
         CoroutineUtilsKt.launch(r0_2.f(this), null, new ActionContinuation(this, view, null, 2), 3);
      }

   }
}
