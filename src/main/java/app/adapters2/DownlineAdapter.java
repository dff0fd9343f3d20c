/*
 * RecyclerView adapter that draws one of two row kinds, chosen by the mode fixed at construction.
 * Mode 0 binds Downline objects into item_downline rows; any other mode binds History objects into
 * item_history rows. The items list is untyped. DownlineListUpdater and HistoryListUpdater refill
 * it directly by clearing it, reloading it and sending range notifications. Every row click goes
 * through HistoryClickListener, which calls listener with the row's bound position as an Integer.
 * Whatever model type the mode expects must be what items holds, or the cast at bind throws
 * ClassCastException.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.account2.SheetItemHolder;
import android.view.LayoutInflater;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.Downline;
import id.lanmerio.whitelabel.model.History;
/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import p3.g1_2;
import p3.k0_2;
*/
import app.payment.NetworkConfig;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class DownlineAdapter extends RecyclerView.Adapter {

    /**
     * Only used at bind time, to turn color resource ids into color ints.
     */
    public final Context context;
    /**
     * Called with an Integer position on click; its return value is ignored.
     */
    public final Function1 listener;
    /**
     * Holds Downline objects in mode 0 and History objects otherwise. Code outside the adapter
     * mutates it, so every change must be followed by the matching notify call to keep
     * RecyclerView in step.
     */
    public final ArrayList items;
    /**
     * Mode 0 selects downline rows; every other value selects history rows.
     */
    public final int mode;

    public DownlineAdapter(Context context, Function1 listener, int mode) {
        this.mode = mode;

        // Both branches assign the same values. The mode only matters in the later switch
        // statements.
        switch (mode) {
            case 1:
                this.context = context;
                this.listener = listener;
                this.items = new ArrayList();
                break;
            default:
                this.context = context;
                this.listener = listener;
                this.items = new ArrayList();
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // The row count equals the list size in every mode, with no extra header or footer rows.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0:
                SheetItemHolder sheetItemHolder = (SheetItemHolder) viewHolder;

                // Views are looked up on every bind instead of being cached in the holder. An id
                // that is absent from item_downline gives null, which fails at its first use.
                View findViewById = sheetItemHolder.itemView.findViewById(R.id.card_downline);
                CardView cardView = (CardView) findViewById;
                View findViewById2 = sheetItemHolder.itemView.findViewById(R.id.item_name);
                TextView textView = (TextView) findViewById2;
                View findViewById3 = sheetItemHolder.itemView.findViewById(R.id.item_created_at);
                TextView textView2 = (TextView) findViewById3;
                View findViewById4 = sheetItemHolder.itemView.findViewById(R.id.item_saldo);
                TextView textView3 = (TextView) findViewById4;
                View findViewById5 = sheetItemHolder.itemView.findViewById(R.id.item_penarikan);
                TextView textView4 = (TextView) findViewById5;
                View findViewById6 = sheetItemHolder.itemView.findViewById(R.id.item_penarikan_back);
                CardView cardView2 = (CardView) findViewById6;
                Object obj = this.items.get(position);
                // In mode 0 each element must be a Downline.
                Downline downline = (Downline) obj;

                textView2.setText(downline.getItem_date_time());
                textView.setText(downline.getItem_name());
                textView3.setText(downline.getItem_saldo());
                // areEqual is null-safe, so a null type takes the else branch. DownlineListUpdater
                // mode 0 builds "komisi" rows, which show the badge with their commission text and
                // tint. Its other mode builds "penarikan" rows, which hide the badge and color the
                // saldo text instead.
                if (kotlin.jvm.internal.Intrinsics.areEqual(downline.getItem_type(), "komisi")) {
                    cardView2.setVisibility(View.VISIBLE);
                    textView4.setText(downline.getItem_penarikan());
                    Drawable background = cardView2.getBackground();
                    RequestOptions appConfig = NetworkConfig.requestOptions;
                    int item_penarikan_back = downline.getItem_penarikan_back();
                    // getClass() is called only so that a null context throws NullPointerException
                    // before getColor.
                    this.context.getClass();
                    // item_penarikan_back holds a color resource id, and getColor resolves it to
                    // the int that setTint needs.
                    background.setTint(this.context.getColor(item_penarikan_back));
                } else {
                    // Views get recycled, and this branch never makes the badge visible again. The
                    // "komisi" branch shows it again when a holder is reused.
                    cardView2.setVisibility(View.GONE);
                    RequestOptions appConfig2 = NetworkConfig.requestOptions;
                    // This is a color resource id as well, resolved the same way before
                    // setTextColor.
                    int item_saldo_color = downline.getItem_saldo_color();
                    this.context.getClass();
                    textView3.setTextColor(this.context.getColor(item_saldo_color));
                }
                // Both the card and the whole row report the same position, the one passed to this
                // bind. Rows are rebound after the updaters' notifications, so it refreshes then.
                cardView.setOnClickListener(new HistoryClickListener(this, position, 0));
                sheetItemHolder.itemView.setOnClickListener(new HistoryClickListener(this, position, 1));
                return;
            default:
                // History rows: every field is plain text, plus a tinted status badge.
                SheetItemHolder sheetItemHolder2 = (SheetItemHolder) viewHolder;

                View findViewById7 = sheetItemHolder2.itemView.findViewById(R.id.btn_show_detail);
                CardView cardView3 = (CardView) findViewById7;
                View findViewById8 = sheetItemHolder2.itemView.findViewById(R.id.item_date_time);
                TextView textView5 = (TextView) findViewById8;
                View findViewById9 = sheetItemHolder2.itemView.findViewById(R.id.item_name);
                TextView textView6 = (TextView) findViewById9;
                View findViewById10 = sheetItemHolder2.itemView.findViewById(R.id.item_label);
                TextView textView7 = (TextView) findViewById10;
                View findViewById11 = sheetItemHolder2.itemView.findViewById(R.id.item_id);
                TextView textView8 = (TextView) findViewById11;
                View findViewById12 = sheetItemHolder2.itemView.findViewById(R.id.item_nominal);
                TextView textView9 = (TextView) findViewById12;
                View findViewById13 = sheetItemHolder2.itemView.findViewById(R.id.item_status);
                TextView textView10 = (TextView) findViewById13;
                View findViewById14 = sheetItemHolder2.itemView.findViewById(R.id.item_status_back);
                CardView cardView4 = (CardView) findViewById14;
                Object obj2 = this.items.get(position);
                // In any mode other than 0, each element must be a History.
                History history = (History) obj2;
                textView5.setText(history.getItem_date_time());
                textView6.setText(history.getItem_name());
                textView7.setText(history.getItem_label());
                textView8.setText(history.getItem_id());
                textView9.setText(history.getItem_nominal());
                textView10.setText(history.getItem_status());
                Drawable background2 = cardView4.getBackground();
                RequestOptions appConfig3 = NetworkConfig.requestOptions;
                int item_status_back = history.getItem_status_back();
                this.context.getClass();
                // The badge background is tinted from the status color resource chosen by
                // HistoryListUpdater.
                background2.setTint(this.context.getColor(item_status_back));
                // Same click wiring as the downline branch: the detail button and the whole row
                // both report this position.
                cardView3.setOnClickListener(new HistoryClickListener(this, position, 0));
                sheetItemHolder2.itemView.setOnClickListener(new HistoryClickListener(this, position, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored. The layout depends only on mode, and both layouts use the same
        // SheetItemHolder type.
        switch (this.mode) {
            case 0:
                // The parent is passed so the layout params resolve, and attachToRoot is false
                // because RecyclerView attaches the row itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_downline, viewGroup, false);
                return new SheetItemHolder(inflate);
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history, viewGroup, false);
                return new SheetItemHolder(inflate2);
        }
    }
}
