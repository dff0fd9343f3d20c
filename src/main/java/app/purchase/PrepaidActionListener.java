/*
 * Handles a click on the prepaid transaction detail screen in one of three ways, picked by the
 * mode. Mode 0 shares a purchase summary through the system share chooser. Mode 1 opens
 * PrinterActivity with the session and the transaction id. Any other mode copies a transaction
 * summary to the clipboard and shows a toast. The two-argument constructor always sets mode 0, and
 * the three-argument one takes the mode from its caller, so each instance is bound to one
 * transaction, one fragment and one action.
 */
package app.purchase;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import id.lanmerio.whitelabel.modelnetwork.DataPrabayar;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;

import kotlin.text.StringsKt;

public final class PrepaidActionListener implements View.OnClickListener
{
    public final int mode;
    public final DataPrabayar transaction;
    public final DetailPurchaseFragment fragment;
    
    public PrepaidActionListener(final DataPrabayar dataPrabayar, final DetailPurchaseFragment fragment) {
        this.mode = 0;
        this.transaction = dataPrabayar;
        this.fragment = fragment;
    }
    
    public PrepaidActionListener(final DetailPurchaseFragment fragment, final DataPrabayar dataPrabayar, final int n) {
        this.mode = n;
        this.fragment = fragment;
        this.transaction = dataPrabayar;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                final ClipboardManager clipboardManager = (ClipboardManager)this.fragment.requireActivity().getSystemService("clipboard");
                final Number id = this.transaction.getId();
                final String product_name = this.transaction.getProduct_name();
                String destination;
                // A null destination becomes an empty string, so the Tujuan line never prints the
                // word null.
                if ((destination = this.transaction.getDestination()) == null) {
                    destination = "";
                }
                final String status = this.transaction.getStatus();
                String transaksi_Pending;
                // Only SUCCESS gives Berhasil. INQ, PENDING, INQUIRY and HOLDON give Pending.
                // Every other value gives Gagal, and because PAID has no case here, a PAID prepaid
                // record is copied as Transaksi Gagal. A null status throws NullPointerException
                // from the string switch.
                switch (status) {
                    case "SUCCESS": {
                        transaksi_Pending = "Transaksi Berhasil";
                        break;
                    }
                    case "INQ": {
                        transaksi_Pending = "Transaksi Pending";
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
                // Example: id 7, product B, destination 0812 and status SUCCESS give Rincian
                // Transaksi: followed by ID TRX: 7, Produk: B, Tujuan: 0812 and Status: Transaksi
                // Berhasil, each on its own line.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Transaction Details", "Rincian Transaksi:\nID TRX: " + id + "\nProduk: " + product_name + "\nTujuan: " + destination + "\nStatus: " + transaksi_Pending));
                // The 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.fragment.requireContext(), "Detail transaksi telah disalin", 0).show();
                break;
            }
            case 1: {
                final Bundle bundle = new Bundle();
                bundle.putString("userInfoString", this.fragment.getAuthViewModel().accountJson);
                bundle.putString("token", this.fragment.getAuthViewModel().token);
                // The type is prabayar here. The token and the account JSON come from the
                // fragment's auth view model.
                bundle.putString("type", "prabayar");
                bundle.putString("id", this.transaction.getId().toString());
                final Intent intent = new Intent(this.fragment.getActivity(), PrinterActivity.class);
                // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION.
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
                // Only the part of the destination before the first dot is used: 0812.5 becomes
                // 0812, and a value with no dot is kept whole. The summary then adds the serial
                // number and the update time.
                final String message = "Pembelian " + this.transaction.getProduct_name() + " ke " + (String)StringsKt.split(this.transaction.getDestination(), new String[] { "." }, false, 0).get(0) + " telah berhasil dengan SN : " + this.transaction.getSerial_number() + " pada " + this.transaction.getUpdated_at();
                final Intent type = new Intent("android.intent.action.SEND");
                type.setType("text/plain");
                type.putExtra("android.intent.extra.TEXT", message);
                // The chooser titled Bagikan Transaksi lets the user pick the app that receives
                // the text.
                final Intent chooser = Intent.createChooser(type, "Bagikan Transaksi");
                this.fragment.startActivity(chooser);
                break;
            }
        }
    }
}
