/*
 * Runs the sign-up step where the user chooses and confirms a password. onCreate reads the access
 * token, phone and email from the arguments and builds a loading sheet. onViewCreated binds the
 * inputs, collects five requirement views and attaches text watchers and a click listener.
 * updatePasswordStrength checks a password against five rules (at least eight characters, an
 * uppercase letter, a lowercase letter, a digit and a listed symbol), marks each requirement line,
 * sets a strength bar and label, and enables the submit button only when all rules pass and both
 * fields match. enableSubmitIfValid applies the same rules and also copies the user's phone and
 * email into the ReferralForm view model.
 */
package id.lanmerio.whitelabel.view.sign;

import ads.ActionClickListener;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.adapters.ProviderLambda;
import app.adapters.ViewModelFactoryLambda;
import app.adapters.ViewModelStoreLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;

import java.util.ArrayList;
import java.util.List;

import app.sheet.SimpleSheet;

import app.sign.hilt.HiltSignUpPassFragment;
import app.sign.hilt.SignUpPassViewModelSource;
import app.sign.hilt.SignSharedViewModel;
import app.sign.hilt.SignUpPassTextWatcher;

import app.auth.challenge.ReferralForm;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class SignUpPassFragment extends HiltSignUpPassFragment {

    /**
     * Set from the fragment arguments in onCreate; if the fragment has no arguments, these three
     * stay null.
     */
    public String accessToken;
    public String phone;
    public String email;
    public CpInputEditText editTextPassword;
    public CpInputEditText editTextPasswordRepeat;
    public TextInputEditText password;
    public TextInputEditText passwordRepeat;
    public MaterialButton submitPassword;
    /**
     * Built once per fragment instance in onCreate, not once per view.
     */
    public SimpleSheet loadingDialog;

    /**
     * Holds the five requirement views in rule order: minimum length, uppercase, lowercase, digit,
     * symbol. Index i here pairs with index i of the requirements list in updatePasswordStrength.
     */
    public final ArrayList<View> requirementViews;

    /**
     * Resolves the SignSharedViewModel on its first getValue call, using the producers set up in
     * the constructor.
     */
    public final ViewModelLazy appViewModel;

    /**
     * Resolves the ReferralForm view model on its first getValue call, from the store of a lazily
     * found owner.
     */
    public final ViewModelLazy signUpViewModel;

    /**
     * Regex.matches tests the whole string, so the leading and trailing .* turn each pattern into
     * a "contains at least one" test.
     */
    public final Regex uppercasePattern;
    public final Regex lowercasePattern;
    public final Regex digitPattern;
    public final Regex specialCharPattern;
    /**
     * A single watcher instance, kept in a field, that onViewCreated adds to the password field.
     */
    public final SignUpPassTextWatcher passwordWatcher;

    /**
     * Runs only after both fields are non-blank; a mismatch disables the button, and it is only
     * enabled when the password also meets every strength rule.
     */
    public static final void enableSubmitIfValid(SignUpPassFragment fragment) {
        // Calling getValue on this lazy creates the ReferralForm view model on first use. That
        // only happens below, once both fields match.
        ViewModelLazy signUpViewModelLazy = fragment.signUpViewModel;

        TextInputEditText passInputText = fragment.password;
        if (passInputText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("password");
            throw null;
        }
        Editable passText = passInputText.getText();
        // Blank means empty or whitespace only. Returning here leaves the button in whatever state
        // it already had.
        if (passText == null || StringsKt.isBlank(passText)) {
            return;
        }

        TextInputEditText conPassInputText = fragment.passwordRepeat;
        if (conPassInputText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passwordRepeat");
            throw null;
        }
        Editable conPassText = conPassInputText.getText();
        if (conPassText == null || StringsKt.isBlank(conPassText)) {
            return;
        }

        TextInputEditText password = fragment.password;
        if (password == null) {
            Intrinsics.throwUninitializedPropertyAccessException("password");
            throw null;
        }
        // The password text is read again after the blank checks. The string kept here is both
        // compared with the repeat field and tested against the rules.
        String valueHash = String.valueOf(password.getText());

        TextInputEditText passwordRepeat = fragment.passwordRepeat;
        if (passwordRepeat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passwordRepeat");
            throw null;
        }
        // The comparison is exact and case-sensitive, so "Abc" against "abc" disables the button.
        if (!valueHash.equals(String.valueOf(passwordRepeat.getText()))) {
            if (fragment.submitPassword != null) {
                fragment.submitPassword.setEnabled(false);
            }
            return;
        }

        // If the client data, its user or the phone is null, the ReferralForm phone keeps its
        // previous value.
        ApplicationClient app = (ApplicationClient) fragment.getAuthViewModel().getClientLiveData().getValue();
        if (app != null) {
            UserClient user = app.getUserInfo();
            if (user != null) {
                String phoneNumber = user.getPhoneNumber();
                if (phoneNumber != null) {
                    ((ReferralForm) signUpViewModelLazy.getValue()).phone.setValue(phoneNumber);
                }
            }
        }

        // The LiveData is read a second time, so a missing email is handled on its own and does
        // not block the phone copy above.
        ApplicationClient app2 = (ApplicationClient) fragment.getAuthViewModel().getClientLiveData().getValue();
        if (app2 != null) {
            UserClient user2 = app2.getUserInfo();
            if (user2 != null) {
                String email = user2.getEmail();
                if (email != null) {
                    ((ReferralForm) signUpViewModelLazy.getValue()).email.setValue(email);
                }
            }
        }

        MaterialButton submitPassword = fragment.submitPassword;
        if (submitPassword == null) {
            Intrinsics.throwUninitializedPropertyAccessException("submitPassword");
            throw null;
        }
        // Example: "Abcdef1!" has eight characters, an uppercase, a lowercase, a digit and '!', so
        // the button is enabled. "abcdefg1" has no uppercase, so it is disabled.
        submitPassword.setEnabled(valueHash.length() >= 8
                && fragment.uppercasePattern.matches(valueHash)
                && fragment.lowercasePattern.matches(valueHash)
                && fragment.digitPattern.matches(valueHash)
                && fragment.specialCharPattern.matches(valueHash));
    }

    public SignUpPassFragment() {
        super();
        // The shared view model gets its store, extras and factory producers from
        // SignUpPassViewModelSource, with a separate instance for each role.
        KClass sharedClass = Reflection.getOrCreateKotlinClass(SignSharedViewModel.class);
        SignUpPassViewModelSource sharedStoreProducer = new SignUpPassViewModelSource(this, 0);
        SignUpPassViewModelSource sharedExtrasProducer = new SignUpPassViewModelSource(this, 1);
        SignUpPassViewModelSource sharedFactoryProducer = new SignUpPassViewModelSource(this, 2);
        this.appViewModel = new ViewModelLazy(sharedClass, sharedStoreProducer, sharedFactoryProducer, sharedExtrasProducer);

        // The sign-up view model is scoped to a lazily resolved owner
        SignUpPassViewModelSource cVar = new SignUpPassViewModelSource(this, 3);
        ProviderLambda ownerInitializer = new ProviderLambda(9, cVar);
        // NONE mode does no locking, so the owner should first be resolved on a single thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerInitializer);
        KClass kClass = Reflection.getOrCreateKotlinClass(ReferralForm.class);
        ViewModelStoreLambda storeProducer = new ViewModelStoreLambda(owner, 12);
        ViewModelStoreLambda viewModelStoreLambda = new ViewModelStoreLambda(owner, 13);
        // The factory producer is given both the fragment and the lazy owner, and the store and
        // extras producers both read that same owner.
        ViewModelFactoryLambda creationLambda = new ViewModelFactoryLambda(6, this, owner);
        this.signUpViewModel = new ViewModelLazy(kClass, storeProducer, creationLambda, viewModelStoreLambda);

        this.requirementViews = new ArrayList<>();
        this.uppercasePattern = new Regex(".*[A-Z].*");
        this.lowercasePattern = new Regex(".*[a-z].*");
        this.digitPattern = new Regex(".*[0-9].*");
        // Only the symbols listed in this class count. A space, '~' or a straight quote does not
        // meet the rule.
        this.specialCharPattern = new Regex(".*[!@#$%^&*()_+=\\-\\[\\]{}|\\\\:;”<>,.?/].*");
        this.passwordWatcher = new SignUpPassTextWatcher(this, 2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was created without a bundle. The three
        // fields then remain null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.accessToken = bundle.getString("accessToken");
            this.phone = bundle.getString("phone");
            this.email = bundle.getString("email");
        }
        // requireContext is safe here because onCreate runs after the fragment is attached.
        SimpleSheet simpleSheet = new SimpleSheet(requireContext());
        simpleSheet.showLoading();
        this.loadingDialog = simpleSheet;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_up_pass, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        View findViewById = view.findViewById(R.id.loader);
        LottieAnimationView progressLoader = (LottieAnimationView) findViewById;

        View findViewById2 = view.findViewById(R.id.title_verify);
        TextView titleVerify = (TextView) findViewById2;

        View findViewById23 = view.findViewById(R.id.message_verify);
        TextView messageVerify = (TextView) findViewById23;

        View findViewById3 = view.findViewById(R.id.input_password);
        this.editTextPassword = (CpInputEditText) findViewById3;

        View findViewById4 = view.findViewById(R.id.input_password_repeat);
        this.editTextPasswordRepeat = (CpInputEditText) findViewById4;

        // setupInput is called on both wrapper inputs before any listener is attached to the inner
        // fields.
        CpInputEditText cpInputEditText = this.editTextPassword;
        if (cpInputEditText != null) {
            cpInputEditText.setupInput();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("editTextPassword");
            throw null;
        }
        CpInputEditText cpInputEditText2 = this.editTextPasswordRepeat;
        if (cpInputEditText2 != null) {
            cpInputEditText2.setupInput();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("editTextPasswordRepeat");
            throw null;
        }

        View findViewById5 = view.findViewById(R.id.submit_password);
        this.submitPassword = (MaterialButton) findViewById5;

        View findViewById6 = view.findViewById(R.id.password);
        this.password = (TextInputEditText) findViewById6;

        View findViewById7 = view.findViewById(R.id.tv_password_strength_status);
        TextView tvStrengthStatus = (TextView) findViewById7;

        View findViewById8 = view.findViewById(R.id.pb_password_strength);
        ProgressBar pbStrength = (ProgressBar) findViewById8;

        // These lookups must come in the same order as the requirements list. A swap would tick
        // the wrong line.
        View findViewById9 = view.findViewById(R.id.tv_req_min_char);
        // The list is cleared on each onViewCreated, so indexes 0 to 4 are always the current
        // view's.
        this.requirementViews.clear();
        this.requirementViews.add(findViewById9);

        View findViewById10 = view.findViewById(R.id.tv_req_uppercase);
        this.requirementViews.add(findViewById10);

        View findViewById11 = view.findViewById(R.id.tv_req_lowercase);
        this.requirementViews.add(findViewById11);

        View findViewById12 = view.findViewById(R.id.tv_req_number);
        this.requirementViews.add(findViewById12);

        View findViewById13 = view.findViewById(R.id.tv_req_special_char);
        this.requirementViews.add(findViewById13);

        TextInputEditText textInputEditText = this.password;
        if (textInputEditText != null) {
            textInputEditText.addTextChangedListener(this.passwordWatcher);
            // The empty-string call sets the initial state: every requirement is crossed, the bar
            // is at 0 with the weakest label, and the button is disabled because length must be
            // above 0. It has to come after the five views are added, or the index loop would go
            // out of range.
            updatePasswordStrength("");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("password");
            throw null;
        }

        View findViewById14 = view.findViewById(R.id.passwordrepeat);
        this.passwordRepeat = (TextInputEditText) findViewById14;

        TextInputEditText textInputEditText2 = this.password;
        if (textInputEditText2 != null) {
            // The password field now has two listeners: the shared passwordWatcher and this one.
            textInputEditText2.addTextChangedListener(new SignUpPassTextWatcher(this, 0));

            TextInputEditText textInputEditText3 = this.passwordRepeat;
            if (textInputEditText3 != null) {
                // The repeat field gets a watcher of its own, so edits to either field trigger a
                // check.
                textInputEditText3.addTextChangedListener(new SignUpPassTextWatcher(this, 1));

                MaterialButton materialButton = this.submitPassword;
                if (materialButton != null) {
                    // Submit is wired only after both fields and the button are bound, because
                    // each branch throws if a field is still unset.
                    materialButton.setOnClickListener(new ActionClickListener(22, this));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("submitPassword");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("passwordRepeat");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("password");
            throw null;
        }
    }

    public final void updatePasswordStrength(String password) {
        // Each flag is computed on its own, so every requirement line shows its own state whatever
        // the others are.
        boolean hasMinLength = password.length() >= 8;
        boolean hasUppercase = this.uppercasePattern.matches(password);
        boolean hasLowercase = this.lowercasePattern.matches(password);
        boolean hasDigit = this.digitPattern.matches(password);
        boolean hasSpecialChar = this.specialCharPattern.matches(password);

        // The order of this list must match requirementViews, since the loop below pairs them by
        // index.
        List<Boolean> requirements = CollectionsKt.listOf(hasMinLength, hasUppercase, hasLowercase, hasDigit, hasSpecialChar);

        int green = requireContext().getColor(R.color.colorSuccess);
        int gray = requireContext().getColor(R.color.md_theme_secondary);

        int metCount = 0;
        int size = requirements.size();
        for (int i = 0; i < size; i++) {
            boolean isMet = requirements.get(i);
            // Each requirement view must be a TextView, or this cast fails.
            TextView textView = (TextView) this.requirementViews.get(i);
            int icon = isMet ? R.drawable.ic_baseline_check_24 : R.drawable.ic_close;
            textView.setTextColor(isMet ? green : gray);
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
            if (isMet) metCount++;
        }

        // Each of the five rules adds 20, so the value ranges from 0 to 100. Example: "abc1" meets
        // lowercase and digit, so metCount is 2 and the value is 40.
        int strengthPercent = metCount * 20;

        // Views are looked up through getView by id rather than through the fields. When the view
        // is gone, each lookup gives null and that update is skipped.
        View targetView = this.getView();
        ProgressBar pbStrength = null;
        if (targetView != null) {
            pbStrength = (ProgressBar) targetView.findViewById(R.id.pb_password_strength);
        }
        View targetView2 = this.getView();
        TextView tvStatus = null;
        if (targetView2 != null) {
            tvStatus = (TextView) targetView2.findViewById(R.id.tv_password_strength_status);
        }

        Pair<String, Integer> level;
        // Mapping: 100 gives the top label, 60 or 80 the second, 40 the third, and 0 or 20 the
        // lowest. Continuing the example, 40 selects the third label and colorPending.
        if (strengthPercent == 100) {
            level = new Pair<>("Sangat Kuat", R.color.colorSuccess);
        } else if (strengthPercent >= 60) {
            level = new Pair<>("Kuat", R.color.colorBlue);
        } else if (strengthPercent >= 40) {
            level = new Pair<>("Sedang", R.color.colorPending);
        } else {
            level = new Pair<>("Lemah", R.color.colorFailed);
        }

        String label = (String) level.getFirst();
        int colorRes = ((Number) level.getSecond()).intValue();

        // The label text and its color come from the same pair, so the label and the bar always
        // share a color.
        if (tvStatus != null) tvStatus.setText(label);
        if (tvStatus != null) tvStatus.setTextColor(requireContext().getColor(colorRes));

        if (pbStrength != null) {
            pbStrength.setProgress(strengthPercent);
            pbStrength.setProgressTintList(ContextCompat.getColorStateList(requireContext(), colorRes));
        }

        // True only when every flag in the list is true.
        boolean allMet = true;
        for (Boolean met : requirements) {
            if (!met) {
                allMet = false;
                break;
            }
        }

        View targetView3 = this.getView();
        TextInputEditText repeatInput;
        Editable rawText = null;
        if (targetView3 != null
                && (repeatInput = (TextInputEditText) targetView3.findViewById(R.id.passwordrepeat)) != null) {
            rawText = repeatInput.getText();
        }
        // If the repeat field can't be found, rawText stays null and match becomes the text
        // "null". That can never equal a password meeting every rule, because it has no uppercase
        // letter.
        String match = String.valueOf(rawText);

        MaterialButton btn = null;
        View targetView4 = this.getView();
        if (targetView4 != null) {
            btn = (MaterialButton) targetView4.findViewById(R.id.submit_password);
        }
        if (btn != null) {
            // Here the button is set both ways, using the same rules that enableSubmitIfValid
            // checks.
            btn.setEnabled(allMet && password.equals(match) && password.length() > 0);
        }
    }

    /** The account view model from the base fragment, under the name other screens' code uses. */
    public app.account.AccountViewModel getAccountViewModel() {
        return getAuthViewModel();
    }
}
