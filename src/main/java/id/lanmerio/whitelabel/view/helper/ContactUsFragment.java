/*
 * Lists customer-service contacts. onCreate builds the adapter. onViewCreated hides the two
 * empty-state texts, attaches the adapter and toolbar, and launches
 * ActionContinuation.loadContactCenter, which fetches through requestContactCenter.
 * showSavedContactCenter and loadContacts instead fill the list from the "customerService" JSON
 * cached in shared preferences. They reveal the empty-state texts when that cached list has no
 * entries.
 */
package id.lanmerio.whitelabel.view.helper;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.account2.AuthFragment;
import app.adapters2.MultiTypeAdapter;
import app.tasks.ActionContinuation;
import app.ui.bind.MultiCallback;

import com.google.gson.Gson;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.ContactCenter;
import id.lanmerio.whitelabel.modelnetwork.ResponseContactCenter;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import api.PrepaidPostpaidApi;
import com.google.gson.JsonObject;
import network.ApiClient;
import retrofit2.Response;

public final class ContactUsFragment extends AuthFragment {
   /**
    * Created in onCreate. If construction throws it stays null, so the recycler gets no adapter
    * and loadContacts adds no items.
    */
   public MultiTypeAdapter contactAdapter;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseBundle arguments = getArguments();
      if (arguments != null) {
         String param1 = arguments.getString("param1");
         String param2 = arguments.getString("param2");
      }

      try {
         this.contactAdapter = new MultiTypeAdapter(new MultiCallback(0, this));
      } catch (Exception e) {
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View binding = inflater.inflate(R.layout.fragment_page_contact_us, container, false);
      return binding;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      try {
         ((TextView)view.findViewById(R.id.textView47)).setVisibility(View.GONE);
         ((TextView)view.findViewById(R.id.textView7)).setVisibility(View.GONE);
         RecyclerView contactRecycler = (RecyclerView)view.findViewById(R.id.rv_contact);
         if (contactRecycler != null) {
            contactRecycler.setAdapter(this.contactAdapter);
         }
         View toolbarView = view.findViewById(R.id.toolbar);
         if (toolbarView != null) {
            ((CpToolbar)toolbarView).setActivity(requireActivity());
         }

      } catch (Exception e) {
      }

      // Sits outside the try, so the load starts even when the view setup above throws.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.loadContactCenter(view, this, continuation));
   }

   /** Shows the cached customer service contacts (after a failed or detached load). */
   public final void showSavedContactCenter(View view) {
      loadContacts(this, view);
   }

   public static final void loadContacts(ContactUsFragment fragment, View view) {
      // With no cached entry the method does nothing, leaving the list and the empty-state texts
      // as they are.
      String customerServices = fragment.requireActivity().getSharedPreferences("application", 0).getString("customerService", (String)null);
      if (customerServices != null) {
         ResponseContactCenter dataContacts = (ResponseContactCenter)(new Gson()).fromJson(customerServices, ResponseContactCenter.class);
         MultiTypeAdapter adapter = fragment.contactAdapter;
         if (adapter != null) {
            List<ContactCenter> data = dataContacts.getData();
            ((ArrayList)adapter.items).addAll(data);
            adapter.notifyItemRangeInserted(0, data.size());
         }

         // Checked even when the adapter is null, so an empty cache still shows the empty-state
         // texts.
         if (dataContacts.getData().isEmpty()) {
            ((TextView)view.findViewById(R.id.textView47)).setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(R.id.textView7)).setVisibility(View.VISIBLE);
         }
      }

   }

   /**
    * GET api/care-center for ActionContinuation.loadContactCenter; blocks, so it is called off the
    * main thread.
    */
   public final Response<JsonObject> requestContactCenter() {
      // The service is built on each call from the view model's current base URL and
      // authorization.
      return ApiClient.execute(ApiClient.createService(this.getAuthViewModel().baseUrl, this.getAuthViewModel().authorization(), true, PrepaidPostpaidApi.class).getCareCenter());
   }
}
