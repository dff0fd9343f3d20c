package app.account2;

import android.widget.TextView;

import ee.l_2;

import id.lanmerio.astipayagen.R;

import qd.m_2;

/**
 * Writes "current of total" into the view each time the progress value changes; a null view is
 * skipped.
 */
public final class ProgressTextUpdater implements l_2 {
    public final TextView view;
    public final StatusBottomSheet fragment;
    public final int total;

    public ProgressTextUpdater(TextView view, StatusBottomSheet fragment, int total) {
        this.view = view;
        this.fragment = fragment;
        this.total = total;
    }

    @Override
    public final Object d(Object object) {
        Integer current = (Integer) object;
        TextView textView = this.view;
        if (textView != null) {
            textView.setText(this.fragment.dialog.getContext().getString(R.string.voucher_code_progress, current, this.total));
        }
        return m_2.a;
    }
}
