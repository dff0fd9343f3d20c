/*
 * Shows a list of Detail rows as key and value text pairs. setItems replaces the contents in place
 * and redraws everything. Binding applies bold per field from the Detail's nullable flags.
 */
package app.adapters2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account2.SheetItemHolder;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.Detail;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key and value rows of a transaction or transfer detail; a row's key or value is bold when the
 * Detail says so. items is the list shown, used as given.
 */
public final class DetailAdapter extends RecyclerView.Adapter {
    /**
     * This is the constructor caller's own list, not a copy, so setItems changes what the caller
     * holds too.
     */
    public final ArrayList items;

    public DetailAdapter(ArrayList items) {
        this.items = items;
    }

    /**
     * Replaces the rows with the given details and redraws the list.
     */
    public final void setItems(List details) {
        this.items.clear();
        this.items.addAll(details);
        // No diff is computed, so every row is redrawn after a replacement.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        Detail detail = (Detail) this.items.get(position);
        TextView keyText = itemView.findViewById(R.id.item_detail_key);
        TextView valueText = itemView.findViewById(R.id.item_detail_value);
        keyText.setText(detail.getKey());
        valueText.setText(detail.getValue());
        // Comparing against Boolean.TRUE treats a null flag as not bold. For example, a null
        // key_bold gives NORMAL. A null typeface with a style keeps the default font family.
        keyText.setTypeface(null, Intrinsics.areEqual(detail.getKey_bold(), Boolean.TRUE) ? Typeface.BOLD : Typeface.NORMAL);
        // The value follows its own flag, so a row can have a bold key and a normal value, or the
        // reverse.
        valueText.setTypeface(null, Intrinsics.areEqual(detail.getValue_bold(), Boolean.TRUE) ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail, parent, false));
    }
}
