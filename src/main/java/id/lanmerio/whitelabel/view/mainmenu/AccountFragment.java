/*
 * Builds the account settings screen. onCreate prepares a loading sheet, creates the
 * MultiTypeAdapter over the CategoryCallback view model and parses the stored Application JSON. It
 * also prepares a Google ID credential request when the MOBILE_SIGNIN_GOOGLE configuration is
 * ACTIVE and has a client id. onViewCreated sets up the logout confirmation dialog, subscribes
 * accountObserver to the auth view model's accountUpdates, calls buildAccountMenu and wires
 * pull-to-refresh. buildAccountMenu reads the current client, derives a masked phone and a
 * verification status, assembles three sections gated by add-on flags and configuration entries,
 * and posts them to menuItems. handleGoogleCredential turns a credential response into a sync
 * coroutine, and application must be set in onCreate before any menu build.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import ads.ActionClickListener;
import ads.ActionDispatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account2.AuthFragment;
import app.adapters2.MultiTypeAdapter;
import app.payment.PaymentHelper;
import app.mainmenu.AccountViewModelProvider;
import app.mainmenu.CategoryCallback;
import app.mainmenu.MainMenuActionHandler;
import app.observers.ObserverLambda;
import app.sheet.SimpleSheet;
import app.tasks.ActionContinuation;
import ab.DelayedViewTask;
import app.util.DispatchTask;
import util.RefreshListener;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.model.Account;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.ListAccount;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;
import id.lanmerio.whitelabel.modelnetwork.ClientId;
import id.lanmerio.whitelabel.modelnetwork.ConfigValue;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.contact.ContactActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import shape.AppHelpers;

public final class AccountFragment extends AuthFragment {
   public MultiTypeAdapter adapter;
   /**
    * Parsed in onCreate and read by buildAccountMenu without null checks.
    */
   public Application application;
   public AppHelpers dataHelper;
   public MaterialButton logoutButton;
   /**
    * Stays null unless onCreate finds an ACTIVE Google sign-in configuration with a non-empty
    * client id.
    */
   public GetCredentialRequest googleSignInClient;
   /**
    * Shared by onCreate, the Google credential path and the menu error path; each path checks
    * isAdded before showing it.
    */
   public SimpleSheet loadingSheet;
   /**
    * The providers follow the ViewModelLazy parameter order: index 0 is the store producer, 2 the
    * factory producer and 1 the extras producer.
    */
   public final ViewModelLazy viewModel = new ViewModelLazy(
      Reflection.getOrCreateKotlinClass(CategoryCallback.class),
      new AccountViewModelProvider(this, 0),
      new AccountViewModelProvider(this, 2),
      new AccountViewModelProvider(this, 1)
   );
   /**
    * Kept as a single instance so onDestroyView can remove the exact object that onViewCreated
    * passed to observeForever.
    */
   public final ObserverLambda accountObserver = new ObserverLambda(1, this);

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseBundle arguments = this.getArguments();
      if (arguments != null) {
         arguments.getString("param1");
         arguments.getString("param2");
      }

      SimpleSheet sheet = new SimpleSheet(this.requireContext());
      // The sheet is only set to loading mode and stored here; this method does not show it.
      sheet.showLoading();
      this.loadingSheet = sheet;
      this.adapter = new MultiTypeAdapter((CategoryCallback)this.viewModel.getValue(), new MainMenuActionHandler(0, this));
      // Mode 0 is Context.MODE_PRIVATE; when the key is absent the default empty string is
      // returned.
      String assets = this.requireActivity().getSharedPreferences("application", 0).getString("assets", "");
      // Gson returns null for empty input, and the next statement dereferences application, so
      // onCreate needs the preference to hold Application JSON.
      this.application = new Gson().fromJson(assets, Application.class);
      if (this.getActivity() != null) {
         this.dataHelper = new AppHelpers(12);
      }

      // Linear search for the first entry whose config_id matches; the result stays null if the
      // list is null or has no match.
      ApplicationConfiguration configuration = null;
      Iterable dataConfiguration = this.application.getDataConfiguration();
      if (dataConfiguration != null) {
         for (Object item : dataConfiguration) {
            if (Intrinsics.areEqual(((ApplicationConfiguration)item).getConfig_id(), "MOBILE_SIGNIN_GOOGLE")) {
               configuration = (ApplicationConfiguration)item;
               break;
            }
         }
      }

      // Every link of status, value, client_id and its value must be present and non-empty before
      // a request is built; any missing link leaves googleSignInClient null.
      if (configuration != null && Intrinsics.areEqual(configuration.getStatus(), "ACTIVE")) {
         ConfigValue configValue = configuration.getValue();
         if (configValue != null) {
            ClientId clientId = configValue.getClient_id();
            if (clientId != null) {
               String clientIdValue = clientId.getValue();
               if (clientIdValue != null && clientIdValue.length() > 0) {
                  String serverClientId = configuration.getValue().getClient_id().getValue();
                  if (serverClientId.length() > 0) {
                     // The server client id is the configured value; auto-select lets Credential
                     // Manager sign in with a single returning account without a chooser.
                     GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder().setServerClientId(serverClientId).setAutoSelectEnabled(true).build();
                     ArrayList options = new ArrayList();
                     options.add(googleIdOption);
                     // The request wraps the one Google ID option in an immutable list.
                     this.googleSignInClient = new GetCredentialRequest(CollectionsKt.toList(options));
                     return;
                  }

                  throw new IllegalArgumentException("serverClientId should not be empty");
               }
            }
         }
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_main_account, container, false);
      if (view != null) {
         ((MaterialButton)view.findViewById(R.id.logout)).setVisibility(8);
         return view;
      } else {
         return null;
      }
   }

   @Override
   public final void onDestroyView() {
      // Removed before super because observeForever is not tied to a lifecycle; without this, the
      // observer holding this fragment would keep getting updates after the view is gone.
      this.getAuthViewModel().accountUpdates.removeObserver(this.accountObserver);
      super.onDestroyView();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // The button is hidden again here as well as in onCreateView.
      MaterialButton button = (MaterialButton)view.findViewById(R.id.logout);
      this.logoutButton = button;
      if (button != null) {
         button.setVisibility(8);
      }

      (new Handler(Looper.getMainLooper())).postDelayed(new DelayedViewTask(27, view, this), 100L);
      // The ObjectRef lets the dialog's own ActionDispatcher reach the dialog, whose reference is
      // filled in only after createConfirmDialog returns.
      Ref.ObjectRef dialog = new Ref.ObjectRef();
      Drawable errorIcon = AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_res_error);
      Context context = view.getContext();
      dialog.element = PaymentHelper.createConfirmDialog(
         context, "Konfirmasi", "Anda yakin ingin keluar?", errorIcon, "Ya", "Tidak", new ActionDispatcher(5, dialog, this)
      );
      ((MaterialButton)view.findViewById(R.id.logout)).setOnClickListener(new ActionClickListener(11, dialog));
      // Paired with removeObserver in onDestroyView; each view creation subscribes once.
      this.getAuthViewModel().accountUpdates.observeForever(this.accountObserver);
      // Builds the menu right away from whatever client value the auth view model holds now.
      this.buildAccountMenu();
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.layout_refresh);
      if (refreshLayout != null) {
         // The refresh listener receives the layout too, alongside this fragment.
         refreshLayout.setOnRefreshListener(new RefreshListener(5, this, refreshLayout));
      }
   }

   /**
    * Only a CustomCredential whose type is the Google ID token type is handled; any other
    * credential is logged and ignored.
    */
   public final void handleGoogleCredential(GetCredentialResponse result) {
      Object credential = result.getCredential();
      if (credential instanceof CustomCredential) {
         CustomCredential customCredential = (CustomCredential)credential;
         if (!((String)customCredential.getType()).equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
            Log.e("G-Signin", "Unexpected type of credential");
            return;
         }

         try {
            // createFrom parses the credential's data bundle and throws
            // GoogleIdTokenParsingException if it is malformed.
            GoogleIdTokenCredential googleIdTokenCredential = GoogleIdTokenCredential.createFrom((Bundle)customCredential.getData());
            SimpleSheet sheet = this.loadingSheet;
            // If the sheet is already added, nothing happens, not even the sync launch, so a
            // second response does not start a second sync.
            if (sheet != null && !sheet.isAdded()) {
               sheet.showLoading();
               sheet.show(this.requireActivity().getSupportFragmentManager(), "sheet_loading");
               // Runs in the fragment's lifecycleScope, so the sync is cancelled when the fragment
               // is destroyed.
               BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.syncGmail(this, googleIdTokenCredential, continuation));
            }
         } catch (Exception e) {
            // Only a parsing failure is logged; every other exception is rethrown to the caller.
            if (!(e instanceof GoogleIdTokenParsingException)) throw e;
            Log.e("G-Signin", "Received an invalid google id token response", e);
         }
      } else {
         Log.e("G-Signin", "Unexpected type of credential");
      }
   }

   /**
    * Each field is read by fetching getClientLiveData().getValue() again. A null client, user info
    * or field becomes "", so a missing client yields a menu of blank values rather than an error.
    */
   public final void buildAccountMenu() {
      try {
         ApplicationClient client = (ApplicationClient)this.getAuthViewModel().getClientLiveData().getValue();
         UserClient userInfo;
         String username;
         if (client == null || (userInfo = client.getUserInfo()) == null || (username = userInfo.getUsername()) == null) {
            username = "";
         }

         client = (ApplicationClient)this.getAuthViewModel().getClientLiveData().getValue();
         String phone;
         if (client == null || (userInfo = client.getUserInfo()) == null || (phone = userInfo.getPhoneNumber()) == null) {
            phone = "";
         }

         client = (ApplicationClient)this.getAuthViewModel().getClientLiveData().getValue();
         String email;
         if (client == null || (userInfo = client.getUserInfo()) == null || (email = userInfo.getEmail()) == null) {
            email = "";
         }

         client = (ApplicationClient)this.getAuthViewModel().getClientLiveData().getValue();
         String expiredDate;
         if (client == null || (userInfo = client.getUserInfo()) == null || (expiredDate = userInfo.getPremium()) == null) {
            expiredDate = "";
         }

         // Keep the first five and last three digits visible
         String phoneHide = phone.length() < 5 ? phone : phone.substring(0, 5) + "xxxxx" + phone.substring(phone.length() - 3, phone.length());
         // The mask turns "081234567890" into "08123xxxxx890". Shorter than five characters, the
         // phone is shown unchanged; at five to seven characters digits repeat, so "123456" gives
         // "12345xxxxx456".
         client = (ApplicationClient)this.getAuthViewModel().getClientLiveData().getValue();
         String verify;
         if (client == null || (userInfo = client.getUserInfo()) == null || (verify = userInfo.getVerify()) == null) {
            verify = "";
         }

         // The defaults cover an empty or unknown verify value. APPROVED gives the primary colour
         // and isDetailUser false. PROCESS gives the pending colour. REJECTED keeps the failed
         // colour with its own text. isDetailUser is passed as the fourth Account argument of the
         // Data Diri row.
         String statusVerify = "Belum Terverifikasi";
         int statusColorVerify = R.color.colorFailed;
         boolean isDetailUser = true;
         switch (verify) {
            case "APPROVED":
               statusVerify = "Terverifikasi";
               statusColorVerify = R.color.md_theme_primary;
               isDetailUser = false;
               break;
            case "PROCESS":
               statusVerify = "Sedang diperiksa";
               statusColorVerify = R.color.colorPending;
               break;
            case "REJECTED":
               statusVerify = "Verifikasi ditolak";
               break;
            default:
               break;
         }

         // listAccountSetting holds the sections in display order; generalSetting and auth hold
         // the rows of the first two sections.
         ArrayList listAccountSetting = new ArrayList();
         ArrayList generalSetting = new ArrayList();
         ArrayList<Account> auth = new ArrayList<>();
         // The premium add-on block adds Upgrade Premium only when the account type is exactly
         // "Member", then always adds Tipe Akun and Data Diri.
         if (this.application.getDataAddon().getMIX_ADDON_MEMBER_PREMIUM() && !phone.equals("08555123")) {
            if (expiredDate.equals("Member")) {
               generalSetting.add(
                  new Account(
                     "Upgrade Premium",
                     "",
                     R.color.black,
                     true,
                     AccountActivity.class,
                     R.id.action_blankFragment_to_accountUpgradeFragment,
                     null
                  )
               );
            }

            String valueAccountType = expiredDate.concat(StringsKt.contains(expiredDate, "remium", false) ? "" : "");
            generalSetting.addAll(
               CollectionsKt.arrayListOf(
                  new Account[]{
                     new Account("Tipe Akun", valueAccountType, R.color.md_theme_primary, false, null, null, null, 112, null),
                     new Account(
                        "Data Diri",
                        statusVerify,
                        statusColorVerify,
                        isDetailUser,
                        AccountActivity.class,
                        R.id.action_blankFragment_to_verifyRequestFragment,
                        null
                     )
                  }
               )
            );
         }

         // Data Outlet is added in every case and shows the username, or "" without a client.
         generalSetting.add(
            new Account(
               "Data Outlet",
               username,
               R.color.md_theme_primary,
               true,
               AccountActivity.class,
               R.id.action_blankFragment_to_accountOutletFragment,
               null
            )
         );
         // areEqual against true handles a nullable Boolean, so a null contact add-on flag counts
         // as off.
         if (Intrinsics.areEqual(this.application.getDataAddon().getMIX_ADDON_CONTACT_FAV(), true)) {
            generalSetting.add(
               new Account(
                  "Kontak Favorit",
                  "",
                  R.color.md_theme_primary,
                  true,
                  ContactActivity.class,
                  R.id.action_blankFragment_to_contactListFragment,
                  null
               )
            );
         }

         // Markup Referral needs the premium add-on, the account type exactly "Premium" and an
         // ACTIVE MOBILE_MARKUP_DOWNLINE entry, found by the same first-match search as in
         // onCreate.
         if (this.application.getDataAddon().getMIX_ADDON_MEMBER_PREMIUM() && !phone.equals("08555123") && expiredDate.equals("Premium")) {
            ApplicationConfiguration markupConfiguration = null;
            Iterable dataConfiguration = this.application.getDataConfiguration();
            if (dataConfiguration != null) {
               for (Object item : dataConfiguration) {
                  if (Intrinsics.areEqual(((ApplicationConfiguration)item).getConfig_id(), "MOBILE_MARKUP_DOWNLINE")) {
                     markupConfiguration = (ApplicationConfiguration)item;
                     break;
                  }
               }
            }

            if (markupConfiguration != null && Intrinsics.areEqual(markupConfiguration.getStatus(), "ACTIVE")) {
               generalSetting.add(
                  new Account(
                     "Markup Referral",
                     "",
                     R.color.black,
                     true,
                     AccountActivity.class,
                     R.id.action_accountFragment_to_accountMarkupReferral,
                     null
                  )
               );
            }
         }

         // Pengaturan Akun is added first, then Keamanan, then Informasi Umum.
         listAccountSetting.add(new ListAccount("Pengaturan Akun", generalSetting));
         // Shows the masked phone, never the raw number.
         auth.add(new Account("Nomor HP", phoneHide, R.color.md_theme_primary, false, null, null, null, 120, null));
         ApplicationConfiguration googleConfiguration = null;
         Iterable dataConfiguration = this.application.getDataConfiguration();
         if (dataConfiguration != null) {
            for (Object item : dataConfiguration) {
               if (Intrinsics.areEqual(((ApplicationConfiguration)item).getConfig_id(), "MOBILE_SIGNIN_GOOGLE")) {
                  googleConfiguration = (ApplicationConfiguration)item;
                  break;
               }
            }
         }

         if (googleConfiguration != null && Intrinsics.areEqual(googleConfiguration.getStatus(), "ACTIVE")) {
            ConfigValue configValue = googleConfiguration.getValue();
            if (configValue != null) {
               ClientId clientId = configValue.getClient_id();
               if (clientId != null) {
                  String clientIdValue = clientId.getValue();
                  if (clientIdValue != null && clientIdValue.length() > 0) {
                     // getView is null when no view exists, and then the row gets no icon.
                     View view = this.getView();
                     auth.add(
                        new Account(
                           !StringsKt.isBlank(email) ? "Email" : "Hubungkan Akun Google",
                           email,
                           R.color.md_theme_primary,
                           StringsKt.isBlank(email),
                           null,
                           null,
                           StringsKt.isBlank(email) && view != null
                              ? AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_google)
                              : null
                        )
                     );
                  }
               }
            }
         }

         // The security rows are fixed and keep this order after the phone and optional Google
         // rows.
         auth.add(
            new Account(
               "Ubah Password", "", R.color.black, true, AccountActivity.class, R.id.action_blankFragment_to_accountPasswordFragment, null
            )
         );
         auth.add(
            new Account(
               "Ubah PIN",
               "",
               R.color.black,
               true,
               AccountActivity.class,
               R.id.action_blankFragment_to_accountVerifyMethodFragment,
               null
            )
         );
         auth.add(
            new Account(
               "PIN Transaksi", "", R.color.black, true, AccountActivity.class, R.id.action_blankFragment_to_accountPinSetFragment, null
            )
         );
         auth.add(
            new Account(
               "Pertanyaan Keamanan", "", R.color.black, true, AccountActivity.class, R.id.action_blankFragment_to_accountQuestionFragment,
               null
            )
         );
         auth.add(
            new Account("Hapus Akun", "", R.color.black, true, AccountActivity.class, R.id.action_blankFragment_to_accountDeleteFragment,
            null)
         );
         listAccountSetting.add(new ListAccount("Keamanan", auth));
         // Informasi Umum always holds these six rows, each opening LinksActivity with its own
         // action id.
         listAccountSetting.add(
            new ListAccount(
               "Informasi Umum",
               CollectionsKt.arrayListOf(
                  new Account[]{
                     new Account(
                        "Kendala & Masukan",
                        "",
                        R.color.black,
                        true,
                        LinksActivity.class,
                        R.id.action_blankFragment_to_helpCenterFragment,
                        null
                     ),
                     new Account(
                        "Tentang Aplikasi",
                        "",
                        R.color.black,
                        true,
                        LinksActivity.class,
                        R.id.action_blankFragment_to_aboutAppFragment,
                        null
                     ),
                     new Account(
                        "FAQ", "", R.color.black, true, LinksActivity.class, R.id.action_blankFragment_to_faqFragment, null
                     ),
                     new Account(
                        "Syarat & Ketentuan",
                        "",
                        R.color.black,
                        true,
                        LinksActivity.class,
                        R.id.action_blankFragment_to_tosFragment,
                        null
                     ),
                     new Account(
                        "Kebijakan Privasi",
                        "",
                        R.color.black,
                        true,
                        LinksActivity.class,
                        R.id.action_blankFragment_to_privacyFragment,
                        null
                     ),
                     new Account(
                        "Review Playstore",
                        "",
                        R.color.black,
                        true,
                        LinksActivity.class,
                        R.id.action_blankFragment_to_webViewFragment,
                        null
                     )
                  }
               )
            )
         );
         ((CategoryCallback)this.viewModel.getValue()).menuItems.postValue(listAccountSetting);
         // postValue above delivers the list to observers on the main thread later, not during
         // this call; a DispatchTask is then posted to the main looper one second later.
         Looper mainLooper = Looper.getMainLooper();
         (new Handler(mainLooper)).postDelayed(new DispatchTask(12, this), 1000L);
      } catch (Exception e) {
         // Any exception while building ends here. String.valueOf turns a null message into
         // "null", and the response is shown only if the sheet is not already added.
         Throwable error = e;
         SimpleSheet sheet = this.loadingSheet;
         if (sheet != null && !sheet.isAdded()) {
            sheet.showResponse("Error", String.valueOf(error.getMessage()), "error", null);
         }
      }
   }
}
