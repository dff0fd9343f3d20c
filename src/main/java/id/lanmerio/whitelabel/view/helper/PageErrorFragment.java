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

/**
 * Shows the latest error from the auth view model with a retry button.
 */
public final class PageErrorFragment extends AuthFragment {

   @Override
   public final void B(Bundle savedInstanceState) {
      super.B(savedInstanceState);
      BaseBundle arguments = this.Y;
      if (arguments != null) {
         String param1 = arguments.getString("param1");
         String param2 = arguments.getString("param2");
      }

   }

   @Override
   public final View C(LayoutInflater inflater, ViewGroup container) {
      View binding = inflater.inflate(R.layout.fragment_page_error, container, false);
      if (binding != null) {
         View cpToolbarView = binding.findViewById(R.id.toolbar);
         return binding;
      } else {
         return null;
      }
   }

   @Override
   public final void N(View view, Bundle savedInstanceState) {
      // Observes the shared error value, so the text updates whenever another screen posts a new
      // error.
      this.getAuthViewModel().errorLiveData.f(new FunctionDelegateObserver(new TransferDetailBinder(view, 0), 0));
      ((MaterialButton)view.findViewById(R.id.submit_sign_in)).setOnClickListener(new ActionClickListener(3, this));
   }
}
