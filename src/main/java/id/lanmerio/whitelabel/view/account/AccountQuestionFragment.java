/*
 * A form screen where the user picks a security question from a bottom sheet, types an answer and
 * a PIN, and submits. onCreate builds a loading sheet and a HelpCenterSheet, then fills that
 * sheet's adapter with one Detail per entry of the security_question string array. onViewCreated
 * applies the app typeface and binds the two validation rows. It also sets the sheet's selection
 * callback and puts click listeners on the question field, its end icon and the submit button.
 * showValidationErrors reads the "errors" object of a failed response into those rows, so it must
 * run after onViewCreated, and getSheet must run after onCreate, or each throws an
 * uninitialized-property exception.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.click.AccountFormViewModel;
import app.ui.click.QuestionCategoryClick;

import app.account2.AuthFragment;

import callback.ViewAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Detail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import app.sheet.ActionClickListener;
import app.sheet.HelpCenterSheet;
import app.sheet.SimpleSheet;

import app.adapters2.MultiTypeAdapter;

import app.payment.NetworkConfig;

public final class AccountQuestionFragment extends AuthFragment {

    /**
     * Built in onCreate; read through getSheet, which throws while it is still null.
     */
    public HelpCenterSheet sheet;
    public SimpleSheet loadingSheet;
    /**
     * The error rows under the answer and PIN inputs, bound in onViewCreated and kept hidden until
     * showValidationErrors writes a message into them.
     */
    public TextView answerValidation;
    public TextView passwordValidation;

    public AccountQuestionFragment() {
        Reflection.getOrCreateKotlinClass(AccountFormViewModel.class);
    }

    /**
     * Shows the field errors of a failed response under the answer and PIN inputs,
     * or the whole response in the loading sheet when it lists no field errors.
     */
    public static final void showValidationErrors(final AccountQuestionFragment accountQuestionFragment, final String str) {
        try {
            // The "errors" value is read as a string and parsed again, so it must be a JSON object
            // or a string holding one; a missing key or a non-JSON body throws JSONException,
            // which the catch below rethrows unchanged.
            final JSONObject jsonObject = new JSONObject(str);
            final JSONObject jsonObject2 = new JSONObject(jsonObject.getString("errors"));
            TextView textView = accountQuestionFragment.answerValidation;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvAnswerValidation");
                throw null;
            }
            // Both rows are hidden first, so a field that has no error in this response does not
            // keep a message from an earlier attempt.
            textView.setVisibility(8);
            TextView textView2 = accountQuestionFragment.passwordValidation;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txvPasswordValidation");
                throw null;
            }
            textView2.setVisibility(8);
            final SimpleSheet loadingSheet = accountQuestionFragment.loadingSheet;
            // An empty errors object means there are no field messages to show, so the whole raw
            // body goes to the loading sheet and both rows stay hidden.
            if (jsonObject2.length() < 1) {
                if (loadingSheet != null) {
                    loadingSheet.showResponse("Gagal", str, "error", null);
                }
                return;
            }
            // With field errors present the sheet is dismissed, because the messages appear next
            // to the inputs instead.
            if (loadingSheet != null) {
                loadingSheet.dismiss();
            }
            // Only the keys "security_answer" and "pin" are shown; any other key in the errors
            // object is skipped.
            final Iterator<String> keys = jsonObject2.keys();
            keys.getClass();
            while (keys.hasNext()) {
                final String str2 = keys.next();
                if (Intrinsics.areEqual(str2, "security_answer")) {
                    textView = accountQuestionFragment.answerValidation;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvAnswerValidation");
                        throw null;
                    }
                    String string = jsonObject2.getString(str2);
                    string.getClass();
                    // The value is usually a JSON array, and only the opening [" and closing "]
                    // are cut from its text form, so ["Wrong answer"] is shown as Wrong answer.
                    textView.setText(StringsKt.replace(StringsKt.replace(string, "[\"", "", false), "\"]", "", false));
                    textView = accountQuestionFragment.answerValidation;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvAnswerValidation");
                        throw null;
                    }
                    textView.setVisibility(0);
                    // Skips the "pin" check for this key, since a key can match only one branch.
                    continue;
                }
                if (Intrinsics.areEqual(str2, "pin")) {
                    textView = accountQuestionFragment.passwordValidation;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvPasswordValidation");
                        throw null;
                    }
                    String string = jsonObject2.getString(str2);
                    string.getClass();
                    textView.setText(StringsKt.replace(StringsKt.replace(string, "[\"", "", false), "\"]", "", false));
                    textView = accountQuestionFragment.passwordValidation;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txvPasswordValidation");
                        throw null;
                    }
                    textView.setVisibility(0);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw is there only so the compiler accepts this as
            // the end of the method.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        // requireContext needs the fragment to be attached, which holds from onCreate on; the
        // sheet starts in loading state before any view exists.
        final SimpleSheet simpleSheet = new SimpleSheet(requireContext());
        simpleSheet.showLoading();
        this.loadingSheet = simpleSheet;
        this.sheet = new HelpCenterSheet(requireContext());
        String[] stringArray = getResources().getStringArray(R.array.security_question);
        stringArray.getClass();
        final List<String> list = ArraysKt.toList(stringArray);
        // The sheet's adapter and its items list are cast to MultiTypeAdapter and ArrayList, and
        // the list is cleared first so that a recreated fragment does not append the questions a
        // second time.
        final MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.getSheet().adapter;
        ((ArrayList) multiTypeAdapter.items).clear();
        multiTypeAdapter.notifyDataSetChanged();
        // Each question title becomes a Detail with an empty first field and is appended at the
        // end, so the sheet keeps the order of the string array.
        for (final String title : list) {
            final Detail e = new Detail("", title, null, null, 12, null);
            final ArrayList items = (ArrayList) multiTypeAdapter.items;
            final int size = items.size();
            items.add(e);
            final int size2 = items.size();
            multiTypeAdapter.notifyItemRangeChanged(size, size2, null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.getClass();
        // attachToRoot is false, so the container supplies only layout parameters and the fragment
        // manager adds the view.
        final View view = layoutInflater.inflate(R.layout.fragment_account_question, viewGroup, false);
        if (view != null) {
            final CpToolbar cpToolbar = (CpToolbar) view.findViewById(R.id.toolbar);
            if (cpToolbar != null) {
                cpToolbar.setActivity(requireActivity());
            }
            return view;
        }
        return null;
    }

    @Override
    public final void onViewCreated(View view, final Bundle bundle) {
        view.getClass();
        // Each of the three inputs is null-checked before its typeface is set, so a layout without
        // one of these ids skips that input.
        final TextView textView = (AutoCompleteTextView) view.findViewById(R.id.question);
        if (textView != null) {
            textView.setTypeface(NetworkConfig.getTypeface(requireContext()));
        }
        final TextView textView2 = (TextInputEditText) view.findViewById(R.id.answer);
        if (textView2 != null) {
            textView2.setTypeface(NetworkConfig.getTypeface(requireContext()));
        }
        final TextView textView3 = (TextInputEditText) view.findViewById(R.id.password);
        if (textView3 != null) {
            textView3.setTypeface(NetworkConfig.getTypeface(requireContext()));
        }
        final HelpCenterSheet helpCenterSheet = this.getSheet();
        // Installed as the adapter's selection listener, so picking an item in the sheet is
        // handled with this root view and this fragment.
        final ViewAction onItemSelected = new ViewAction(22, view, this);
        final MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) helpCenterSheet.adapter;
        multiTypeAdapter.getClass();
        multiTypeAdapter.onSelectedItemListener = onItemSelected;
        final View answerValidationView = view.findViewById(R.id.txvAnswerValidation);
        answerValidationView.getClass();
        this.answerValidation = (TextView) answerValidationView;
        final View passwordValidationView = view.findViewById(R.id.txvPasswordValidation);
        passwordValidationView.getClass();
        this.passwordValidation = (TextView) passwordValidationView;
        TextView textView4 = this.answerValidation;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txvAnswerValidation");
            throw null;
        }
        textView4.setVisibility(8);
        textView4 = this.passwordValidation;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txvPasswordValidation");
            throw null;
        }
        textView4.setVisibility(8);
        final TextInputLayout questionLabel = (TextInputLayout) view.findViewById(R.id.questionLabel);
        // The question field is looked up inside the questionLabel layout, and the field and the
        // layout's end icon each get a QuestionCategoryClick, told apart only by the second
        // argument.
        final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) questionLabel.findViewById(R.id.question);
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnClickListener(new QuestionCategoryClick(this, 0));
        }
        final CheckableImageButton checkableImageButton = (CheckableImageButton) questionLabel.findViewById(R.id.text_input_end_icon);
        if (checkableImageButton != null) {
            checkableImageButton.setOnClickListener(new QuestionCategoryClick(this, 1));
        }
        final MaterialButton submitButton = (MaterialButton) view.findViewById(R.id.submit);
        if (submitButton != null) {
            // The listener is given the question, PIN and answer inputs, in that order, so it
            // reads their current text when the button is pressed.
            submitButton.setOnClickListener(new ActionClickListener(this, textView, textView3, textView2, 4));
        }
    }

    /** The category picker sheet, as getSheet(). */
    public final HelpCenterSheet getCategoryDialog() {
        return getSheet();
    }

    public final HelpCenterSheet getSheet() {
        final HelpCenterSheet sheet = this.sheet;
        if (sheet != null) {
            return sheet;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sheet");
        throw null;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast does nothing at run time, so the original throwable, checked or not,
        // leaves unchanged.
        throw (T) thrown;
    }
}
