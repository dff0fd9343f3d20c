/*
 * Hosts the purchase flow in a navigation host inside a secured window. `onCreate` copies the
 * purchase parameters from the launching intent into the shared `PurchaseViewModel`. It decides
 * the start page, navigates there once, and then registers the back handling, the contact picker
 * and the contacts permission launchers. Fragments in the host read those view model fields. The
 * result launcher created in the constructor and the launchers created in `onCreate` all report to
 * `PurchaseActivityCallback` instances, with the type picking the handler.
 */
package id.lanmerio.whitelabel.view.purchase;


import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.account2.AccountActivity2;
import app.purchase.PurchaseActivityCallback;
import app.purchase.PurchaseResultHandler;
import app.purchase.PurchaseViewModel;
import app.purchase.PurchaseViewModelProvider;
import app.ui.bind.FunctionDelegateObserver;

import com.google.gson.Gson;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.modelnetwork.Account;

import java.util.WeakHashMap;

import kotlin.text.StringsKt;

public final class PurchaseActivity extends AccountActivity2 {
   public static final int defaultPage = 0;
   public Intent intent;
   public boolean flagInitialized;
   public ConstraintLayout rootLayout;
   public View statusBarView;
   public int bottomInset;
   /**
    * Resolved on first access. Providers 1, 0 and 2 fill the store, factory and extras slots of
    * `ViewModelLazy` in that order.
    */
   public final ViewModelLazy viewModel;
   public final ActivityResultLauncher activityLauncher;

   public PurchaseActivity() {
      PurchaseViewModelProvider factoryProducer = new PurchaseViewModelProvider(this, 0);
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), new PurchaseViewModelProvider(this, 1), factoryProducer, new PurchaseViewModelProvider(this, 2));
      // Registered during construction, which the Activity Result API allows because it happens
      // before the activity reaches `STARTED`.
      this.activityLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PurchaseActivityCallback(this, 0));
   }

   public final PurchaseViewModel getViewModel() {
      return (PurchaseViewModel)this.viewModel.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A missing `page` extra gives 0, which means the navigation graph's start destination is
      // kept.
      int page = this.getIntent().getIntExtra("page", 0);
      String categoryProductId = this.getIntent().getStringExtra("category_product_id");
      // Any category product id starting with `BILL` overrides the `page` extra with the action to
      // the postpaid purchase screen.
      if (categoryProductId != null && StringsKt.startsWith(categoryProductId, "BILL", false)) {
         page = R.id.action_blankFragment_to_purchasePrabayarPostpaidFragment;
      }

      // Marks the account view model as secured and sets `FLAG_SECURE` on the window before the
      // layout is inflated.
      this.getAccountViewModel().setSecured(Boolean.TRUE);
      this.setSecureScreen(true);
      this.getAuthViewModel().accountJson = this.getIntent().getStringExtra("userInfoString");
      // Intent extras are stored in view model fields under the fields' own names. For example,
      // `category_name` goes to `nominal`, which the detail screen compares with the prepaid and
      // postpaid values.
      this.getViewModel().nominal = this.getIntent().getStringExtra("category_name");
      this.getViewModel().operatorName = this.getIntent().getStringExtra("category_id");
      // A missing `id` extra stores 0 rather than null.
      this.getViewModel().amount = this.getIntent().getIntExtra("id", 0);
      this.getViewModel().phoneNumber = this.getIntent().getStringExtra("customer");
      String injectVoucher = this.getIntent().getStringExtra("inject_voucher");
      // A null or blank voucher extra leaves both view model fields unchanged.
      if (injectVoucher != null) {
         if (!StringsKt.isBlank(injectVoucher)) {
            injectVoucher = this.getIntent().getStringExtra("inject_voucher");
            this.getViewModel().customerId = injectVoucher;
            // The product sheet reads the voucher mode under this name.
            this.getViewModel().voucherCode = injectVoucher;
         }
      }

      String operator = this.getIntent().getStringExtra("Operator");
      if (operator != null) {
         if (!StringsKt.isBlank(operator)) {
            operator = this.getIntent().getStringExtra("Operator");
            this.getViewModel().invoiceNumber = operator;
         }
      }

      // When `pin_trx` is `DISABLED`, `visibility` is `GONE` (8); any other value gives `VISIBLE`
      // (0). Without account JSON the field keeps its earlier value.
      if (this.getAuthViewModel().accountJson != null) {
         Account account = (Account)(new Gson()).fromJson(this.getAuthViewModel().accountJson, Account.class);
         this.getViewModel().visibility = Intrinsics.areEqual(account.getPin_trx(), "DISABLED") ? 8 : 0;
      }

      this.setContentView(R.layout.secured_activity_purchase);
      this.rootLayout = (ConstraintLayout)this.findViewById(R.id.root);
      this.statusBarView = this.findViewById(R.id.statusBarColor);
      ConstraintLayout layout = this.rootLayout;
      if (layout != null) {
         // The root applies system-window insets itself, and the callback of type 2 handles them.
         layout.setFitsSystemWindows(true);
         layout = this.rootLayout;
         if (layout != null) {
            PurchaseActivityCallback insetsCallback = new PurchaseActivityCallback(this, 2);
            ViewCompat.setOnApplyWindowInsetsListener(layout, insetsCallback);
            NavHostFragment navHost = (NavHostFragment)this.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_purchase);
            // `binding` holds the host's `NavController`, or null when the host fragment is not
            // found.
            this.binding = navHost != null ? navHost.getNavController() : null;
            Integer currentPage = this.getViewModel().quantity;
            // Navigation happens only when the stored `quantity` differs from the chosen page.
            // When the view model already holds that page, navigation is skipped and setup
            // continues below. The page is then recorded in `quantity`.
            if (currentPage == null || currentPage.intValue() != page) {
               // With page 0 the method returns here. The back callback, both launchers and the
               // contact observer below are then not set up in this call.
               if (page == 0) {
                  return;
               }

               NavController navController = this.binding;
               if (navController != null) {
                  navController.navigate(page, (Bundle)null, null);
               }

               this.getViewModel().quantity = page;
            }

            // The back callback is bound to the nav host's lifecycle and handled by
            // `PurchaseResultHandler` type 0.
            OnBackPressedDispatcherKt.addCallback(this.getOnBackPressedDispatcher(), navHost, true, new PurchaseResultHandler(this, 0));
            // Both launchers are registered inside `onCreate` and stored on the view model, so
            // fragments can launch the contact picker and the permission request.
            this.getViewModel().contactPickerLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PurchaseActivityCallback(this, 3));
            this.getViewModel().selectedContact.observe(this, new FunctionDelegateObserver(new PurchaseResultHandler(this, 1), 12));
            this.getViewModel().contactsPermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PurchaseActivityCallback(this, 1));
            return;
         }
      }

      // Reached only when the root layout was not found in the inflated content view.
      Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
      throw null;
   }
   /** The account view model of the base activity, under the name this screen uses. */
   public final app.account.AccountViewModel getAccountViewModel() {
      return this.getAuthViewModel();
   }

   /**
    * Keeps the screen out of screenshots and the recents thumbnail while secure is true
    * (FLAG_SECURE on the window); false clears it again.
    */
   public void setSecureScreen(boolean secure) {
      if (secure) {
         getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
      } else {
         getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
      }
   }
}
