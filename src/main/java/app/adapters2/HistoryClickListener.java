/*
 * Click handler that reports a fixed row position to its DownlineAdapter's listener as an Integer.
 * The mode only tells the card apart from the whole row; both modes make the same call.
 */
package app.adapters2;

import android.view.View;

public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final DownlineAdapter adapter;
    public final int position;

    public HistoryClickListener(DownlineAdapter downlineAdapter, int position, int mode) {
        this.mode = mode;
        this.adapter = downlineAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.adapter.listener.invoke(Integer.valueOf(this.position));
                return;
            default:
                this.adapter.listener.invoke(Integer.valueOf(this.position));
                return;
        }
    }
}
