/*
 * Holds the name, time and checkbox views of one alarm row, along with the AlarmAdapter whose
 * shared fields are updated when the row is bound.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.lanmerio.astipayagen.R;

public final class PrayerTimeViewHolder extends RecyclerView.ViewHolder {
    public final TextView prayerNameView;
    public final TextView prayerTimeView;
    public final CheckBox alarmCheckBox;
    /**
     * Set from the adapter that created the holder, so bind can reach the adapter-wide flag and
     * listener fields.
     */
    public final AlarmAdapter adapter;

    public PrayerTimeViewHolder(AlarmAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        prayerNameView = itemView.findViewById(R.id.textview_sholat);
        prayerTimeView = itemView.findViewById(R.id.textview_jam_sholat);
        alarmCheckBox = itemView.findViewById(R.id.checkbox_alarm);
        itemView.findViewById(R.id.divider);
    }
}
