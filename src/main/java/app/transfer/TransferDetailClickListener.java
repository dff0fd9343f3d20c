/*
 * Click handler for the transfer detail screen, with two actions fixed by which constructor built
 * it. One composes a receipt sentence from the TransferBankDetail and opens the system share
 * chooser. The other packs the signed-in account JSON, the token and the transfer id into a Bundle
 * and starts PrinterActivity with it. Both read the detail and fragment captured at construction.
 */
package app.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import id.lanmerio.whitelabel.modelnetwork.TransferBankDetail;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.transfer.TransferDetailFragment;

import kotlin.text.StringsKt;

// kind 0 shares the transfer as text, kind 1 opens the printer screen
public final class TransferDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final TransferBankDetail detail;
    public final TransferDetailFragment fragment;

    /**
     * The argument order (detail, fragment) selects kind 0, the share action. The other
     * constructor takes the same arguments reversed.
     */
    public TransferDetailClickListener(TransferBankDetail transferBankDetail, TransferDetailFragment transferDetailFragment) {
        this.kind = 0;
        this.detail = transferBankDetail;
        this.fragment = transferDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TransferBankDetail bankDetail = this.detail;
                TransferDetailFragment detailFragment = this.fragment;
                StringBuilder sb = new StringBuilder("Transfer Bank ");
                String product_name = bankDetail.getProduct_name();
                sb.append(product_name);
                sb.append(" ke ");
                // Keeps only the text before the first '.': "1234567.BCA" gives "1234567". With no
                // dot the whole number is kept, since split always returns at least one element.
                sb.append((String) StringsKt.split(bankDetail.getNo_rekening(), new String[]{"."}, false, 0).get(0));
                sb.append(" telah berhasil dengan SN : ");
                sb.append(bankDetail.getSerial_number());
                sb.append(" pada ");
                sb.append(bankDetail.getUpdated_at());
                String message = sb.toString();
                // ACTION_SEND with text/plain offers the message to any app that accepts plain
                // text. The chooser makes the user pick the target each time.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", message);
                detailFragment.startActivity(Intent.createChooser(intent, "Bagikan Transaksi"));
                break;
            default:
                Bundle bundle = new Bundle();
                TransferDetailFragment printFragment = this.fragment;
                bundle.putString("userInfoString", printFragment.getAuthViewModel().accountJson);
                bundle.putString("token", printFragment.getAuthViewModel().token);
                TransferBankDetail printDetail = this.detail;
                // "sendmoney" is the same tag the history list sends for its bank items.
                bundle.putString("type", "sendmoney");
                bundle.putString("id", String.valueOf(printDetail.getId()));
                Intent printIntent = new Intent(printFragment.getActivity(), PrinterActivity.class);
                // 65536 is FLAG_ACTIVITY_NO_ANIMATION, so the printer screen opens without a
                // transition.
                printIntent.addFlags(65536);
                printIntent.putExtras(bundle);
                Context context = printFragment.getActivity();
                if (context != null) {
                    context.startActivity(printIntent);
                    break;
                }
                break;
        }
    }

    /**
     * The reversed argument order, (fragment, detail), selects kind 1, the print action.
     */
    public TransferDetailClickListener(TransferDetailFragment transferDetailFragment, TransferBankDetail transferBankDetail) {
        this.kind = 1;
        this.fragment = transferDetailFragment;
        this.detail = transferBankDetail;
    }
}
