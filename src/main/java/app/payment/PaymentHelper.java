/*
 * Static helpers for the payment screens. They map backend status codes to display labels and
 * colour resources, clean up and format Rupiah amounts, build dialogs from custom layouts, turn a
 * deposit history record into a list of detail rows, tint Lottie animations and check whether a
 * context is still usable. The dialog builders share one pattern: inflate a layout, fill the views
 * found by id, send button clicks to the caller's Function1 through BooleanClickListener with a
 * code for each button, and return a dialog that has not yet been shown. toDepositResponse uses
 * formatRupiah for every money row. All members are static, so no instance state is shared.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;

import androidx.appcompat.app.AlertDialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.model.ResponseFactoryDeposit;
import id.lanmerio.whitelabel.model.ResponseFactoryStatus;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit;

import java.util.ArrayList;
import java.util.Locale;

import app.media.util.IntCounter;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import com.airbnb.lottie.model.KeyPath;

import androidx.core.text.HtmlCompat;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.request.RequestOptions;

public abstract class PaymentHelper {
    public static final IntCounter sharedHelper = new IntCounter(18);

    /**
     * Builds a badge with a display label under "status" and a colour resource id under "back".
     * INQUIRY, WAITING and INQ share one label. Any unrecognised code, including an empty string,
     * falls to the failure badge. A null status throws NullPointerException, because a Java switch
     * on a String dereferences it.
     */
    public static JSONObject mapStatusBadge(String status) throws JSONException {
        String label;
        int backColor;
        switch (status) {
            case "SUCCESS":
                label = "Berhasil";
                backColor = R.color.colorSuccess;
                break;
            case "HOLDON":
                label = "Ditahan";
                backColor = R.color.colorPending;
                break;
            case "PENDING":
                label = "Diproses";
                backColor = R.color.colorBlue;
                break;
            case "INQUIRY":
            case "WAITING":
            case "INQ":
                label = "Menunggu";
                backColor = R.color.colorBlue;
                break;
            default:
                label = "Gagal";
                backColor = R.color.colorFailed;
                break;
        }
        JSONObject result = new JSONObject();
        result.put("status", label);
        result.put("back", backColor);
        return result;
    }

    /**
     * Same badge shape as mapStatusBadge, but for paid-state codes: PAID counts as success here,
     * and SUCCESS is not a case, so it falls through to the failure badge.
     */
    public static JSONObject mapPaidStatusBadge(String status) throws JSONException {
        String label;
        int backColor;
        switch (status) {
            case "INQ":
                label = "Menunggu";
                backColor = R.color.colorBlue;
                break;
            case "PAID":
                label = "Berhasil";
                backColor = R.color.colorSuccess;
                break;
            case "PENDING":
                label = "Diproses";
                backColor = R.color.colorBlue;
                break;
            case "HOLDON":
                label = "Ditahan";
                backColor = R.color.colorPending;
                break;
            default:
                label = "Gagal";
                backColor = R.color.colorFailed;
                break;
        }
        JSONObject result = new JSONObject();
        result.put("status", label);
        result.put("back", backColor);
        return result;
    }

    /**
     * Returns a fixed placeholder account built from constant values. Every call builds a new
     * instance.
     */
    public static Account createPreviewAccount() {
        return new Account(1, "Member", "Preview", "081200000000", "", "", "", "", "", "", "", "", "", "", "", "", "", null, null, null, null, 1966080, null);
    }

    /**
     * Strips formatting so only the bare number text is left. Example: "Rp 1.500.000" is
     * lowercased to "rp 1.500.000", then spaces, commas and dots are removed to give "rp1500000",
     * and removing "rp" leaves "1500000". Lowercasing first is what lets "Rp" and "RP" both match
     * the "rp" removal. The last removal uses the default locale, so case rules follow the device
     * language.
     */
    public static String normalizeAmount(String amount) {
        String zero = amount.toLowerCase(Locale.getDefault());
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(zero, " ", "", false), ",", "", false), ".", "", false), "rp", "", false);
    }

    /**
     * The returned dialog is not shown; the caller must call show() on it.
     */
    public static AlertDialog createConfirmDialog(Context context, String title, String message, Drawable icon, String positiveText, String negativeText, Function1 listener) {
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context);
        // A colour value of 0 is fully transparent, so only the inflated layout's own background
        // is visible.
        dialog.setBackground(new ColorDrawable(0));
        dialog.setCustomTitle(null);
        View view = LayoutInflater.from(context).inflate(R.layout.cp_sheet_dialog, null);
        // Each view lookup is null-checked, so a layout variant that lacks one of these ids still
        // builds, and that part is simply skipped.
        if (view != null) {
            TextView titleView = view.findViewById(R.id.dialog_title);
            if (titleView != null) {
                titleView.setText(title);
            }
            ImageView iconView = view.findViewById(R.id.dialog_icon);
            if (iconView != null) {
                iconView.setImageDrawable(icon);
            }
            TextView msgView = view.findViewById(R.id.dialog_message);
            if (msgView != null) {
                Spanned html;
                // The message is parsed as HTML, so markup such as <b> is rendered. API 24 and
                // above uses HtmlCompat with flags 0 (legacy mode); older releases use the
                // single-argument Html.fromHtml.
                if (Build.VERSION.SDK_INT >= 24) {
                    html = HtmlCompat.fromHtml(message, 0);
                    html.getClass();
                } else {
                    html = Html.fromHtml(message);
                    html.getClass();
                }
                msgView.setText(html);
            }
            MaterialButton negBtn = view.findViewById(R.id.negative_button);
            if (negBtn != null) {
                negBtn.setText(negativeText);
                // Both buttons share one listener and differ only in the code passed: 1 for
                // negative and 2 for positive.
                negBtn.setOnClickListener(new BooleanClickListener(listener, 1));
            }
            MaterialButton posBtn = view.findViewById(R.id.positive_button);
            if (posBtn != null) {
                posBtn.setText(positiveText);
                posBtn.setOnClickListener(new BooleanClickListener(listener, 2));
            }
        } else {
            view = null;
        }
        dialog.setView(view);
        return dialog.create();
    }

    /**
     * Single-button variant of createConfirmDialog that inflates the cp_sheet_dialog_na layout.
     * Its only button passes code 0 to BooleanClickListener.
     */
    public static AlertDialog createPositiveDialog(Context context, String title, String message, Drawable icon, String positiveText, Function1 listener) {
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context);
        dialog.setBackground(new ColorDrawable(0));
        dialog.setCustomTitle(null);
        View view = LayoutInflater.from(context).inflate(R.layout.cp_sheet_dialog_na, null);
        if (view != null) {
            TextView titleView = view.findViewById(R.id.dialog_title);
            if (titleView != null) {
                titleView.setText(title);
            }
            ImageView iconView = view.findViewById(R.id.dialog_icon);
            if (iconView != null) {
                iconView.setImageDrawable(icon);
            }
            TextView msgView = view.findViewById(R.id.dialog_message);
            if (msgView != null) {
                Spanned html;
                if (Build.VERSION.SDK_INT >= 24) {
                    html = HtmlCompat.fromHtml(message, 0);
                    html.getClass();
                } else {
                    html = Html.fromHtml(message);
                    html.getClass();
                }
                msgView.setText(html);
            }
            MaterialButton posBtn = view.findViewById(R.id.positive_button);
            if (posBtn != null) {
                posBtn.setText(positiveText);
                posBtn.setOnClickListener(new BooleanClickListener(listener, 0));
            }
        } else {
            view = null;
        }
        dialog.setView(view);
        return dialog.create();
    }

    /**
     * Delegates to createConfirmDialog with the error drawable and fixed "Ok"/"Tutup" button
     * labels, so clicks arrive with codes 2 and 1.
     */
    public static AlertDialog createErrorDialog(Context context, String title, String message, Function1 listener) {
        return createConfirmDialog(context, title, message, AppCompatResources.getDrawable(context, R.drawable.ic_res_error), "Ok", "Tutup", listener);
    }

    public static AlertDialog createReferralDialog(Context context, String message, Function1 listener) {
        // One intent is shared by both legal-text links. The two listeners differ only by the
        // codes 0 and 1.
        Intent linksIntent = new Intent(context, LinksActivity.class);

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context);
        dialog.setBackground(new ColorDrawable(0));
        dialog.setCustomTitle(null);

        View view = LayoutInflater.from(context).inflate(R.layout.cp_sheet_dialog_referral, null);
        if (view != null) {
            TextView titleView = view.findViewById(R.id.dialog_title);
            if (titleView != null) titleView.setText("Konfirmasi");

            TextView msgView = view.findViewById(R.id.dialog_message);
            if (msgView != null) {
                Spanned html;
                if (Build.VERSION.SDK_INT >= 24) {
                    html = HtmlCompat.fromHtml(message, 0);
                    html.getClass();
                } else {
                    html = Html.fromHtml(message);
                    html.getClass();
                }
                msgView.setText(html);
            }

            TextView signUpContract = view.findViewById(R.id.sign_up_contract);
            if (signUpContract != null) signUpContract.setOnClickListener(new LegalLinkClickListener(linksIntent, context, 0));

            TextView signUpPrivacy = view.findViewById(R.id.sign_up_contract_privacy);
            if (signUpPrivacy != null) signUpPrivacy.setOnClickListener(new LegalLinkClickListener(linksIntent, context, 1));

            MaterialButton negBtn = view.findViewById(R.id.negative_button);
            if (negBtn != null) {
                negBtn.setText("Batal");
                // Codes 3 and 4 keep this dialog's button clicks distinct from the codes used by
                // the other dialogs sharing BooleanClickListener.
                negBtn.setOnClickListener(new BooleanClickListener(listener, 3));
            }

            MaterialButton posBtn = view.findViewById(R.id.positive_button);
            if (posBtn != null) {
                posBtn.setText("Ya");
                posBtn.setOnClickListener(new BooleanClickListener(listener, 4));
            }

            CheckBox cb1 = view.findViewById(R.id.checkBox);
            CheckBox cb2 = view.findViewById(R.id.checkBox2);
            // The positive button starts disabled. After that, only the checkbox listeners below
            // receive the root view, through which they can change it.
            view.findViewById(R.id.positive_button).setEnabled(false);
            // Each checkbox listener is given the root view and the opposite checkbox, along with
            // its own code, so it can consult the other box's state. Unlike the views above, the
            // two checkboxes are not null-checked, so the layout must contain both ids.
            cb1.setOnCheckedChangeListener(new PositiveButtonToggleListener(view, cb2, 1));
            cb2.setOnCheckedChangeListener(new PositiveButtonToggleListener(view, cb1, 0));
        } else {
            view = null;
        }
        dialog.setView(view);
        return dialog.create();
    }

    /** Terms confirmation before an upgrade: the same dialog, with its two checkboxes, as createReferralDialog. */
    public static AlertDialog createTermsDialog(Context context, String message, Function1 listener) {
        return createReferralDialog(context, message, listener);
    }

    /**
     * The status decides the icon and label. Only SUCCESS, PENDING, WAITING and HOLDON are
     * recognised; anything else takes the failure icon and label. A null status throws
     * NullPointerException in the switch.
     */
    public static ResponseFactoryDeposit toDepositResponse(DataHistoryDeposit deposit) {
        String rawStatus = deposit.getStatus();
        int imgRes;
        int backColor;
        String statusText;
        switch (rawStatus) {
            case "SUCCESS":
                statusText = "Berhasil";
                imgRes = R.drawable.ic_res_check;
                backColor = R.color.colorSuccess;
                break;
            case "PENDING":
                statusText = "Pending";
                imgRes = R.drawable.ic_res_waiting;
                backColor = R.color.colorPending;
                break;
            case "WAITING":
                statusText = "Waiting";
                imgRes = R.drawable.ic_res_waiting;
                backColor = R.color.colorBlue;
                break;
            case "HOLDON":
                statusText = "Holdon";
                imgRes = R.drawable.ic_res_waiting;
                backColor = R.color.colorPending;
                break;
            default:
                statusText = "Gagal";
                imgRes = R.drawable.ic_res_error;
                backColor = R.color.colorFailed;
                break;
        }
        ResponseFactoryStatus statusBlock = new ResponseFactoryStatus(imgRes, statusText, backColor);

        // Each missing amount becomes "0" and is shown as "Rp 0". A value such as 150000 becomes
        // "150000" here and "Rp 150.000" after formatRupiah.
        Number uniqueTopupRaw = deposit.getUnique_topup();
        String uniqueTopup = uniqueTopupRaw != null ? uniqueTopupRaw.toString() : "0";
        Number nominalRequestRaw = deposit.getNominal_request();
        String nominalRequest = nominalRequestRaw != null ? nominalRequestRaw.toString() : "0";
        Number biayaLayananRaw = deposit.getBiaya_layanan();
        String biayaLayanan = biayaLayananRaw != null ? biayaLayananRaw.toString() : "0";
        Number nominalTransferRaw = deposit.getNominal_transfer();
        String nominalTransfer = nominalTransferRaw != null ? nominalTransferRaw.toString() : "0";
        // nominal_accepted arrives as a String rather than a Number, so it is passed to
        // Long.parseLong unchanged. Text that is not a whole number, such as "1.500" or "", throws
        // NumberFormatException.
        String nominalAcceptedRaw = deposit.getNominal_accepted();
        String nominalAccepted = nominalAcceptedRaw != null ? nominalAcceptedRaw : "0";

        RequestOptions config = NetworkConfig.requestOptions;
        // The row order is the display order. Only the two total rows pass true as the third
        // argument; the others pass null.
        ArrayList<Detail> details = CollectionsKt.arrayListOf(new Detail[]{
            new Detail("ID Deposit", "#" + deposit.getId(), null, true),
            new Detail("Waktu", deposit.getCreated_at(), null, true),
            new Detail("Metode", deposit.getPayment().getPayment_name(), null, true),
            new Detail("Nominal Deposit", formatRupiah(Long.parseLong(nominalRequest), true), null, true),
            new Detail("Kode Unik", formatRupiah(Long.parseLong(uniqueTopup), true), null, true),
            new Detail("Biaya Admin", formatRupiah(Long.parseLong(biayaLayanan), true), null, true),
            new Detail("Total Bayar", formatRupiah(Long.parseLong(nominalTransfer), true), true, true),
            new Detail("Nominal Diterima", formatRupiah(Long.parseLong(nominalAccepted), true), true, true)
        });
        // The result carries only the image and label from statusBlock, together with the original
        // deposit record.
        return new ResponseFactoryDeposit(statusBlock.getImg(), statusBlock.getStatus(), details, deposit);
    }

    /**
     * Returns true for null and for an Activity that is finishing or already destroyed. A context
     * that is not an Activity, such as the application context, counts as usable and returns
     * false.
     */
    public static boolean isActivityGone(Context context) {
        if (context == null) return true;
        if (!(context instanceof Activity)) return false;
        Activity activity = (Activity) context;
        if (activity.isFinishing()) return true;
        return activity.isDestroyed();
    }

    public static void applyPrimaryColorFilter(LottieAnimationView view) {
        int primaryColor = view.getContext().getColor(R.color.md_theme_primary);
        // The "**" key path matches every layer and nested content in the animation, so the whole
        // drawing is tinted.
        KeyPath keyPath = new KeyPath("**");
        ColorFilter filter = LottieProperty.COLOR_FILTER;
        // SRC_ATOP paints the primary colour only where the layer already has pixels, keeping each
        // shape's alpha. The callback builds a new filter each time it is called.
        SimpleLottieValueCallback<ColorFilter> provider = frameInfo -> new PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
        view.addValueCallback(keyPath, filter, provider);
    }

    /**
     * Drops any fraction through longValue, so 12.9 becomes 12. The digits are then grouped and
     * the grouping commas are swapped for dots: 1500000 becomes "1,500,000", then "1.500.000",
     * then "Rp 1.500.000" with the prefix. "%,d" uses the default locale's separator, so the comma
     * swap only applies where that separator is a comma. A negative value gives "Rp -1.500".
     */
    public static String formatRupiah(Number number, boolean withPrefix) {
        String formatted = StringsKt.replace(String.format("%,d", Long.valueOf(number.longValue())), ",", ".", false);
        return withPrefix ? "Rp " + formatted : formatted;
    }
}
