/*
 * Shows the app's about page. onCreate prepares a loading sheet. onViewCreated shows that sheet
 * and launches a lifecycle-scoped coroutine running ActionContinuation.loadAbout with this
 * fragment and its view; that routine uses requestSetting to fetch the content. The sheet's
 * isAdded check keeps a second load from starting while the sheet is already attached.
 */
package id.lanmerio.whitelabel.view.helper;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import app.account2.AuthFragment;
import app.sheet.SimpleSheet;
import app.tasks.ActionContinuation;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import api.PrepaidPostpaidApi;
import com.google.gson.JsonObject;
import network.ApiClient;
import retrofit2.Response;

public final class AboutAppFragment extends AuthFragment {
   public SimpleSheet loadingSheet;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseBundle arguments = getArguments();
      if (arguments != null) {
         String param1 = arguments.getString("param1");
         String param2 = arguments.getString("param2");
      }

      SimpleSheet loading = new SimpleSheet(requireContext());
      loading.showLoading();
      this.loadingSheet = loading;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_about_app, container, false);
      if (view != null) {
         View cpToolbarView = view.findViewById(R.id.toolbar);
         if (cpToolbarView != null) {
            ((CpToolbar)cpToolbarView).setActivity(requireActivity());
         }
         return view;
      } else {
         return null;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      SimpleSheet sheet = this.loadingSheet;
      // When the sheet is already added, nothing happens: the sheet is not shown again and no
      // other load is launched.
      if (sheet != null && !sheet.isAdded()) {
         SimpleSheet currentSheet = this.loadingSheet;
         if (this.loadingSheet != null) {
            currentSheet.showLoading();
         }

         currentSheet = this.loadingSheet;
         if (this.loadingSheet != null) {
            currentSheet.show(requireActivity().getSupportFragmentManager(), "sheet_loading");
         }

         // Tied to the fragment's lifecycle scope, so the coroutine is cancelled when the fragment
         // is destroyed.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.loadAbout(this, view, continuation));
      }

   }

   /**
    * GET api/setting (about text, e-mail, phone) for ActionContinuation.loadAbout; blocks, so it is
    * called off the main thread.
    */
   public final Response<JsonObject> requestSetting() {
      // Builds the service on each call from the view model's current base URL and authorization.
      // ApiClient.execute runs the call and returns its Response.
      return ApiClient.execute(ApiClient.createService(this.getAuthViewModel().baseUrl, this.getAuthViewModel().authorization(), true, PrepaidPostpaidApi.class).getSetting());
   }
}
