/*
 * Shows the detail screen of a purchase and sends the purchase request as soon as the view exists.
 * `onCreate` reads the application settings from shared preferences. It also decodes the product
 * chosen in the shared `PurchaseViewModel` and copies the product id into `amount`.
 * `onViewCreated` binds the error and loading streams to the view, then calls
 * `sendPurchaseRequest`. That method shows a non-cancelable loading sheet and launches a coroutine
 * task for the prepaid or postpaid kind. It relies on `nominal` and `amount` having been set
 * earlier.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;

import ads.ActionClickListener;
import ads.DelegatingObserver;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;

import app.account2.AuthFragment;
import app.mainmenu.PinAndCatalogTask;
import app.purchase.PurchaseDetailBinder;
import app.purchase.PurchaseViewModel;
import app.purchase.PurchaseViewModelLambda;
import app.sheet.SimpleSheet;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar;
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DetailPurchaseFragment extends AuthFragment {
   /**
    * Decoded from the `assets` JSON in `onCreate`; it is null when that JSON is absent or empty.
    */
   public Application application;
   /** The same application settings under the name the detail binder reads. */
   public Application appInfo;
   /**
    * Built in `onCreate`. `sendPurchaseRequest` uses it both as the loading indicator and as a
    * guard against sending twice.
    */
   public SimpleSheet loadingSheet;
   public DataPrabayar prabayarData;
   public DataPascabayar pascabayarData;
   /**
    * Resolved on first access through the three `PurchaseViewModelLambda` producers. Their types
    * 0, 2 and 1 fill the store, factory and extras slots of `ViewModelLazy` in that order.
    */
   public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), new PurchaseViewModelLambda(this, 0), new PurchaseViewModelLambda(this, 2), new PurchaseViewModelLambda(this, 1));

   public DetailPurchaseFragment() {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseBundle args = this.getArguments();
      if (args != null) {
         args.getString("param1");
         args.getString("param2");
      }

      // Mode 0 is `MODE_PRIVATE`. A missing key gives an empty string, which Gson turns into null,
      // so `application` and `appInfo` are then null.
      String assetsJson = this.requireActivity().getSharedPreferences("application", 0).getString("assets", "");
      Object parsed = (new Gson()).fromJson(assetsJson, Application.class);
      this.application = (Application)parsed;
      this.appInfo = this.application;
      SimpleSheet sheet = new SimpleSheet(this.requireContext());
      sheet.showLoading();
      this.loadingSheet = sheet;
      // The view model's `phoneNumber` string is decoded here as JSON of the product, and
      // `nominal` decides which class it is decoded into. If `nominal` is neither value, `amount`
      // keeps whatever the view model already held.
      if (this.getViewModel().phoneNumber != null) {
         if (Intrinsics.areEqual(this.getViewModel().nominal, "Prabayar")) {
            this.prabayarData = (DataPrabayar)(new Gson()).fromJson(this.getViewModel().phoneNumber, DataPrabayar.class);
            PurchaseViewModel purchaseViewModel = this.getViewModel();
            DataPrabayar prabayar = this.prabayarData;
            // This id becomes the `amount` that `sendPurchaseRequest` requires to be non-null
            // before it launches the task.
            purchaseViewModel.amount = prabayar.getId();
         } else if (Intrinsics.areEqual(this.getViewModel().nominal, "Pascabayar")) {
            this.pascabayarData = (DataPascabayar)(new Gson()).fromJson(this.getViewModel().phoneNumber, DataPascabayar.class);
            PurchaseViewModel purchaseViewModel = this.getViewModel();
            DataPascabayar pascabayar = this.pascabayarData;
            purchaseViewModel.amount = pascabayar.getId();
            return;
         }
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // When inflation returns null the method returns null, and no toolbar or button setup
      // happens.
      View view = inflater.inflate(R.layout.fragment_detail_purchase, container, false);
      if (view != null) {
         CpToolbar toolbar = (CpToolbar)view.findViewById(R.id.toolbar);
         if (toolbar != null) {
            toolbar.setTitle("Detail");
            toolbar.setActivity(this.requireActivity());
            ImageButton moreButton = (ImageButton)toolbar.findViewById(R.id.toolbarMore);
            if (moreButton != null) {
               // The more button is wired to the shared click listener with type 18 and this
               // fragment as its target.
               moreButton.setOnClickListener(new ActionClickListener(18, this));
            }
         }

         ((MaterialButton)view.findViewById(R.id.btn_print)).setVisibility(8);
         ((Space)view.findViewById(R.id.btn_space)).setVisibility(8);
         // The print button and its spacer are hidden with `GONE` (8), so this screen shows no
         // print action.
         return view;
      }

      return null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Both observers are bound to the activity's lifecycle rather than the view's. They stay
      // registered until the activity is destroyed, and a second `onViewCreated` adds two more.
      // Each binder gets the view, so the updates reach that inflated layout.
      this.getViewModel().errorMessage.observe(this.requireActivity(), new DelegatingObserver(new PurchaseDetailBinder(view, this, 0), 14));
      this.getViewModel().loading.observe(this.requireActivity(), new DelegatingObserver(new PurchaseDetailBinder(view, this, 1), 14));
      // Sends the request every time a view is created. Repeated sends are stopped only by the
      // sheet check inside the method.
      this.sendPurchaseRequest();
   }

   /**
    * The first call creates or fetches the view model; later calls return the same instance.
    */
   public final PurchaseViewModel getViewModel() {
      return (PurchaseViewModel)this.viewModel.getValue();
   }

   public final void sendPurchaseRequest() {
      SimpleSheet sheet = this.loadingSheet;
      // Proceeds only when the loading sheet exists and is not already added. While the sheet is
      // showing, a second call does nothing at all.
      if (sheet != null && !sheet.isAdded()) {
         sheet = this.loadingSheet;
         if (sheet != null) {
            sheet.showLoading();
         }

         sheet = this.loadingSheet;
         if (sheet != null) {
            Dialog dialog = sheet.getDialog();
            if (dialog != null) {
               // Makes the loading sheet non-cancelable, so it cannot be dismissed by back or an
               // outside tap while the request runs.
               dialog.setCancelable(false);
            }
         }

         sheet = this.loadingSheet;
         if (sheet != null) {
            sheet.show(this.requireActivity().getSupportFragmentManager(), "sheet_loading");
         }

         // The authorization header value comes from the base fragment's account view model and is
         // passed into the task.
         String authorization = this.getAuthViewModel().authorization();
         // Launches on the fragment's lifecycle scope, so the task is cancelled when the fragment
         // is destroyed. When `nominal` matches neither kind, or `amount` is null, nothing is
         // launched. The loading sheet has still been shown by then.
         if (Intrinsics.areEqual(this.getViewModel().nominal, "Prabayar") && this.getViewModel().amount != null) {
            Number amount = this.getViewModel().amount;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PinAndCatalogTask(this, "prabayar", authorization, amount, null, 2));
         } else if (Intrinsics.areEqual(this.getViewModel().nominal, "Pascabayar") && this.getViewModel().amount != null) {
            Number amount = this.getViewModel().amount;
            // Same launch as the prepaid branch, with the kind string set to `pascabayar`.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PinAndCatalogTask(this, "pascabayar", authorization, amount, null, 2));
            return;
         }
      }

   }

   /** The account view model from the base fragment, under the name other screens' code uses. */
   public app.account.AccountViewModel getSession() {
      // Returns the same object as `getAuthViewModel()`.
      return getAuthViewModel();
   }
}
