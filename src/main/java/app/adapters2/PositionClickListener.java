/*
 * Handles a row tap in the merged list adapters by looking up the row's item and passing it to a
 * one-argument callback. The two constructors accept either MultiTypeAdapter class, and the kind
 * decides which field holds the callback and which holds the rows. Kinds 2 and 5 find the row from
 * the tapped view's current adapter position. The other kinds use the position captured when the
 * listener was made.
 */
package app.adapters2;

import android.view.View;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Row click of the merged list adapters: hands the row's item to the adapter's callback. Kind 2
 * is the contact row of app.adapters.MultiTypeAdapter (callback in items, rows in source); kind 5
 * the info row (callback in items, rows in the list differ held in source); kind 6 the nominal row
 * (rows are a CharSequence array); kind 4 the voucher payment row (hands on the row's name); every
 * other kind has its callback in source and rows in items.
 */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * Typed Object so that either MultiTypeAdapter class fits. The cast in onClick must match the
     * constructor used for that kind.
     */
    public final Object adapter;
    /**
     * Only kinds 4, 6 and the default path read this. Kinds 2 and 5 ignore it.
     */
    public final int position;
    public final int kind;

    public PositionClickListener(MultiTypeAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    public PositionClickListener(app.adapters.MultiTypeAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                // The row's position when tapped: the list's updates move rows without binding them again.
                app.adapters.MultiTypeAdapter contactAdapter = (app.adapters.MultiTypeAdapter) this.adapter;
                ((Function1) contactAdapter.items).invoke(((List) contactAdapter.source).get(((RecyclerView) view.getParent()).getChildAdapterPosition(view)));
                return;
            }
            case 5: {
                MultiTypeAdapter infoAdapter = (MultiTypeAdapter) this.adapter;
                ((Function1) infoAdapter.items).invoke(((AsyncListDiffer) infoAdapter.source).getCurrentList().get(((RecyclerView) view.getParent()).getChildAdapterPosition(view)));
                return;
            }
            case 4: {
                // The voucher payment row of TransactionSheet: its callback takes the row's name.
                MultiTypeAdapter transferAdapter = (MultiTypeAdapter) this.adapter;
                ((Function1) transferAdapter.source).invoke(((id.lanmerio.whitelabel.model.Transfer) ((List) transferAdapter.items).get(this.position)).getName());
                return;
            }
            case 6: {
                MultiTypeAdapter nominalAdapter = (MultiTypeAdapter) this.adapter;
                ((Function1) nominalAdapter.source).invoke(((CharSequence[]) nominalAdapter.items)[this.position]);
                return;
            }
            default: {
                MultiTypeAdapter listAdapter = (MultiTypeAdapter) this.adapter;
                ((Function1) listAdapter.source).invoke(((List) listAdapter.items).get(this.position));
                return;
            }
        }
    }
}
