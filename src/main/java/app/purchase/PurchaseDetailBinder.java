/*
 * Fills the purchase detail screen when it is invoked with a loaded transaction. Mode 0 expects a
 * prepaid record and any other mode a postpaid one. A null argument leaves the views unchanged but
 * still returns Unit. Each branch builds eight detail rows for a DetailAdapter and sets the status
 * icon, badge text and message. For a finished transaction it also wires the toolbar share button,
 * the optional print button and the copy button to the matching action listener with modes 0, 1
 * and 2. Every Throwable is rethrown unchanged through sneakyThrow, so a checked JSONException can
 * leave this Function1 invoke.
 */
package app.purchase;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.adapters2.DetailAdapter;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar;
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar;
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;

import app.payment.NetworkConfig;
import app.payment.PaymentHelper;
import kotlin.collections.CollectionsKt;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PurchaseDetailBinder implements Function1
{
    public final int mode;
    public final View view;
    public final DetailPurchaseFragment fragment;
    
    public PurchaseDetailBinder(final View view, final DetailPurchaseFragment fragment, final int n) {
        this.mode = n;
        this.view = view;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(final Object nullable) {
        try {
            switch (this.mode) {
                default: {
                    // The cast is unchecked, so an argument of another type throws
                    // ClassCastException, and the catch below rethrows it unchanged.
                    final DataPascabayar dataPascabayar = (DataPascabayar)nullable;
                    if (dataPascabayar != null) {
                        // The rows are ID Transaksi, Tanggal, Produk, No. Pengisian, Harga Modal,
                        // Cashback, Serial Number and Total Bayar, in that order. Only the last
                        // row uses the constructor with two true flags. The id row gets a leading
                        // #, so id 42 shows as #42.
                        final ArrayList<Detail> detailList = CollectionsKt.arrayListOf(new Detail("ID Transaksi", "#" + dataPascabayar.getId(), null, true, 4, null), new Detail("Tanggal", dataPascabayar.getCreated_at(), null, true, 4, null), new Detail("Produk", dataPascabayar.getProduct_name(), null, true, 4, null), new Detail("No. Pengisian", dataPascabayar.getNo_pelanggan().toString(), null, true, 4, null), new Detail("Harga Modal", String.valueOf(dataPascabayar.getBill_tagihan()), null, true, 4, null), new Detail("Cashback", String.valueOf(dataPascabayar.getCashback()), null, true, 4, null), new Detail("Serial Number", dataPascabayar.getSerial_number(), null, true, 4, null), new Detail("Total Bayar", String.valueOf(dataPascabayar.getBill_total_bayar()), true, true));
                        final DetailAdapter detailAdapter = new DetailAdapter(detailList);
                        // read only so that NetworkConfig is initialised
                        final RequestOptions options= NetworkConfig.requestOptions;
                        // The badge JSON is built before any view is touched. Its status string
                        // later becomes the text of txv_status.
                        final JSONObject mapPaidStatusBadge = PaymentHelper.mapPaidStatusBadge(dataPascabayar.getStatus());
                        // For postpaid records only PAID counts as finished. It turns the
                        // toolbar's extra button into a share button and shows the copy button.
                        // The copy listener below is attached for every status, but the button is
                        // made visible only here.
                        if (Intrinsics.areEqual(dataPascabayar.getStatus(), "PAID")) {
                            final View viewById = this.view.findViewById(R.id.toolbar);
                            if (viewById != null) {
                                // The toolbar view is cast to CpToolbar before toolbarMore is
                                // looked up inside it, so the layout must hold that type under
                                // R.id.toolbar.
                                final View viewById2 = ((CpToolbar)viewById).findViewById(R.id.toolbarMore);
                                final ImageButton imageButton = (ImageButton)viewById2;
                                if (viewById2 != null) {
                                    imageButton.setImageResource(R.drawable.ic_baseline_share_24);
                                    // The two-argument listener constructor gives mode 0, the
                                    // share action.
                                    imageButton.setOnClickListener(new PostpaidActionListener(dataPascabayar, this.fragment));
                                }
                            }
                            // The print button and the spacer beside it appear only when the app's
                            // addon settings enable printing. The listener gets mode 1, which
                            // opens the printer screen.
                            if (this.fragment.appInfo.getDataAddon().getMIX_ADDON_PRINT()) {
                                ((MaterialButton)this.view.findViewById(R.id.btn_print)).setVisibility(0);
                                ((Space)this.view.findViewById(R.id.btn_space)).setVisibility(0);
                                ((MaterialButton)this.view.findViewById(R.id.btn_print)).setOnClickListener(new PostpaidActionListener(this.fragment, dataPascabayar, 1));
                            }
                            ((MaterialButton)this.view.findViewById(R.id.btn_copy)).setVisibility(0);
                        }
                        else if (Intrinsics.areEqual(dataPascabayar.getStatus(), "FAILED")) {
                            // A FAILED record hides the toolbar's extra button (8 is View.GONE).
                            // Any status other than PAID or FAILED leaves the toolbar and buttons
                            // unchanged.
                            final View viewById4 = this.view.findViewById(R.id.toolbar);
                            if (viewById4 != null) {
                                final View viewById5 = ((CpToolbar)viewById4).findViewById(R.id.toolbarMore);
                                final ImageButton imageButton2 = (ImageButton)viewById5;
                                if (viewById5 != null) {
                                    imageButton2.setVisibility(8);
                                }
                            }
                        }
                        ((MaterialButton)this.view.findViewById(R.id.btn_copy)).setOnClickListener(new PostpaidActionListener(this.fragment, dataPascabayar, 2));
                        // INQ, PENDING and HOLDON show the waiting image and PAID shows the check.
                        // Everything else shows the error image, and for postpaid records that
                        // includes INQUIRY.
                        final View viewById6 = this.view.findViewById(R.id.img_status);
                        final ImageView imageView = (ImageView)viewById6;
                        if (viewById6 != null) {
                            if (Intrinsics.areEqual(dataPascabayar.getStatus(), "INQ")) {
                                imageView.setImageResource(R.drawable.ic_res_waiting);
                            }
                            else if (Intrinsics.areEqual(dataPascabayar.getStatus(), "PENDING")) {
                                imageView.setImageResource(R.drawable.ic_res_waiting);
                            }
                            else if (Intrinsics.areEqual(dataPascabayar.getStatus(), "HOLDON")) {
                                imageView.setImageResource(R.drawable.ic_res_waiting);
                            }
                            else if (Intrinsics.areEqual(dataPascabayar.getStatus(), "PAID")) {
                                imageView.setImageResource(R.drawable.ic_res_check);
                            }
                            else {
                                imageView.setImageResource(R.drawable.ic_res_error);
                            } 
                        }
                        // Each lookup is null-checked, so a layout without one of these views
                        // skips that step instead of failing.
                        final TextView statusText = (TextView)this.view.findViewById(R.id.txv_status);
                        if (statusText != null) {
                            // JSONObject.getString throws a checked JSONException when the key is
                            // missing; the catch block passes it on through sneakyThrow.
                            statusText.setText(mapPaidStatusBadge.getString("status"));
                        }
                        final RecyclerView detailView = (RecyclerView)this.view.findViewById(R.id.rv_detail);
                        if (detailView != null) {
                            // The rows appear only after the adapter is attached to rv_detail.
                            detailView.setAdapter(detailAdapter);
                        }
                        final TextView messageLabel = (TextView)this.view.findViewById(R.id.pesan_label);
                        if (messageLabel != null) {
                            // The label is always set in code to Pesan. The text under it is the
                            // record's own message.
                            messageLabel.setText("Pesan");
                        }
                        final TextView messageText = (TextView)this.view.findViewById(R.id.pesan);
                        if (messageText != null) {
                            messageText.setText(dataPascabayar.getMessage());
                        }
                    }
                    // Unit is returned both when a record was bound and when the argument was
                    // null.
                    return Unit.INSTANCE;
                }
                case 0: {
                    // Mode 0 binds prepaid records. The cast is unchecked, as in the postpaid
                    // branch.
                    final DataPrabayar dataPrabayar = (DataPrabayar)nullable;
                    if (dataPrabayar != null) {
                        // These are the same eight rows as the postpaid branch, filled from
                        // prepaid fields. Destination gives No. Pengisian, price gives Harga Modal
                        // and price_selling gives Total Bayar, each made into text with toString.
                        final ArrayList<Detail> detailList2 = CollectionsKt.arrayListOf(new Detail("ID Transaksi", "#" + dataPrabayar.getId(), null, true, 4, null), new Detail("Tanggal", dataPrabayar.getCreated_at(), null, true, 4, null), new Detail("Produk", dataPrabayar.getProduct_name(), null, true, 4, null), new Detail("No. Pengisian", dataPrabayar.getDestination().toString(), null, true, 4, null), new Detail("Harga Modal", dataPrabayar.getPrice().toString(), null, true, 4, null), new Detail("Cashback", dataPrabayar.getCashback().toString(), null, true, 4, null), new Detail("Serial Number", dataPrabayar.getSerial_number(), null, true, 4, null), new Detail("Total Bayar", dataPrabayar.getPrice_selling().toString(), true, true));
                        final DetailAdapter detailAdapter2 = new DetailAdapter(detailList2);
                        // For prepaid records only SUCCESS counts as finished; PAID falls through
                        // to the error icon below.
                        if (Intrinsics.areEqual(dataPrabayar.getStatus(), "SUCCESS")) {
                            final View viewById7 = this.view.findViewById(R.id.toolbar);
                            if (viewById7 != null) {
                                final View viewById8 = ((CpToolbar)viewById7).findViewById(R.id.toolbarMore);
                                final ImageButton imageButton3 = (ImageButton)viewById8;
                                if (viewById8 != null) {
                                    imageButton3.setImageResource(R.drawable.ic_baseline_share_24);
                                    // The two-argument constructor gives mode 0, so this toolbar
                                    // button shares the purchase summary.
                                    imageButton3.setOnClickListener(new PrepaidActionListener(dataPrabayar, this.fragment));
                                }
                            }
                            // Printing still depends on the addon setting. Unlike the postpaid
                            // branch, the spacer below is shown for every SUCCESS record, whether
                            // or not the print button is.
                            if (this.fragment.appInfo.getDataAddon().getMIX_ADDON_PRINT()) {
                                ((MaterialButton)this.view.findViewById(R.id.btn_print)).setVisibility(0);
                                ((MaterialButton)this.view.findViewById(R.id.btn_print)).setOnClickListener(new PrepaidActionListener(this.fragment, dataPrabayar, 1));
                            }
                            ((MaterialButton)this.view.findViewById(R.id.btn_copy)).setVisibility(0);
                            ((Space)this.view.findViewById(R.id.btn_space)).setVisibility(0);
                        }
                        else if (Intrinsics.areEqual(dataPrabayar.getStatus(), "FAILED")) {
                            // A FAILED record hides the toolbar's extra button (8 is View.GONE).
                            // Other statuses leave it unchanged.
                            final View viewById10 = this.view.findViewById(R.id.toolbar);
                            if (viewById10 != null) {
                                final View viewById11 = ((CpToolbar)viewById10).findViewById(R.id.toolbarMore);
                                final ImageButton imageButton4 = (ImageButton)viewById11;
                                if (viewById11 != null) {
                                    imageButton4.setVisibility(8);
                                }
                            }
                        }
                        // read only so that NetworkConfig is initialised
                        final RequestOptions options= NetworkConfig.requestOptions;
                        // Prepaid records use mapStatusBadge and postpaid ones use
                        // mapPaidStatusBadge. Here the badge is built only after the toolbar and
                        // buttons have been set.
                        final JSONObject mapStatusBadge = PaymentHelper.mapStatusBadge(dataPrabayar.getStatus());
                        final View viewById13 = this.view.findViewById(R.id.img_status);
                        final ImageView imageView5 = (ImageView)viewById13;
                        if (viewById13 != null) {
                            // SUCCESS shows the check. PENDING, INQUIRY, INQ and HOLDON show the
                            // waiting image. Any other status shows the error image.
                            if (Intrinsics.areEqual(dataPrabayar.getStatus(), "SUCCESS")) {
                                imageView5.setImageResource(R.drawable.ic_res_check);
                            }
                            else if (Intrinsics.areEqual(dataPrabayar.getStatus(), "PENDING") || Intrinsics.areEqual(dataPrabayar.getStatus(), "INQUIRY") || Intrinsics.areEqual(dataPrabayar.getStatus(), "INQ") || Intrinsics.areEqual(dataPrabayar.getStatus(), "HOLDON")) {
                                imageView5.setImageResource(R.drawable.ic_res_waiting);
                            }
                            else {
                                imageView5.setImageResource(R.drawable.ic_res_error);
                            }
                        }
                        final TextView statusText2 = (TextView)this.view.findViewById(R.id.txv_status);
                        if (statusText2 != null) {
                            // A missing status key throws JSONException from here, after the
                            // buttons above have already been changed.
                            statusText2.setText(mapStatusBadge.getString("status"));
                        }
                        final RecyclerView detailView2 = (RecyclerView)this.view.findViewById(R.id.rv_detail);
                        if (detailView2 != null) {
                            // The rows appear only after the adapter is attached to rv_detail.
                            detailView2.setAdapter(detailAdapter2);
                        }
                        final TextView messageLabel2 = (TextView)this.view.findViewById(R.id.pesan_label);
                        if (messageLabel2 != null) {
                            messageLabel2.setText("Pesan");
                        }
                        final TextView messageText2 = (TextView)this.view.findViewById(R.id.pesan);
                        if (messageText2 != null) {
                            messageText2.setText(dataPrabayar.getMessage());
                        }
                        ((MaterialButton)this.view.findViewById(R.id.btn_copy)).setOnClickListener(new PrepaidActionListener(this.fragment, dataPrabayar, 2));
                    }
                    // In this branch the copy listener (mode 2) is attached last, for every
                    // status. Unit is returned even when the record is null.
                    return Unit.INSTANCE;
                }
            }
        }
        catch (final Throwable t) {
            // sneakyThrow never returns normally. Writing throw before it makes Java accept that
            // every path of invoke either returns or throws.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original Throwable is thrown
        // as is. The caller infers T as RuntimeException, so no throws clause is needed.
        throw (T) thrown;
    }
}
