/*
 * Fills the deposit detail screen from a deposit response each time invoke receives one, and
 * returns at once when the response is null. It sets the status icon and badge text, then branches
 * on the status. Only a WAITING deposit shows the payment details: QR image, account number,
 * owner, amount, expiry and HTML instructions in the web view. Any other status hides the detail
 * and group panels and the toolbar's more button. Afterwards it hands the response's data to the
 * fragment's detail adapter and attaches fresh copy listeners to both copy buttons, so each call
 * rebinds them to the latest response.
 */
package app.deposit;

import android.content.ClipboardManager;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.adapters2.DetailAdapter;
import app.payment.NetworkConfig;
import app.payment.PaymentHelper;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ResponseFactoryDeposit;
import id.lanmerio.whitelabel.view.deposit.DepositDetailFragment;

import java.util.Locale;

import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

public final class DepositStatusBinder implements Function1 {
    public final View view;
    public final DepositDetailFragment fragment;
    public final WebView webView;
    public final ImageButton copyAccountButton;
    public final ImageButton copyAmountButton;
    /**
     * Passed on to each CopyClickListener built in invoke.
     */
    public final ClipboardManager clipboardManager;

    public DepositStatusBinder(View view, DepositDetailFragment fragment, WebView webView,
                        ImageButton copyAccountButton,
                        ImageButton copyAmountButton,
                        ClipboardManager clipboardManager
    ) {
        this.view = view;
        this.fragment = fragment;
        this.webView = webView;
        this.copyAccountButton = copyAccountButton;
        this.copyAmountButton = copyAmountButton;
        this.clipboardManager = clipboardManager;
    }

