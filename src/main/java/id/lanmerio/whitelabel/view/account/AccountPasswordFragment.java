/*
 * Checks a new account password as it is typed and shows server validation errors after a save.
 * onViewCreated binds the inputs and fills requirementViews in the same order as the checks in
 * updatePasswordStrength. It registers three PasswordTextWatcher instances and draws the
 * empty-password state once. updatePasswordStrength colours a five-item checklist, sets the
 * strength bar and label, and turns the save button on only when every rule passes and the repeat
 * field matches; enableSaveIfMatching can only turn it on. showServerErrors parses a JSON error
 * response and puts the messages for the password and old_password keys into the labels under
 * those fields.
 */
package id.lanmerio.whitelabel.view.account;

import ads.ActionClickListener2;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.account2.AuthFragment;
import app.sheet.SimpleSheet;
import app.ui.click.AccountFormViewModel;
import app.ui.click.PasswordTextWatcher;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertDialog;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpToolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class AccountPasswordFragment extends AuthFragment {
    /**
     * Bottom sheet built in onCreate already in its loading state; showServerErrors later
     * dismisses it, or uses it to show a failure response.
     */
    public SimpleSheet alertDialog;
    public AlertDialog dialog;
    public TextInputEditText newPasswordInput;
    public TextInputEditText repeatPasswordInput;
    /** The two new-password inputs under their layout id names (same views as above). */
    public TextInputEditText textPasswordBaru;
    public TextInputEditText textUlangiPasswordBaru;
    /**
     * Error labels under the old and new password fields; showServerErrors hides both before
     * showing only the ones the response names.
     */
    public TextView oldPasswordValidation;
    public TextView newPasswordValidation;

    /**
     * Kotlin Regex.matches needs the whole input to match, so each pattern is wrapped in .* to
     * test for one such character anywhere; the classes are ASCII-only, so an accented capital
     * does not count as uppercase.
     */
    public final Regex uppercasePattern = new Regex(".*[A-Z].*");
    public final Regex lowercasePattern = new Regex(".*[a-z].*");
    public final Regex digitPattern = new Regex(".*[0-9].*");
    public final Regex specialCharPattern = new Regex(".*[!@#$%^&*()_+=\\-\\[\\]{}|\\\\:;\u201d<>,.?/].*");
    /**
     * Checklist rows in the same order as the checks list in updatePasswordStrength (length,
     * uppercase, lowercase, digit, special); row i shows the result of check i.
     */
    public final ArrayList<TextView> requirementViews = new ArrayList<>();

    /**
     * Registered on the new-password field in onViewCreated, ahead of the watcher tagged 0.
     */
    public final PasswordTextWatcher passwordWatcher = new PasswordTextWatcher(this, 2);

    public AccountPasswordFragment() {
        Reflection.getOrCreateKotlinClass(AccountFormViewModel.class);
    }

    // Enables the save button once both new password fields are filled in and equal.
    public static final void enableSaveIfMatching(AccountPasswordFragment fragment) {
        // Blank means null, empty or whitespace only. The two texts are compared in full, so "abc"
        // and "abc " differ. A mismatch leaves the button as it was, so turning it off is left to
        // updatePasswordStrength. A missing input throws UninitializedPropertyAccessException with
        // the Kotlin property name.
        TextInputEditText passwordInput = fragment.newPasswordInput;
        if (passwordInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textPasswordBaru");
            throw null;
        }
        Editable password = passwordInput.getText();
        if (password != null && !StringsKt.isBlank(password)) {
            TextInputEditText repeatInput = fragment.repeatPasswordInput;
            if (repeatInput == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textUlangiPasswordBaru");
                throw null;
            }
            Editable repeatPassword = repeatInput.getText();
            if (repeatPassword != null && !StringsKt.isBlank(repeatPassword)) {
                passwordInput = fragment.newPasswordInput;
                if (passwordInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textPasswordBaru");
                    throw null;
                }
                String passwordText = String.valueOf(passwordInput.getText());
                repeatInput = fragment.repeatPasswordInput;
                if (repeatInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textUlangiPasswordBaru");
                    throw null;
                }
                if (passwordText.equals(String.valueOf(repeatInput.getText()))) {
                    View root = fragment.getView();
                    MaterialButton btnSave = root != null ? (MaterialButton) root.findViewById(R.id.btnSendSave) : null;
                    if (btnSave != null) {
                        btnSave.setEnabled(true);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
        
        // The sheet is created and put into its loading state here, but it is not shown here.
        SimpleSheet sheet = new SimpleSheet(requireContext());
        sheet.showLoading();
        alertDialog = sheet;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; adding it here as well would fail.
        View view = inflater.inflate(R.layout.fragment_account_password, container, false);
        if (view != null) {
            CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setActivity(requireActivity());
            }
            return view;
        }
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextInputEditText oldPasswordInput = (TextInputEditText) view.findViewById(R.id.textPasswordLama);
        
        this.newPasswordInput = (TextInputEditText) view.findViewById(R.id.textPasswordBaru);
        this.repeatPasswordInput = (TextInputEditText) view.findViewById(R.id.textUlangiPasswordBaru);
        this.textPasswordBaru = this.newPasswordInput;
        this.textUlangiPasswordBaru = this.repeatPasswordInput;
        this.oldPasswordValidation = (TextView) view.findViewById(R.id.txvPasswordLamaValidation);
        this.newPasswordValidation = (TextView) view.findViewById(R.id.txvPasswordBaruValidation);

        CpInputEditText labelOldPassword = (CpInputEditText) view.findViewById(R.id.labelOldKataSandi);
        labelOldPassword.enablePasswordMode();
        
        CpInputEditText labelNewPassword = (CpInputEditText) view.findViewById(R.id.labelNewKataSandi);
        labelNewPassword.enablePasswordMode();
        
        CpInputEditText labelRepeatPassword = (CpInputEditText) view.findViewById(R.id.labelRepeatKataSandi);
        labelRepeatPassword.enablePasswordMode();

        TextView tvPasswordStrengthStatus = (TextView) view.findViewById(R.id.tv_password_strength_status);
        ProgressBar passwordStrengthProgress = (ProgressBar) view.findViewById(R.id.pb_password_strength);

        TextView tvReqMinChar = (TextView) view.findViewById(R.id.tv_req_min_char);
        // Cleared first because onViewCreated runs again each time the view is recreated; without
        // this, old rows would stay at indexes 0 to 4 and the new rows would never be updated.
        this.requirementViews.clear();
        this.requirementViews.add(tvReqMinChar);
        TextView tvReqUppercase = (TextView) view.findViewById(R.id.tv_req_uppercase);
        this.requirementViews.add(tvReqUppercase);
        TextView tvReqLowercase = (TextView) view.findViewById(R.id.tv_req_lowercase);
        this.requirementViews.add(tvReqLowercase);
        TextView tvReqNumber = (TextView) view.findViewById(R.id.tv_req_number);
        this.requirementViews.add(tvReqNumber);
        TextView tvReqSpecialChar = (TextView) view.findViewById(R.id.tv_req_special_char);
        this.requirementViews.add(tvReqSpecialChar);

        TextInputEditText passwordInput = this.newPasswordInput;
        if (passwordInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textPasswordBaru");
            throw null;
        }
        passwordInput.addTextChangedListener(this.passwordWatcher);
        // Called only after requirementViews holds all five rows, because updatePasswordStrength
        // reads rows 0 to 4 and an earlier call would throw IndexOutOfBoundsException. With ""
        // every check fails: score 0, bar at 0, label "Lemah", save button off.
        updatePasswordStrength("");

        passwordInput = this.newPasswordInput;
        if (passwordInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textPasswordBaru");
            throw null;
        }
        // Tag 0 goes on the new-password field and tag 1 on the repeat field, next to the tag 2
        // watcher added above.
        passwordInput.addTextChangedListener(new PasswordTextWatcher(this, 0));

        TextInputEditText repeatInput = this.repeatPasswordInput;
        if (repeatInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textUlangiPasswordBaru");
            throw null;
        }
        repeatInput.addTextChangedListener(new PasswordTextWatcher(this, 1));

        Button btnSave = (Button) view.findViewById(R.id.btnSendSave);
        // The click handler receives the old-password input directly; the new-password inputs are
        // reachable through this fragment's fields.
        btnSave.setOnClickListener(new ActionClickListener2(25, oldPasswordInput, this));
    }

    public final void updatePasswordStrength(String password) {
        // Define checks
        boolean lengthOk = password.length() >= 8;
        boolean hasUppercase = uppercasePattern.matches(password);
        boolean hasLowercase = lowercasePattern.matches(password);
        boolean hasNumber = digitPattern.matches(password);
        boolean hasSpecialChar = specialCharPattern.matches(password);

        // Update UI Checklist
        List<Boolean> checks = CollectionsKt.listOf(new Boolean[]{lengthOk, hasUppercase, hasLowercase, hasNumber, hasSpecialChar});
        int colorValid = requireContext().getColor(R.color.colorSuccess);
        int colorInvalid = requireContext().getColor(R.color.md_theme_secondary);
        
        // The score counts passed checks from 0 to 5, and each is worth 20 percent. "Abc1" passes
        // uppercase, lowercase and digit but has fewer than 8 characters: score 3, 60, "Kuat".
        // "Abcdef1!" passes all five: 100, "Sangat Kuat".
        int score = 0;
        int i = 0;
        for (Object obj : checks) {
            int index = i++;
            boolean isValid = ((Boolean) obj).booleanValue();
            // Relies on requirementViews holding at least five rows, which onViewCreated ensures
            // before the first call.
            TextView textView = (TextView) this.requirementViews.get(index);
            int drawableRes = isValid ? R.drawable.ic_baseline_check_24 : R.drawable.ic_close;
            int color = isValid ? colorValid : colorInvalid;
            textView.setTextColor(color);
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
            if (isValid) {
                score++;
            }
        }

        // Update Progress Bar: each met requirement adds 20%
        int progressPercentage = score * 20;
        
        // The bar and label are looked up through getView() and checked for null, so when there is
        // no view only the checklist rows change.
        View root = this.getView();
        ProgressBar passwordStrengthProgress = root != null ? (ProgressBar) root.findViewById(R.id.pb_password_strength) : null;
        root = this.getView();
        TextView tvStrengthStatus = root != null ? (TextView) root.findViewById(R.id.tv_password_strength_status) : null;

        Pair strength;
        // Tiers by score: 5 gives "Sangat Kuat", 3 or 4 give "Kuat", 2 gives "Sedang", and 0 or 1
        // give "Lemah". The same colour resource tints both the label and the bar.
        if (progressPercentage == 100) {
            strength = new Pair("Sangat Kuat", R.color.colorSuccess);
        } else if (progressPercentage >= 60) {
            strength = new Pair("Kuat", R.color.colorBlue);
        } else if (progressPercentage >= 40) {
            strength = new Pair("Sedang", R.color.colorPending);
        } else {
            strength = new Pair("Lemah", R.color.colorFailed);
        }

        String statusText = (String) strength.getFirst();
        int colorRes = ((Number) strength.getSecond()).intValue();
        if (tvStrengthStatus != null) {
            tvStrengthStatus.setText(statusText);
        }
        if (tvStrengthStatus != null) {
            tvStrengthStatus.setTextColor(requireContext().getColor(colorRes));
        }
        if (passwordStrengthProgress != null) {
            passwordStrengthProgress.setProgress(progressPercentage);
        }
        if (passwordStrengthProgress != null) {
            passwordStrengthProgress.setProgressTintList(ContextCompat.getColorStateList(requireContext(), colorRes));
        }

        // Enable Button Logic
        boolean allValid = true;
        // An empty list would leave allValid true, but checks always holds five entries here.
        if (!checks.isEmpty()) {
            Iterator<Boolean> iterator = checks.iterator();

            while (iterator.hasNext()) {
                if (!iterator.next()) {
                    allValid = false;
                    break;
                }
            }
        }

        View rootView = this.getView();
        // The repeat value is read through the view, not the repeatPasswordInput field. If the
        // view is absent, String.valueOf of a null Editable gives "null", which has four
        // characters, so any password equal to it has already failed lengthOk.
        TextInputEditText repeatInput = rootView != null ? (TextInputEditText) rootView.findViewById(R.id.textUlangiPasswordBaru) : null;
        Editable repeatText = repeatInput != null ? repeatInput.getText() : null;
        String repeatPass = String.valueOf(repeatText);
        
        rootView = this.getView();
        MaterialButton btnSave = rootView != null ? (MaterialButton) rootView.findViewById(R.id.btnSendSave) : null;
        if (btnSave != null) {
            // Unlike enableSaveIfMatching, this can also turn the button off, so each call sets it
            // again from the current state.
            btnSave.setEnabled(allValid && password.equals(repeatPass) && password.length() > 0);
        }
    }

    /**
     * The top-level "errors" value is read as text and parsed again as an object. A missing key or
     * text that is not an object throws JSONException, which the catch below rethrows unchecked.
     */
    public static final void showServerErrors(AccountPasswordFragment fragment, String gson) {
        try {
            JSONObject Json = new JSONObject(gson);
            JSONObject errors = new JSONObject(Json.getString("errors"));
            
            // Both labels are hidden first so messages from an earlier attempt do not stay on
            // screen.
            TextView validationView = fragment.oldPasswordValidation;
            if (validationView != null) {
                validationView.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("txvPasswordLamaValidation");
                throw null;
            }
            
            validationView = fragment.newPasswordValidation;
            if (validationView != null) {
                validationView.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("txvPasswordBaruValidation");
                throw null;
            }
            
            int errorCount = errors.length();
            SimpleSheet sheet = fragment.alertDialog;
            // An empty errors object gives nothing to place under the fields, so the raw response
            // goes into the sheet under the title "Gagal". If the sheet is null, nothing is shown.
            if (errorCount < 1) {
                if (sheet != null) {
                    sheet.showResponse("Gagal", gson, "error", null);
                    return;
                }
            } else {
                if (sheet != null) {
                    sheet.dismiss();
                }

                // Keys other than password and old_password are skipped.
                Iterator<String> keys = errors.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    if (Intrinsics.areEqual(key, "password")) {
                        TextView newValidation = fragment.newPasswordValidation;
                        if (newValidation == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txvPasswordBaruValidation");
                            throw null;
                        }

                        // The value is the text of a JSON array; removing the bracket-quote pairs
                        // turns ["Too short"] into Too short.
                        String message = errors.getString(key);
                        newValidation.setText(StringsKt.replace(StringsKt.replace(message, "[\"", "", false), "\"]", "", false));
                        newValidation = fragment.newPasswordValidation;
                        if (newValidation == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txvPasswordBaruValidation");
                            throw null;
                        }

                        newValidation.setVisibility(View.VISIBLE);
                    } else if (Intrinsics.areEqual(key, "old_password")) {
                        TextView oldValidation = fragment.oldPasswordValidation;
                        if (oldValidation == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txvPasswordLamaValidation");
                            throw null;
                        }

                        String message = errors.getString(key);
                        oldValidation.setText(StringsKt.replace(StringsKt.replace(message, "[\"", "", false), "\"]", "", false));
                        oldValidation = fragment.oldPasswordValidation;
                        if (oldValidation == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txvPasswordLamaValidation");
                            throw null;
                        }

                        oldValidation.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Throwable error) {
            // This also catches the UninitializedPropertyAccessException thrown above, and
            // rethrows each throwable unchanged.
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast has no effect at run time and the original throwable is thrown
        // as it is. The RuntimeException return type only lets callers write throw sneakyThrow(e),
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
