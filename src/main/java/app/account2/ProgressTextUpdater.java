/*
 * Callback that takes the current count as an Integer and writes the voucher_code_progress text,
 * formatted with that count and the fixed total, into the view. A null view is skipped.
 */
package app.account2;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import id.lanmerio.astipayagen.R;


public final class ProgressTextUpdater implements Function1 {
    public final TextView view;
    public final StatusBottomSheet fragment;
    public final int total;

    public ProgressTextUpdater(TextView view, StatusBottomSheet fragment, int total) {
        this.view = view;
        this.fragment = fragment;
        this.total = total;
    }

    @Override
    public final Object invoke(Object object) {
        Integer current = (Integer) object;
        TextView textView = this.view;
        if (textView != null) {
            // The context comes from the fragment's dialog, which exists from construction on.
            textView.setText(this.fragment.dialog.getContext().getString(R.string.voucher_code_progress, current, this.total));
        }
        return Unit.INSTANCE;
    }
}
