/*
 * Lets the user view and edit two markup values, prabayar and pascabayar. onViewCreated fills both
 * inputs from the auth view model's current client user info. When the prabayar value there is
 * missing or empty, it fills them from the "userInfoString" JSON argument instead. The submit
 * listener gets both inputs and the root view. fillMarkups is the reverse path for errors: given
 * the root view and a JSON object of field errors, it clears both fields' validation and shows
 * each message on its matching field.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.account2.AuthFragment;
import app.sheet.ActionClickListener;
import app.sheet.SimpleSheet;
import app.ui.click.WhitelabelClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Account;

import java.util.Map;

import kotlin.text.StringsKt;

public final class AccountMarkupReferralFragment extends AuthFragment {

    public SimpleSheet sessionManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleSheet cpsessionManager = new SimpleSheet(requireContext());
        cpsessionManager.showLoading();
        sessionManager = cpsessionManager;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_account_markup_referral, container, false);
        if (inflate != null) {
            CpToolbar toolbar = inflate.findViewById(R.id.toolbar);
            if (toolbar != null) {
                ((ImageButton) toolbar.findViewById(R.id.toolbarBack)).setOnClickListener(new WhitelabelClickListener(this, 0));
            }
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        final TextInputEditText edtMarkupPerchargeanInput = view.findViewById(R.id.markup_prabayar_input);
        final TextInputEditText edtMarkupPascabayarInput = view.findViewById(R.id.markup_pascabayar_input);

        // getValue() takes the current value without observing, so a client loaded later does not
        // update these inputs. A null value or null user info gives an empty string.
        ApplicationClient it = (ApplicationClient) getAuthViewModel().getClientLiveData().getValue();
        UserClient userInfo = it != null ? it.getUserInfo() : null;
        String markupPercharge = "";
        String markupPercharge2 = userInfo != null ? userInfo.getMarkup_prabayar() : null;
        if (markupPercharge2 == null) {
            markupPercharge2 = "";
        }

        ApplicationClient it2 = (ApplicationClient) getAuthViewModel().getClientLiveData().getValue();
        UserClient userInfo2 = it2 != null ? it2.getUserInfo() : null;
        String markupPascabayar = userInfo2 != null ? userInfo2.getMarkup_pascabayar() : null;
        if (markupPascabayar == null) {
            markupPascabayar = "";
        }

        BaseBundle baseBundle = getArguments();
        // Arguments are read only when prabayar came out empty, and then both values are replaced.
        // Example: live data gives prabayar "" and pascabayar "5"; with arguments present,
        // pascabayar becomes the argument's value, or "" if that is null.
        if (baseBundle != null && markupPercharge2.length() == 0) {
            Account map = (Account) new Gson().fromJson(baseBundle.getString("userInfoString"), Account.class);
            markupPercharge2 = map.getMarkup_prabayar();
            // Null fields from the JSON become the empty string held in markupPercharge.
            String markup_prabayar = markupPercharge2 == null ? markupPercharge : markupPercharge2;

            markupPascabayar = map.getMarkup_pascabayar();
            String markup_pascabayar = markupPascabayar == null ? markupPercharge : markupPascabayar;
            markupPercharge2 = markup_prabayar;
            markupPascabayar = markup_pascabayar;
        }

        edtMarkupPerchargeanInput.setText(markupPercharge2);
        edtMarkupPascabayarInput.setText(markupPascabayar);

        MaterialButton submit = view.findViewById(R.id.submit);
        if (submit != null) {
            // Receives this fragment, both inputs and the root view; fillMarkups expects that same
            // root view.
            submit.setOnClickListener(new ActionClickListener(this, edtMarkupPerchargeanInput, edtMarkupPascabayarInput, view));
        }
    }

    public static final void fillMarkups(AccountMarkupReferralFragment accountMarkupReferralFragment, View view, JsonObject jsonError) {
        // These are the CpInputEditText wrappers, not the inner inputs with the _input ids,
        // because validation is shown on the wrappers.
        CpInputEditText cpInputEditText = view.findViewById(R.id.markup_prabayar);
        CpInputEditText cpInputEditText2 = view.findViewById(R.id.markup_pascabayar);


        // Clearing first means a field with no entry in jsonError ends up with no message, so
        // errors from an earlier submit do not linger.
        cpInputEditText.clearValidation();
        cpInputEditText2.clearValidation();

        for (Map.Entry<String, JsonElement> entry : jsonError.entrySet()) {
            String key = entry.getKey();
            // Gson's getAsString accepts a string primitive, or a one-element array, which yields
            // its element's string. Objects, nulls and larger arrays throw.
            String value2 = entry.getValue().getAsString();
            // Case-sensitive, replacing every occurrence: the text ["Too high"] becomes Too high.
            String value = StringsKt.replace(StringsKt.replace(value2, "[\"", "", false), "\"]", "", false);
            // Keys other than the two markup fields are ignored. JsonObject keys are unique, so
            // each field gets at most one message.
            if (Intrinsics.areEqual(key, "markup_prabayar")) {
                cpInputEditText.showValidation(value);
            } else if (Intrinsics.areEqual(key, "markup_pascabayar")) {
                cpInputEditText2.showValidation(value);
            }
        }
    }
}
