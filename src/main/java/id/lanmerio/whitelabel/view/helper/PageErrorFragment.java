/*
 * Error page for the authenticated flow. onViewCreated observes the auth view model's
 * errorLiveData through a TransferDetailBinder bound to this view, so each posted error updates
 * the page while the view exists. The sign-in button is routed to ActionClickListener case 3.
 * requestProfile and onFcmToken are helpers used by the profile refresh and the messaging-token
 * callback.
 */
package id.lanmerio.whitelabel.view.helper;

import ads.ActionClickListener;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account2.AuthFragment;
import app.ui.bind.FunctionDelegateObserver;
import app.ui.bind.TransferDetailBinder;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.astipayagen.R;
import api.AccountApi;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;
import network.ApiClient;
import retrofit2.Response;

public final class PageErrorFragment extends AuthFragment {

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseBundle arguments = getArguments();
      if (arguments != null) {
         String param1 = arguments.getString("param1");
         String param2 = arguments.getString("param2");
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View binding = inflater.inflate(R.layout.fragment_page_error, container, false);
      if (binding != null) {
         View cpToolbarView = binding.findViewById(R.id.toolbar);
         return binding;
      } else {
         return null;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Using the view lifecycle owner stops delivery once the view is destroyed. It also avoids
      // stacking observers when the view is recreated.
      this.getAuthViewModel().errorLiveData.observe(getViewLifecycleOwner(), new FunctionDelegateObserver(new TransferDetailBinder(view, 0), 0));
      ((MaterialButton)view.findViewById(R.id.submit_sign_in)).setOnClickListener(new ActionClickListener(3, this));
   }

   /**
    * GET api/customer with the given authorization, for ActionContinuation.refreshProfile; blocks,
    * so it is called off the main thread.
    */
   public final Response<JsonObject> requestProfile(String token) {
      // Takes the authorization from the argument instead of the view model, so the profile can be
      // fetched with a token other than the stored one.
      return ApiClient.execute(ApiClient.createService(this.getAuthViewModel().baseUrl, token, true, AccountApi.class).getCustomer());
   }

   /** Hands a fetched messaging token to the server (as CallbackDispatcher case 4 does). */
   public final void onFcmToken(Task<String> task) {
      // A failed task, or one with a null result, is ignored. On success the token is passed on
      // with false as sendFirebaseToken's second argument.
      if (task.isSuccessful() && task.getResult() != null) {
         this.getAuthViewModel().sendFirebaseToken(task.getResult(), false);
      }
   }
}