    @Override // functions.BooleanCallback
    public final Object invoke(Object obj) {
        // The cast expects a ResponseFactoryDeposit or null; null leaves every view as it was.
        ResponseFactoryDeposit depositResponse = (ResponseFactoryDeposit) obj;
        if (depositResponse == null) return Unit.INSTANCE;

        // Views are looked up by id on every call, and a lookup that is null-checked simply skips
        // a missing view.
        ImageView statusImage = (ImageView) this.view.findViewById(R.id.img_status);
        if (statusImage != null) {
            statusImage.setImageDrawable(
                    AppCompatResources.getDrawable(this.fragment.requireContext(), depositResponse.getImg()));
        }
        RequestOptions requestOptions = NetworkConfig.requestOptions;
        // The badge mapping arrives as a JSONObject; its checked JSONException reaches the caller
        // unchecked through statusBadge.
        JSONObject statusBadge =
                statusBadge(depositResponse.getDeposit().getStatus());
        TextView statusText = (TextView) this.view.findViewById(R.id.txv_status);
        if (statusText != null) {
            try {
                // Only the status key of the badge is shown; JSONObject.getString throws when that
                // key is missing.
                statusText.setText(statusBadge.getString("status"));
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }
        // Intrinsics.areEqual is null-safe, so a null status takes the non-WAITING branch and
        // hides the details.
        if (Intrinsics.areEqual(depositResponse.getDeposit().getStatus(), "WAITING")) {
            LinearLayout detailLayout = (LinearLayout) this.view.findViewById(R.id.detail);
            if (detailLayout != null) {
                detailLayout.setVisibility(View.VISIBLE);
            }
            String qrImage = depositResponse.getDeposit().getPayment().getQr_image();
            // The QR card is made visible only for a non-empty qr_image; otherwise its visibility
            // is left as it was.
            if (qrImage != null && qrImage.length() != 0) {
                CardView groupCard = (CardView) this.view.findViewById(R.id.group);
                if (groupCard != null) {
                    groupCard.setVisibility(View.VISIBLE);
                }
                String depositType = depositResponse.getDeposit().getType();
                String string = null;
                // Lower-casing with Locale.ROOT keeps the comparison independent of the device
                // language; a null type stays null and selects the else branch.
                if (depositType != null) {
                    string = depositType.toLowerCase(Locale.ROOT);
                }
                String url;
                // internal deposits carry a relative image path on the app's own server
                if (Intrinsics.areEqual(string, "internal")) {
                    String baseUrl = this.fragment.getAuthViewModel().baseUrl;
                    // No separator is inserted, so baseUrl must end with a slash: base B/ with
                    // qr_image qr.png gives B/img/payment/qr.png.
                    url = baseUrl + "img/payment/"
                            + depositResponse.getDeposit().getPayment().getQr_image();
                } else {
                    url = depositResponse.getDeposit().getPayment().getQr_image();
                }
                ImageView imageView = (ImageView) this.view.findViewById(R.id.img_payment);
                // Glide loads the image asynchronously and uses the image view's own context.
                Glide.with(imageView.getContext()).load(url).into(imageView);
            }
            TextView accountText = (TextView) this.view.findViewById(R.id.txt_rekening);
            if (accountText != null) {
                accountText.setText(depositResponse.getDeposit().getPayment_number());
            }
            TextView ownerText = (TextView) this.view.findViewById(R.id.txt_name_rek);
            if (ownerText != null) {
                ownerText.setText(depositResponse.getDeposit().getPayment().getPayment_owner());
            }
            TextView amountText = (TextView) this.view.findViewById(R.id.txt_nominal_bayar);
            if (amountText != null) {
                Number transfer = depositResponse.getDeposit().getNominal_transfer();
                String amountStr = transfer != null ? transfer.toString() : null;
                // A missing transfer amount is shown as 0 through this fallback.
                if (amountStr == null) {
                    amountStr = "0";
                }
                // Long.parseLong needs a whole-number string such as 150000, which formatRupiah
                // then renders with its flag set to true.
                long amount = Long.parseLong(amountStr);
                amountText.setText(PaymentHelper.formatRupiah(Long.valueOf(amount), true));
            }
            TextView expiredText = (TextView) this.view.findViewById(R.id.txt_tgl_expired);
            if (expiredText != null) {
                expiredText.setText(depositResponse.getDeposit().getExpired_time());
            }
            String howToUse = depositResponse.getDeposit().getPayment().getHow_to_use();
            if (howToUse != null && howToUse.length() != 0) {
                WebView webView = this.webView;
                // The instructions HTML is wrapped in a full page with a viewport meta tag, zero
                // margins and the Inter web font, then encoded as UTF-8 bytes.
                byte[] bytes = (
                        "<html lang=\"en\">\n<head>\n<meta charset=\"UTF-8\"/>\n<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\"/>\n<meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\" /></head>\n<link rel=\"preconnect\" href=\"https://fonts.googleapis.com\"><link rel=\"preconnect\" href=\"https://fonts.gstatic.com\" crossorigin><link href=\"https://fonts.googleapis.com/css2?family=Inter&display=swap\" rel=\"stylesheet\">\n<style>html, body {margin: 0px;padding: 0px;font-family: 'Inter', sans-serif;font-size: 14px;line-height: 20px;}</style>\n<body>"
                        + depositResponse.getDeposit().getPayment().getHow_to_use()
                        + "</body>\n</html>").getBytes(Charsets.UTF_8);
                String payload =
                        Base64.encodeToString(bytes, Base64.NO_PADDING);
                // Passing base64 content with the base64 encoding keeps characters such as # and %
                // in the instructions from being read as URL syntax by loadData.
                webView.loadData(payload, "text/html", "base64");
            }
        } else {
            // Hiding both panels for non-WAITING states keeps payment details from an earlier
            // WAITING bind off the screen.
            LinearLayout detailLayout = (LinearLayout) this.view.findViewById(R.id.detail);
            if (detailLayout != null) {
                detailLayout.setVisibility(View.GONE);
            }
            CardView groupCard = (CardView) this.view.findViewById(R.id.group);
            if (groupCard != null) {
                groupCard.setVisibility(View.GONE);
            }
            // This method hides the more button for non-WAITING states and never shows it again,
            // even when a later call binds a WAITING response.
            CpToolbar toolbar = (CpToolbar) this.view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                ImageButton moreButton = (ImageButton) toolbar.findViewById(R.id.toolbarMore);
                if (moreButton != null) {
                    moreButton.setVisibility(View.GONE);
                }
            }
        }
        DetailAdapter detailAdapter = this.fragment.detailAdapter;
        if (detailAdapter != null) {
            // A null adapter means the data rows are skipped for this call.
            detailAdapter.setItems(depositResponse.getData());
        }
        // New listeners replace the previous ones on every call and capture this response; kind 0
        // copies the account number and kind 1 the amount.
        CopyClickListener accountClickListener =
                new CopyClickListener(depositResponse, this.clipboardManager,
                        this.fragment, 0);
        this.copyAccountButton.setOnClickListener(accountClickListener);
        CopyClickListener amountClickListener =
                new CopyClickListener(depositResponse, this.clipboardManager,
                        this.fragment, 1);
        this.copyAmountButton.setOnClickListener(amountClickListener);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    // mapStatusBadge declares the checked JSONException; it is rethrown unchecked here.
    private static JSONObject statusBadge(String status) {
        try {
            return PaymentHelper.mapStatusBadge(status);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * At each call site T is inferred as RuntimeException, so the compiler requires no throws
     * clause while the original checked exception is thrown unchanged; the RuntimeException return
     * type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
