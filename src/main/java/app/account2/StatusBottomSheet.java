/*
 * Bottom-sheet status panel. It builds one BottomSheetDialog when constructed and expands it to
 * full height on show. Each show method replaces the dialog's content view and binds the new
 * layout's views, so only the latest call's layout is visible. onCreateDialog returns that same
 * dialog, and onPause dismisses it.
 */
package app.account2;

import ads.ActionClickListener;
import ads.ActionClickListener2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import sheet.OptionListAdapter;

import app.contact.ContactFormHandler;

import app.payment.PaymentHelper;

import app.ui.bind.ClickHandler;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;

import id.lanmerio.astipayagen.R;

public class StatusBottomSheet extends OptionListAdapter {

    /**
     * One dialog is reused by every show method rather than built per call.
     */
    public final BottomSheetDialog dialog;

    public StatusBottomSheet(Context context) {
        // Throws on a null context before the dialog is built.
        context.getClass();
        this.dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        this.dialog.setOnShowListener(new DialogExpandListener(0));
    }

    /** The sheet's dialog, as callers name it. */
    public final BottomSheetDialog getBottomSheetDialog() {
        return this.dialog;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The allowing-state-loss variant avoids an exception when state is already saved. The
        // sheet closes whenever its host pauses.
        dismissAllowingStateLoss();
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        Dialog sheet = this.dialog;
        // The dialog is shown before it is handed back to the fragment machinery.
        sheet.show();
        return sheet;
    }

    /**
     * Shows a confirmation with an error icon, the ask_delete_item message and a delete button
     * tinted in the error color. Cancel and confirm are wired to click listeners given this sheet,
     * and confirm also gets onConfirm.
     */
    public final void showSignupOffer(Function1 onConfirm) {
        BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.df_sheet_signup_offer);
        dialog.setCancelable(true);
        ImageView statusIcon = (ImageView) dialog.findViewById(R.id.status);
        TextView responseMessage = (TextView) dialog.findViewById(R.id.responseMessage);
        MaterialButton btnCancel = (MaterialButton) dialog.findViewById(R.id.btnCancel);
        MaterialButton btnConfirm = (MaterialButton) dialog.findViewById(R.id.btnConfirm);

        // findViewById returns null when the layout lacks an id, so each view is checked before
        // use.
        if (statusIcon != null) {
            statusIcon.setImageResource(R.drawable.ic_res_error);
        }
        if (responseMessage != null) {
            responseMessage.setText(dialog.getContext().getString(R.string.ask_delete_item));
        }
        if (btnConfirm != null) {
            btnConfirm.setText(dialog.getContext().getString(R.string.delete));
        }
        if (btnConfirm != null) {
            btnConfirm.setBackgroundTintList(ContextCompat.getColorStateList(dialog.getContext(), R.color.md_theme_error));
        }

        if (btnCancel != null) {
            btnCancel.setOnClickListener(new ActionClickListener(6, this));
        }
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(new ActionClickListener2(6, onConfirm, this));
        }
        dialog.show();
    }

    /**
     * Unlike showShimmerLoading, this never calls show(). The loader appears only if the dialog is
     * already showing or is shown later.
     */
    public final void showLoading() {
        BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.df_sheet_load);
        LottieAnimationView loader = (LottieAnimationView) dialog.findViewById(R.id.loader);
        if (loader != null) {
            PaymentHelper.applyPrimaryColorFilter(loader);
        }
    }

    public final void showShimmerLoading() {
        BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.df_sheet_load);
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) dialog.findViewById(R.id.shimmer);
        LottieAnimationView loader = (LottieAnimationView) dialog.findViewById(R.id.loader);
        // The shimmer is hidden and the loader made visible only when the loader view exists.
        if (loader != null) {
            if (shimmer != null) {
                shimmer.setVisibility(View.GONE);
            }
            loader.setVisibility(View.VISIBLE);
            PaymentHelper.applyPrimaryColorFilter(loader);
        }
        dialog.show();
    }

    public final void showResponse(String message, String statusMessage, String statusType, ContactFormHandler onAction) {
        // Throws if statusMessage is null. message and statusType may be null.
        statusMessage.getClass();
        BottomSheetDialog dialog = this.dialog;
        dialog.setContentView(R.layout.df_sheet_response);
        dialog.setCancelable(true);
        TextView title = (TextView) dialog.findViewById(R.id.responseTitle);
        TextView message2 = (TextView) dialog.findViewById(R.id.responseMessage);
        ImageView statusIcon = (ImageView) dialog.findViewById(R.id.status);
        MaterialButton button = (MaterialButton) dialog.findViewById(R.id.btnConfirm);
        if (title != null) {
            title.setText(message);
        }
        if (message2 != null) {
            message2.setText(statusMessage);
        }
        // A statusType that matches none of these leaves the layout's default icon in place.
        String statusWaiting = "wait";
        String statusSuccess = "success";
        String statusError = "error";
        if (statusType == statusWaiting) {
            if (statusIcon != null) {
                statusIcon.setImageResource(R.drawable.ic_res_waiting);
            }
        } else if (statusType == statusSuccess) {
            if (statusIcon != null) {
                statusIcon.setImageResource(R.drawable.ic_res_check);
            }
        } else if (statusType == statusError) {
            if (statusIcon != null) {
                statusIcon.setImageResource(R.drawable.ic_res_error);
            }
        }
        if (button != null) {
            // The label is a fixed literal, not a string resource.
            button.setText("Tutup");
        }
        if (button != null) {
            // Like showLoading, this sets the content without calling show().
            button.setOnClickListener(new ClickHandler(onAction, button, this, 2));
        }
    }
}
