/*
 * Screen where the user gives a reason and deletes the account. onCreate prepares a SimpleSheet
 * and holds it in sessionManager, and onCreateView hands the hosting activity to the toolbar.
 * onViewCreated builds a confirmation dialog from a custom layout. Its negative ("Batal") and
 * positive ("Hapus") buttons both route to one ActionDispatcher that also holds the reason field.
 * The dialog is only built and stored, not shown here; the delete button's listener receives the
 * reason field and this fragment.
 */
package id.lanmerio.whitelabel.view.account;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ads.ActionClickListener2;
import ads.ActionDispatcher;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.account2.AuthFragment;
import app.payment.ConfirmClickListener;
import kotlin.jvm.internal.Reflection;
import app.sheet.SimpleSheet;
import app.ui.click.AccountFormViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AlertDialog;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;


public final class AccountDeleteFragment extends AuthFragment {

    public AlertDialog dialog;
    /**
     * Created in onCreate from the fragment's context, so it already exists when onViewCreated
     * wires the listeners that receive this fragment.
     */
    public SimpleSheet sessionManager;

    public AccountDeleteFragment() {
        Reflection.getOrCreateKotlinClass(AccountFormViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle baseBundle = getArguments();
        if (baseBundle != null) {
            baseBundle.getString("param1");
            baseBundle.getString("param2");
        }
        // requireContext throws IllegalStateException if the fragment is not attached; in onCreate
        // it is attached.
        Context context = requireContext();
        SimpleSheet cpsessionManager = new SimpleSheet(context);
        cpsessionManager.showLoading();
        sessionManager = cpsessionManager;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_account_delete, container, false);
        if (inflate != null) {

            CpToolbar toolbar = inflate.findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setFragmentActivity(requireActivity());
            }

        }
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextInputEditText editText = view.findViewById(R.id.edittext_input_reason_delete_account);
        MaterialButton btnDelete = view.findViewById(R.id.button_delete_account);

        Context context = requireContext();
        // One dispatcher is shared by both dialog buttons. ConfirmClickListener tells them apart
        // by its second argument: the negative button passes 0 and the positive passes 1.
        ActionDispatcher actionDispatcher = new ActionDispatcher(20, this, editText);
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
        // ColorDrawable(0) is fully transparent, so only the custom layout's own background shows.
        materialAlertDialogBuilder.setBackground(new ColorDrawable(0));
        // No builder title, so the title text in the custom layout is the only one shown.
        materialAlertDialogBuilder.setTitle(null);

        // Create a custom view for the dialog content
        View dialogView = LayoutInflater.from(context).inflate(R.layout.cp_sheet_dialog_delete, null);
        TextView titleTextView = dialogView != null ? dialogView.findViewById(R.id.dialog_title) : null;
        if (titleTextView != null) {
            titleTextView.setText("Konfirmasi");
        }

        TextView messageTextView = dialogView != null ? dialogView.findViewById(R.id.dialog_message) : null;
        if (messageTextView != null) {
            String htmlString = "Apakah kamu yakin untuk menghapus akun?";
            Spanned fromHtml;
            // API 24 added the flags overload. Flag 0 is FROM_HTML_MODE_LEGACY, which matches the
            // older single-argument call used below that level.
            if (Build.VERSION.SDK_INT >= 24) {
                fromHtml = Html.fromHtml(htmlString, 0);
            } else {
                fromHtml = Html.fromHtml(htmlString);
            }
            messageTextView.setText(fromHtml);
        }

        MaterialButton negativeButton = dialogView != null ? dialogView.findViewById(R.id.negative_button) : null;
        if (negativeButton != null) {
            negativeButton.setText("Batal");
            negativeButton.setOnClickListener(new ConfirmClickListener(actionDispatcher, 0));
        }
        MaterialButton positiveButton = dialogView != null ? dialogView.findViewById(R.id.positive_button) : null;
        if (positiveButton != null) {
            positiveButton.setText("Hapus");
            positiveButton.setOnClickListener(new ConfirmClickListener(actionDispatcher, 1));
        }

        materialAlertDialogBuilder.setView(dialogView);
        // Only built here, not shown. It stays in the public dialog field, where code holding this
        // fragment can reach it.
        dialog = materialAlertDialogBuilder.create();

        // The listener gets the reason field and this fragment, through which it can reach dialog
        // and sessionManager.
        btnDelete.setOnClickListener(new ActionClickListener2(23, editText, this));
    }
}
