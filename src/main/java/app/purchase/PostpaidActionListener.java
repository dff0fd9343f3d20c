/*
 * Handles a click on the postpaid transaction detail screen in one of three ways, picked by the
 * mode. Mode 0 shares a purchase summary through the system share chooser. Mode 1 opens
 * PrinterActivity with the session and the transaction id. Any other mode copies a transaction
 * summary to the clipboard and shows a toast. The two-argument constructor always sets mode 0, and
 * the three-argument one takes the mode from its caller; every field is final, so each listener
 * stays bound to one transaction and fragment.
 */
package app.purchase;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import id.lanmerio.whitelabel.modelnetwork.DataPascabayar;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;

import kotlin.text.StringsKt;

public final class PostpaidActionListener implements View.OnClickListener
{
    public final int mode;
    public final DataPascabayar transaction;
    public final DetailPurchaseFragment fragment;
    
    public PostpaidActionListener(final DataPascabayar dataPascabayar, final DetailPurchaseFragment fragment) {
        this.mode = 0;
        this.transaction = dataPascabayar;
        this.fragment = fragment;
    }
    
    public PostpaidActionListener(final DetailPurchaseFragment fragment, final DataPascabayar dataPascabayar, final int n) {
        this.mode = n;
        this.fragment = fragment;
        this.transaction = dataPascabayar;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                final ClipboardManager clipboardManager = (ClipboardManager)this.fragment.requireActivity().getSystemService("clipboard");
                final Number id = this.transaction.getId();
                final String product_name = this.transaction.getProduct_name();
                // The customer number is read as an Object and turned into text with toString.
                // When it is null an empty string is used, so the Tujuan line never prints the
                // word null.
                final Object no_pelanggan = this.transaction.getNo_pelanggan();
                String string;
                if (no_pelanggan != null) {
                    string = no_pelanggan.toString();
                }
                else {
                    string = "";
                }
                final String status = this.transaction.getStatus();
                String transaksi_Pending;
                // Maps the raw status to one of three labels: SUCCESS and PAID give Berhasil; INQ,
                // PENDING, INQUIRY and HOLDON give Pending; any other value gives Gagal. Because
                // this is a string switch, a null status throws NullPointerException.
                switch (status) {
                    case "SUCCESS": {
                        transaksi_Pending = "Transaksi Berhasil";
                        break;
                    }
                    case "INQ": {
                        transaksi_Pending = "Transaksi Pending";
                        break;
                    }
                    case "PAID": {
                        transaksi_Pending = "Transaksi Berhasil";
                        break;
                    }
                    case "PENDING": {
                        transaksi_Pending = "Transaksi Pending";
                        break;
                    }
                    case "INQUIRY": {
                        transaksi_Pending = "Transaksi Pending";
                        break;
                    }
                    case "HOLDON": {
                        transaksi_Pending = "Transaksi Pending";
                        break;
                    }
                    default: {
                        transaksi_Pending = "Transaksi Gagal";
                        break;
                    }
                }
                // Example: id 42, product A, customer 0812 and status PAID give Rincian Transaksi:
                // followed by ID TRX: 42, Produk: A, Tujuan: 0812 and Status: Transaksi Berhasil,
                // each on its own line.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Transaction Details", "Rincian Transaksi:\nID TRX: " + id + "\nProduk: " + product_name + "\nTujuan: " + string + "\nStatus: " + transaksi_Pending));
                // The 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.fragment.requireContext(), "Detail transaksi telah disalin", 0).show();
                break;
            }
            case 1: {
                final Bundle bundle = new Bundle();
                // The account JSON and the token come from the fragment's auth view model. They
                // travel as extras together with type pascabayar and the transaction id as text.
                bundle.putString("userInfoString", this.fragment.getAuthViewModel().accountJson);
                bundle.putString("token", this.fragment.getAuthViewModel().token);
                bundle.putString("type", "pascabayar");
                bundle.putString("id", this.transaction.getId().toString());
                final Intent intent = new Intent(this.fragment.getActivity(), PrinterActivity.class);
                // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION, so the printer screen opens without
                // a transition.
                intent.addFlags(65536);
                intent.putExtras(bundle);
                // getActivity returns null once the fragment is detached, and then the click
                // starts nothing.
                final Context j = this.fragment.getActivity();
                if (j != null) {
                    j.startActivity(intent);
                    break;
                }
                break;
            }
            case 0: {
                // Only the part of the customer number before the first dot is shown. For example,
                // 12345.0 splits into 12345 and 0, and the message reads Pembelian A ke 12345
                // telah berhasil dengan SN : followed by the serial number and the update time. A
                // value with no dot is kept whole.
                final String message = "Pembelian " + this.transaction.getProduct_name() + " ke " + (String)StringsKt.split(this.transaction.getNo_pelanggan(), new String[] { "." }, false, 0).get(0) + " telah berhasil dengan SN : " + this.transaction.getSerial_number() + " pada " + this.transaction.getUpdated_at();
                final Intent type = new Intent("android.intent.action.SEND");
                type.setType("text/plain");
                type.putExtra("android.intent.extra.TEXT", message);
                // The chooser titled Bagikan Transaksi lets the user pick the receiving app for
                // the text/plain SEND intent.
                final Intent chooser = Intent.createChooser(type, "Bagikan Transaksi");
                this.fragment.startActivity(chooser);
                break;
            }
        }
    }
}
