/*
 * RecyclerView adapter over an untyped list that callers fill directly. Every row is inflated from
 * the layout given to the constructor and bound from the Destination at its position. Binding sets
 * the name text, checks the radio button only when status is exactly TRUE, and gives the row a new
 * ActionClickListener2 of kind 3 that carries the destination and this adapter. The adapter never
 * calls a notify method itself, so whoever changes items must refresh it.
 */
package dd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.ActionClickListener2;

import app.compat.DialogUtils;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.data.entities.Destination;

import java.util.ArrayList;

/**
 * The list of the general bottom sheet (the prayer alarm's sound settings,
 * AnimationDispatcher.showSoundSettings): one row of the given layout for each Destination, its
 * name and whether it is the chosen one. A row tap hands the row to onItemClickListener
 * (ActionClickListener2 kind 3).
 */
public final class GeneralListAdapter extends RecyclerView.Adapter<GeneralListAdapter.Holder> {
    public final int layout;
    /**
     * The list is untyped, but onBindViewHolder casts each element to Destination, so only
     * Destination objects may be added.
     */
    public final ArrayList items = new ArrayList();
    /** Kind 22: holds the sheet helper that keeps the picked row and the button a pick enables. */
    public DialogUtils onItemClickListener;

    public GeneralListAdapter(int layout) {
        this.layout = layout;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but the view is not attached to it, because
        // RecyclerView attaches rows itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Destination destination = (Destination) items.get(position);
        TextView name = holder.itemView.findViewById(R.id.textview_sound_name);
        if (name != null) {
            name.setText(destination.getName());
        }
        RadioButton chosen = holder.itemView.findViewById(R.id.radio_sound);
        if (chosen != null) {
            // A null or false status leaves the radio unchecked; setting it on every bind matters
            // because recycled rows keep their previous check state.
            chosen.setChecked(Boolean.TRUE.equals(destination.getStatus()));
        }
        holder.itemView.setOnClickListener(new ActionClickListener2(3, destination, this));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
