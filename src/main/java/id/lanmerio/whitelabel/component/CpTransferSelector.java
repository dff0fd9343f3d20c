/*
 * Transfer selector view that inflates its layout, restyles the legal notice so the part from the
 * bank-name string to the end uses a semibold font, and creates a ProductListSheet whose presenter
 * is a SheetItemAction holding this view. The view model, item listener and sheet are only stored
 * through their setters; a sheet passed to setCpDfDepositSheet is stored without that presenter.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.lanmerio.astipayagen.R;

import java.util.Objects;

import app.sheet.ProductListSheet;

import app.transfer.TransferHistoryViewModel;

import kotlin.text.StringsKt;

import listeners.ItemClickListener;

import app.payment.FontSpan;

import v4.SheetItemAction;

public final class CpTransferSelector extends ConstraintLayout {
    public TransferHistoryViewModel secureTransferViewModel;
    public ItemClickListener onItemClickListener;
    public ProductListSheet cpDfDepositSheet;

    public CpTransferSelector(@NonNull Context context, @NonNull AttributeSet attr) {
        super(context, attr);
        View.inflate(getContext(), R.layout.cp_transfer_selector, this);

        TextView textView = (TextView) findViewById(R.id.legal_license_nobu);
        if (textView != null) {
            SpannableString text = new SpannableString(textView.getText());
            String legalBankIndonesia = this.getContext().getString(R.string.legal_bank_indonesia);
            // bold the text from the bank name up to the end
            int startIndex = StringsKt.indexOf(text, legalBankIndonesia, 0, false);
            int endIndex = text.length();
            // 18 is SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge of the span also
            // takes the font.
            text.setSpan(new FontSpan(Objects.requireNonNull(this.getContext()), R.font.inter_semibold), startIndex, endIndex, 18);
            textView.setText(text);
        }

        this.cpDfDepositSheet = new ProductListSheet(Objects.requireNonNull(getContext()));
        this.cpDfDepositSheet.presenter = new SheetItemAction(11,this);

    }

    public final ProductListSheet getCpDfDepositSheet() {
        return this.cpDfDepositSheet;
    }

    public final TransferHistoryViewModel getSecureTransferViewModel(){
        return secureTransferViewModel;
    }
    public final void setCpDfDepositSheet(ProductListSheet productListSheet){
        this.cpDfDepositSheet = productListSheet;
    }

    public final void setOnItemClickListener(@NonNull ItemClickListener listener){
        this.onItemClickListener= listener;
    }
    public final void setSecureTransferViewModel(TransferHistoryViewModel viewModel){
        this.secureTransferViewModel = viewModel;
    }

}
