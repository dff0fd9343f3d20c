/*
 * Form for registering a new downline: name, phone, e-mail and two markup fields. onCreate parses
 * the application assets JSON cached in the "application" shared preferences. onViewCreated uses
 * that data to show the markup fields only when the MOBILE_MARKUP_DOWNLINE configuration is
 * ACTIVE, and hands the five text fields to RegisterClickListener on the submit button. Server
 * validation errors come back through fillForm, which matches each error key to its
 * CpInputEditText wrapper. The wrappers are kept as fields so fillForm can reach them after the
 * view is built.
 */
package id.lanmerio.whitelabel.view.downline;

import ads.RegisterClickListener;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account2.AuthFragment;
import app.sheet.SimpleSheet;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;

import java.util.Map;

import kotlin.text.StringsKt;

public final class DownlineNewFragment extends AuthFragment {
   /**
    * Set in onCreate from the cached assets. onViewCreated throws an uninitialized-property
    * exception if it is still null.
    */
   public Application application;
   /**
    * Built in onCreate, already switched to its loading state.
    */
   public SimpleSheet loadingSheet;
   public AlertDialog sheetHolder;
   /**
    * Wrapper views that display per-field validation messages; the TextInputEditText inside each
    * holds the typed text.
    */
   public CpInputEditText nameInput;
   public CpInputEditText phoneInput;
   public CpInputEditText emailInput;
   public CpInputEditText markupPrepaidInput;
   public CpInputEditText markupPostpaidInput;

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
      SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("application", 0);
      String assetsJson = sharedPreferences.getString("assets", "");
      // With no saved "assets" entry the default "" makes Gson return null, so application stays
      // null and onViewCreated fails its check.
      Object parsed = (new Gson()).fromJson(assetsJson, Application.class);
      this.application = (Application)parsed;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_downline_new, container, false);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      ((CpToolbar)view.findViewById(R.id.toolbar)).setActivity(requireActivity());
      CpInputEditText nameInput = (CpInputEditText)view.findViewById(R.id.target_name);
      this.nameInput = nameInput;
      CpInputEditText phoneInput = (CpInputEditText)view.findViewById(R.id.target_number);
      this.phoneInput = phoneInput;
      CpInputEditText emailInput = (CpInputEditText)view.findViewById(R.id.target_email);
      this.emailInput = emailInput;
      CpInputEditText markupPrepaidTarget = (CpInputEditText)view.findViewById(R.id.target_markup_prabayar);
      this.markupPrepaidInput = markupPrepaidTarget;
      CpInputEditText markupPostpaidTarget = (CpInputEditText)view.findViewById(R.id.target_markup_pascabayar);
      this.markupPostpaidInput = markupPostpaidTarget;
      TextInputEditText nameField = (TextInputEditText)view.findViewById(R.id.name_input);
      TextInputEditText phoneField = (TextInputEditText)view.findViewById(R.id.number_input);
      TextInputEditText emailField = (TextInputEditText)view.findViewById(R.id.email_input);
      TextInputEditText markupPrepaidField = (TextInputEditText)view.findViewById(R.id.markup_prabayar_input);
      TextInputEditText markupPostpaidField = (TextInputEditText)view.findViewById(R.id.markup_pascabayar_input);
      this.markupPrepaidInput = (CpInputEditText)view.findViewById(R.id.target_markup_prabayar);
      this.markupPostpaidInput = (CpInputEditText)view.findViewById(R.id.target_markup_pascabayar);
      Application appInfo = this.application;
      if (this.application == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appInfo");
      }

      ApplicationConfiguration configModel = null;
      // Scans for the first entry whose config id is MOBILE_MARKUP_DOWNLINE. A null list or no
      // match leaves configModel null, so the markup fields keep the visibility set by the layout.
      Iterable downlineConfig = appInfo.getDataConfiguration();
      if (downlineConfig != null) {
         for (Object element : downlineConfig) {
            ApplicationConfiguration it = (ApplicationConfiguration)element;
            if (Intrinsics.areEqual(it.getConfig_id(), "MOBILE_MARKUP_DOWNLINE")) {
               configModel = it;
               break;
            }
         }
      }

      // Visibility 0 is View.VISIBLE. Any status other than ACTIVE, or a missing entry, leaves
      // both markup fields unchanged.
      if (configModel != null && Intrinsics.areEqual(configModel.getStatus(), "ACTIVE")) {
         View markupView = (View)this.markupPrepaidInput;
         if (markupView != null) {
            markupView.setVisibility(0);
         }

         markupView = (View)this.markupPostpaidInput;
         if (markupView != null) {
            markupView.setVisibility(0);
         }
      }

      ((MaterialButton)view.findViewById(R.id.submit_referral)).setOnClickListener(new RegisterClickListener(this, view, nameField, phoneField, emailField, markupPrepaidField, markupPostpaidField));
   }

   /** fillForm on this fragment, as SubmitDownlineAction.kt calls it. */
   public final void fillForm(JsonObject errors) {
      // Delegates to the static form, so both entry points share one mapping of error keys to
      // fields.
      fillForm(this, errors);
   }

   // Clears every field error, then shows each returned error under its field.
   public static final void fillForm(DownlineNewFragment fragment, JsonObject jsonObject) {
      // Clearing first means messages from an earlier submission do not stay on fields that now
      // pass. The null checks cover calls made before onViewCreated has bound the wrappers.
      CpInputEditText input = fragment.nameInput;
      if (fragment.nameInput != null) {
         input.clearValidation();
      }

      input = fragment.phoneInput;
      if (fragment.phoneInput != null) {
         input.clearValidation();
      }

      input = fragment.emailInput;
      if (fragment.emailInput != null) {
         input.clearValidation();
      }

      input = fragment.markupPrepaidInput;
      if (fragment.markupPrepaidInput != null) {
         input.clearValidation();
      }

      input = fragment.markupPostpaidInput;
      if (fragment.markupPostpaidInput != null) {
         input.clearValidation();
      }

      for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
         String key = entry.getKey();
         // Each value is read as a string. For example, a value holding the text ["Email already
         // used"] becomes Email already used after both replacements remove the bracket-quote
         // pairs.
         String value = entry.getValue().getAsString();
         String data = StringsKt.replace(StringsKt.replace(value, "[\"", "", false), "\"]", "", false);
         // Keys other than email, markup_pascabayar, markup_prabayar, name and phone match no case
         // and are ignored.
         if (key != null) {
            switch (key) {
               case "email":
                  input = fragment.emailInput;
                  if (fragment.emailInput != null) {
                     input.showValidation(data);
                  }
                  break;
               case "markup_pascabayar":
                  input = fragment.markupPostpaidInput;
                  if (fragment.markupPostpaidInput != null) {
                     input.showValidation(data);
                  }
                  break;
               case "markup_prabayar":
                  input = fragment.markupPrepaidInput;
                  if (fragment.markupPrepaidInput != null) {
                     input.showValidation(data);
                  }
                  break;
               case "name":
                  input = fragment.nameInput;
                  if (fragment.nameInput != null) {
                     input.showValidation(data);
                  }
                  break;
               case "phone":
                  input = fragment.phoneInput;
                  if (fragment.phoneInput != null) {
                     input.showValidation(data);
                  }
            }
         }
      }

   }
}
