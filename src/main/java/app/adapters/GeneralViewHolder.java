/*
 * Holds the icon, title, arrow and divider views of one general list row, together with the
 * MultiTypeAdapter that created it. The adapter reads these views on bind and passes the adapter
 * reference to the row's click listener.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.lanmerio.astipayagen.R;

public final class GeneralViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView titleView;
    public final ImageView arrowView;
    public final View dividerView;
    public final MultiTypeAdapter adapter;

    public GeneralViewHolder(MultiTypeAdapter holder, View itemView) {
        super(itemView);
        adapter = holder;
        imageView = itemView.findViewById(R.id.imageview_general_tv_rv);
        titleView = itemView.findViewById(R.id.textview_title_general_tv_rv);
        arrowView = itemView.findViewById(R.id.imageview_arrow);
        dividerView = itemView.findViewById(R.id.view_divider);
    }

}
