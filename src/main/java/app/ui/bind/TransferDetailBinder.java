/*
 * Fills parts of an inflated view from values delivered one at a time, with a type number fixed at
 * construction deciding how each value is read. Type 0 writes an error title, message and extra
 * note from a JSON object. Types 1 and 2 copy a string into the destination number field. Any
 * other type renders a transfer's status, icon and detail rows. Every branch looks up views under
 * the stored root on each call and returns Unit, so the object works as a Kotlin one-argument
 * function.
 */
package app.ui.bind;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.modelnetwork.TransferSesamaDetail;
import id.lanmerio.whitelabel.modelnetwork.TransferSesamaMember;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.payment.NetworkConfig;
import app.payment.PaymentHelper;
import app.adapters2.DetailAdapter;


import com.bumptech.glide.request.RequestOptions;

public final class TransferDetailBinder implements Function1 {
    /**
     * Branch selector: 0, 1 and 2 have their own cases, and every other value, negatives included,
     * takes the transfer-detail branch.
     */
    public final int type;
    public final View view;

    public TransferDetailBinder(View view, int i) {
        this.type = i;
        this.view = view;
    }

    /**
     * The reference is cast according to type, so a value of the wrong class throws
     * ClassCastException before any view is touched.
     */
    @Override
    public final Object invoke(Object reference) {
        switch (this.type) {
            case 0:
                JSONObject data = (JSONObject) reference;
                TextView textView = this.view.findViewById(R.id.titleError);
                // optString supplies the fallback text when a key is absent. A null object instead
                // sets null, which empties the field rather than showing the default.
                textView.setText(data != null ? data.optString("title", "Maaf Terjadi Kendala") : null);
                TextView textView2 = this.view.findViewById(R.id.messageError);
                textView2.setText(data != null ? data.optString("message", "Saat ini kami sedang melakukan perbaikan terkait kendala yang kami temukan") : null);
                TextView textView3 = this.view.findViewById(R.id.messageAdditional);
                textView3.setText(data != null ? data.optString("additionalMessage", "Kami mohon maaf atas kendala yang Anda alami") : null);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                String str = (String) reference;
                TextInputEditText textInputEditText = this.view.findViewById(R.id.destination_number);
                // The field may be absent from this layout, in which case the value is dropped
                // without any error.
                if (textInputEditText != null) {
                    textInputEditText.setText(str);
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                String str2 = (String) reference;
                TextInputEditText textInputEditText2 = this.view.findViewById(R.id.destination_number);
                if (textInputEditText2 != null) {
                    textInputEditText2.setText(str2);
                }
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            default:
                TransferSesamaDetail transferSesamaDetail = (TransferSesamaDetail) reference;
                // A null detail skips all rendering and still returns Unit, leaving the screen as
                // it was.
                if (transferSesamaDetail != null) {
                    MaterialButton materialButton = this.view.findViewById(R.id.btn_print);
                    // 8 is View.GONE, so the print button is hidden on this transfer screen.
                    materialButton.setVisibility(8);
                    CpToolbar cpToolbar = this.view.findViewById(R.id.toolbar);
                    if (cpToolbar != null) {
                        ImageButton imageButton = cpToolbar.findViewById(R.id.toolbarMore);
                        if (imageButton != null) {
                            // The more button starts hidden. It is shown again (0 is View.VISIBLE)
                            // only for the three in-progress statuses, so any other status leaves
                            // the toolbar without it.
                            imageButton.setVisibility(8);
                            if (Intrinsics.areEqual(transferSesamaDetail.getStatus(), "PENDING") || Intrinsics.areEqual(transferSesamaDetail.getStatus(), "INQUIRY") || Intrinsics.areEqual(transferSesamaDetail.getStatus(), "HOLDON")) {
                                imageButton.setVisibility(0);
                            }
                        }
                    }
                    ImageView imageView = this.view.findViewById(R.id.img_status);
                    if (imageView != null) {
                        // The icon is picked by exact, case-sensitive match: "Berhasil" gives the
                        // check, the three in-progress codes give the waiting icon, and anything
                        // else, null included, falls through to the error icon.
                        if (Intrinsics.areEqual(transferSesamaDetail.getStatus(), "Berhasil")) {
                            imageView.setImageResource(R.drawable.ic_res_check);
                        } else if (Intrinsics.areEqual(transferSesamaDetail.getStatus(), "PENDING") || Intrinsics.areEqual(transferSesamaDetail.getStatus(), "INQUIRY") || Intrinsics.areEqual(transferSesamaDetail.getStatus(), "HOLDON")) {
                            imageView.setImageResource(R.drawable.ic_res_waiting);
                        } else {
                            imageView.setImageResource(R.drawable.ic_res_error);
                        }
                    }
                    TextView textView4 = this.view.findViewById(R.id.txv_status);
                    if (textView4 != null) {
                        textView4.setText(transferSesamaDetail.getStatus());
                    }
                    // The transaction id gets a leading hash, so id 12345 is shown as "#12345".
                    Detail idDetail = new Detail("ID Transaksi", ("#" + transferSesamaDetail.getId_transaction()), null, Boolean.TRUE, 4, null);
                    Detail timeDetail = new Detail("Waktu", transferSesamaDetail.getTime(), null, Boolean.TRUE, 4, null);
                    Detail methodDetail = new Detail("Metode Transfer", String.valueOf(transferSesamaDetail.getTransfer_method()), null, Boolean.TRUE, 4, null);
                    Detail senderPhoneDetail = new Detail("No. Pengirim", transferSesamaDetail.getFrom_customer().getPhone(), null, Boolean.TRUE, 4, null);
                    Detail senderNameDetail = new Detail("Nama Pengirim", transferSesamaDetail.getFrom_customer().getName(), null, Boolean.TRUE, 4, null);
                    TransferSesamaMember toCustomer = transferSesamaDetail.getTo_customer();
                    Detail destinationPhoneDetail = new Detail("No. Tujuan", String.valueOf(toCustomer != null ? toCustomer.getPhone() : null), null, Boolean.TRUE, 4, null);
                    TransferSesamaMember toCustomer2 = transferSesamaDetail.getTo_customer();
                    Detail destinationNameDetail = new Detail("Nama Pengguna", String.valueOf(toCustomer2 != null ? toCustomer2.getName() : null), false, Boolean.TRUE);
                    RequestOptions appConfig = NetworkConfig.requestOptions;
                    String nominal = transferSesamaDetail.getNominal();
                    // The nominal arrives as a string and is parsed as a whole number of rupiah,
                    // with null becoming 0. Fee and total are Number values truncated by
                    // longValue, so a fee of 2500.75 is shown as 2500.
                    Detail nominalDetail = new Detail("Nominal Transfer", PaymentHelper.formatRupiah(nominal != null ? Long.parseLong(nominal) : 0L, true), null, Boolean.TRUE, 4, null);
                    Number fee = transferSesamaDetail.getFee();
                    Detail feeDetail = new Detail("Biaya Admin", PaymentHelper.formatRupiah(fee != null ? fee.longValue() : 0L, true), null, Boolean.TRUE, 4, null);
                    Number total = transferSesamaDetail.getTotal();
                    // The list order is the on-screen row order: ten rows from transaction id down
                    // to the total. The total row is built with a different constructor form from
                    // the others.
                    ArrayList details = CollectionsKt.arrayListOf(new Detail[]{idDetail, timeDetail, methodDetail, senderPhoneDetail, senderNameDetail, destinationPhoneDetail, destinationNameDetail, nominalDetail, feeDetail, new Detail("Total Bayar", PaymentHelper.formatRupiah(total != null ? total.longValue() : 0L, true), Boolean.TRUE, Boolean.TRUE)});
                    // A new adapter is created on every delivery and replaces any earlier one on
                    // the list.
                    DetailAdapter detailAdapter = new DetailAdapter(details);
                    RecyclerView recyclerView = this.view.findViewById(R.id.rv_detail);
                    if (recyclerView != null) {
                        recyclerView.setAdapter(detailAdapter);
                    }
                    TextView textView5 = this.view.findViewById(R.id.pesan_label);
                    if (textView5 != null) {
                        // Both the message label and the message itself are hidden, so this branch
                        // never shows a transfer note.
                        textView5.setVisibility(8);
                    }
                    TextView textView6 = this.view.findViewById(R.id.pesan);
                    if (textView6 != null) {
                        textView6.setVisibility(8);
                    }
                }
                Unit unit4 = Unit.INSTANCE;
                return unit4;
        }
    }
}
