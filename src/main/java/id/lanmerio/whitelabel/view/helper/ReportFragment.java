/*
 * Form for submitting a problem report. onCreate builds a HelpCenterSheet for picking categories,
 * shows the loading sheet and launches CoroutineTask case 1 on this fragment. onViewCreated hides
 * the two validation texts and offers the notification-fix button only when a FirebaseApp exists.
 * It also applies the app typeface to both inputs, opens the category popup from the field or its
 * end icon, and hands submission to ClickHandler. showErrors reads a server error body and puts
 * category and content messages under their fields. When no error is keyed, it shows a failure
 * response on the loading sheet instead.
 */
package id.lanmerio.whitelabel.view.helper;

import app.compat.DialogUtils;

import ads.ActionClickListener2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.account2.AuthFragment;
import app.adapters2.MultiTypeAdapter;
import com.google.firebase.FirebaseApp;
import app.payment.NetworkConfig;
import app.sheet.HelpCenterSheet;
import app.sheet.SimpleSheet;
import app.tasks.CoroutineTask;
import app.ui.bind.CategoryPopupClickListener;
import app.ui.bind.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Detail;

import java.util.Iterator;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.bumptech.glide.request.RequestOptions;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportFragment extends AuthFragment {
   public SimpleSheet loadingSheet;
   public Detail detail;
   /**
    * Category picker created in onCreate and read through getSheet.
    */
   public HelpCenterSheet sheet;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BaseBundle arguments = getArguments();
      if (arguments != null) {
         String param1 = arguments.getString("param1");
         String param2 = arguments.getString("param2");
      }

      HelpCenterSheet helpSheet = new HelpCenterSheet(requireContext());
      this.sheet = helpSheet;
      SimpleSheet loading = new SimpleSheet(requireContext());
      loading.showLoading();
      this.loadingSheet = loading;
      // The sheet was just constructed, so it is not yet added and the initial load always starts
      // here.
      if (!loading.isAdded()) {
         SimpleSheet currentSheet = this.loadingSheet;
         if (this.loadingSheet != null) {
            currentSheet.showLoading();
         }

         currentSheet = this.loadingSheet;
         if (this.loadingSheet != null) {
            currentSheet.show(requireActivity().getSupportFragmentManager(), "sheet_loading");
         }

         // Runs in the fragment's lifecycle scope; CoroutineTask case 1 gets this fragment and the
         // coroutine's continuation.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CoroutineTask(1, this).run((kotlin.coroutines.Continuation) continuation));
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View binding = inflater.inflate(R.layout.fragment_page_report, container, false);
      if (binding != null) {
         View cpToolbarView = binding.findViewById(R.id.toolbar);
         if (cpToolbarView != null) {
            ((CpToolbar)cpToolbarView).setActivity(requireActivity());
         }
         return binding;
      } else {
         return null;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      ((TextView)view.findViewById(R.id.category_validation)).setVisibility(8);
      ((TextView)view.findViewById(R.id.input_validation)).setVisibility(8);
      Context context = requireContext();
      context.getApplicationContext();
      // FirebaseApp.getApps lists the initialised Firebase apps. With none, the fix-notification
      // button is hidden instead of wired.
      if (!FirebaseApp.getApps(context).isEmpty()) {
         View fixNotifButton = (MaterialButton)view.findViewById(R.id.fixNotif);
         if (fixNotifButton != null) {
            fixNotifButton.setOnClickListener(new ActionClickListener2(2, context, this));
         }
      } else {
         View fixNotifButton = (MaterialButton)view.findViewById(R.id.fixNotif);
         if (fixNotifButton != null) {
            fixNotifButton.setVisibility(8);
         }
      }

      TextView kendalaInput = (AutoCompleteTextView)view.findViewById(R.id.inputKendala);
      if (kendalaInput != null) {
         RequestOptions options = NetworkConfig.requestOptions;
         Typeface typeface = NetworkConfig.getTypeface(requireContext());
         kendalaInput.setTypeface(typeface);
      }

      TextView reportInput = (TextInputEditText)view.findViewById(R.id.report);
      if (reportInput != null) {
         RequestOptions options = NetworkConfig.requestOptions;
         Typeface typeface = NetworkConfig.getTypeface(requireContext());
         reportInput.setTypeface(typeface);
      }

      HelpCenterSheet helpSheet = this.getSheet();
      DialogUtils listener = new DialogUtils(5, this, view);
      // Casts the help sheet's adapter to the adapters2 MultiTypeAdapter. A category click then
      // goes to DialogUtils case 5 with this fragment and the view.
      MultiTypeAdapter categoryAdapter = (MultiTypeAdapter)helpSheet.adapter;
      categoryAdapter.onItemClick = listener;
      View textInputLayout = (TextInputLayout)view.findViewById(R.id.labelKendala);
      // The category field and, below, the layout's end icon are both looked up inside the
      // TextInputLayout. Each opens the popup, through CategoryPopupClickListener cases 0 and 1.
      AutoCompleteTextView categoryInput = (AutoCompleteTextView)textInputLayout.findViewById(R.id.inputKendala);
      if (categoryInput != null) {
         categoryInput.setOnClickListener(new CategoryPopupClickListener(this, 0));
      }

      View endIcon = (CheckableImageButton)textInputLayout.findViewById(R.id.text_input_end_icon);
      if (endIcon != null) {
         endIcon.setOnClickListener(new CategoryPopupClickListener(this, 1));
      }

      View submitButton = (MaterialButton)view.findViewById(R.id.submit_report);
      if (submitButton != null) {
         // ClickHandler receives the report field and the root view along with this fragment.
         submitButton.setOnClickListener(new ClickHandler(this, reportInput, view, 0));
      }

   }

   /**
    * Non-null accessor for sheet; throws Kotlin's uninitialized-property exception if called
    * before onCreate has set it.
    */
   public final HelpCenterSheet getSheet() {
      HelpCenterSheet helpSheet = this.sheet;
      if (this.sheet == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sheet");
      }

      return helpSheet;
   }

   /**
    * Expects a body such as {"errors":{"category":["Pick one"]}}. getString renders an array value
    * as the text ["Pick one"], and the two replace calls strip it to Pick one. Both texts are
    * hidden first so messages from an earlier attempt disappear. Keys other than category and
    * content are ignored. A body that is not JSON, or has no errors entry, throws JSONException.
    */
   public static final void showErrors(ReportFragment fragment, View view, String errMessage) throws JSONException {
      JSONObject rootJsonObject = new JSONObject(errMessage);
      JSONObject errors = new JSONObject(rootJsonObject.getString("errors"));
      TextView categoryValidation = (TextView)view.findViewById(R.id.category_validation);
      TextView contentValidation = (TextView)view.findViewById(R.id.input_validation);
      categoryValidation.setVisibility(8);
      contentValidation.setVisibility(8);
      int errorCount = errors.length();
      SimpleSheet loading = fragment.loadingSheet;
      // An empty errors object shows the raw body on the loading sheet under the title "Gagal".
      // Otherwise the sheet is dismissed so the field messages underneath can be seen.
      if (errorCount < 1) {
         if (loading != null) {
            loading.showResponse("Gagal", errMessage, "error", null);
         }
      } else {
         if (loading != null) {
            loading.dismiss();
         }

         Iterator<String> it = errors.keys();

         while(it.hasNext()) {
            String key = it.next();
            String value;
            String cleanValue;
            if (Intrinsics.areEqual(key, "category")) {
               value = errors.getString(key);
               cleanValue = StringsKt.replace(StringsKt.replace(value, "[\"", "", false), "\"]", "", false);
               categoryValidation.setText(cleanValue);
               categoryValidation.setVisibility(0);
            } else if (Intrinsics.areEqual(key, "content")) {
               value = errors.getString(key);
               cleanValue = StringsKt.replace(StringsKt.replace(value, "[\"", "", false), "\"]", "", false);
               contentValidation.setText(cleanValue);
               contentValidation.setVisibility(0);
            }
         }
      }

   }

   /** The loading sheet, which also shows the request's result. */
   public final SimpleSheet getLoadingDialog() {
      // Null only before onCreate has run.
      return this.loadingSheet;
   }
}
