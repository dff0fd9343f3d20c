package app.adapters2;

import android.view.View;
import android.widget.TextView;

import id.lanmerio.astipayagen.R;

import p3.g1_2;

/**
 * Holds the withdrawal_name view, looked up once when the holder is created.
 */
public final class WithdrawalViewHolder extends g1_2 {
    public final TextView nameText;

    public WithdrawalViewHolder(View view) {
        super(view);

        View findViewById = view.findViewById(R.id.withdrawal_name);
        this.nameText = (TextView) findViewById;
    }
}
