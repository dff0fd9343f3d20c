/*
 * RecyclerView holder that finds the withdrawal_name TextView once, when the row is created, so
 * binding code can set its text without searching again.
 */
package app.adapters2;

import android.view.View;
import android.widget.TextView;

import id.lanmerio.astipayagen.R;

import androidx.recyclerview.widget.RecyclerView;

public final class WithdrawalViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;

    public WithdrawalViewHolder(View view) {
        super(view);

        View findViewById = view.findViewById(R.id.withdrawal_name);
        this.nameText = (TextView) findViewById;
    }
}
