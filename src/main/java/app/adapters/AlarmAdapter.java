/*
 * Shows a list of alarms in a RecyclerView. Each row is a PrayerTimeViewHolder that shows the
 * alarm's name, its time and a checkbox for its active flag. Each bind also does three other
 * things. It spaces rows so the list has wider outer margins. It copies the row's active flag into
 * adapter-wide fields. It merges the three listener fields into one. Checkbox clicks go to
 * ClickHandler and row clicks go to ActionClickListener2, each with this adapter, the alarm and
 * its position.
 */
package app.adapters;

import ads.ActionClickListener2;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bind.ClickHandler;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.data.entities.Alarm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import v4.AlarmListener;

public final class AlarmAdapter extends RecyclerView.Adapter {
    /**
     * Must be set through setData before the list is laid out, because getItemCount reads its size
     * directly.
     */
    public ArrayList<Alarm> alarms;
    /**
     * Holds the active flag of the row bound most recently, not a per-row value; every bind
     * overwrites it.
     */
    public boolean alarmActive;
    public AlarmListener v4Prefs;
    // Same alarm listener and active flag under the names other callers use; kept in step with
    // v4Prefs and alarmActive on every bind.
    public AlarmListener listener;
    public AlarmListener toggleListener;
    public boolean checked;

    /**
     * Replaces the shown alarms with the given list (used as is, not copied) and redraws the list.
     */
    public final void setData(List alarms) {
        // The cast requires an ArrayList. Any other List type throws ClassCastException here.
        this.alarms = (ArrayList<Alarm>) alarms;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, for example after an alarm's active flag changed.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return alarms.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Alarm alarm;
        alarm = alarms.get(position);

        PrayerTimeViewHolder prayerTimeViewHolder = (PrayerTimeViewHolder) holder;
        ArrayList<Alarm> alarmNotNullList = alarms;

        View view = prayerTimeViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Throws NullPointerException if the row view has no layout params.
        layoutParams.getClass();
        // RecyclerView's layout params extend MarginLayoutParams, so this cast holds for rows
        // attached to a RecyclerView.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;

        Resources resources = view.getResources();
        int adapPosition = resources.getDimensionPixelSize(R.dimen._12dp);
        int itemCount = resources.getDimensionPixelSize(R.dimen._8dp);

        // With three rows: row 0 gets 12dp top and 8dp bottom, row 1 gets 8dp on both sides, and
        // row 2 gets 8dp top and 12dp bottom. A single row matches this first branch, so it gets
        // only the wider top margin.
        if (position == 0) {
            marginLayoutParams.topMargin = adapPosition;
            marginLayoutParams.bottomMargin = itemCount;
        }
        else if (position == alarmNotNullList.size() - 1) {
            marginLayoutParams.topMargin = itemCount;
            marginLayoutParams.bottomMargin = adapPosition;
        }
        else {
            marginLayoutParams.topMargin = itemCount;
            marginLayoutParams.bottomMargin = itemCount;
        }
        // Reassigning the params makes the view lay out again with the new margins.
        view.setLayoutParams(marginLayoutParams);

        alarm.getClass();
        CheckBox checkBox = prayerTimeViewHolder.alarmCheckBox;

        AlarmAdapter adapterNotNull = prayerTimeViewHolder.adapter;

        Boolean active = alarm.is_active();
        // A null active flag counts as inactive.
        adapterNotNull.alarmActive = active != null ? active : false;
        adapterNotNull.checked = adapterNotNull.alarmActive;
        // Takes the first non-null of v4Prefs, toggleListener and listener, then writes it into
        // all three, so a listener set under any one name is reachable under every name.
        AlarmListener anyListener = adapterNotNull.v4Prefs != null ? adapterNotNull.v4Prefs
                : adapterNotNull.toggleListener != null ? adapterNotNull.toggleListener : adapterNotNull.listener;
        adapterNotNull.v4Prefs = anyListener;
        adapterNotNull.toggleListener = anyListener;
        adapterNotNull.listener = anyListener;

        TextView prayerNameView = prayerTimeViewHolder.prayerNameView;
        String nameVal = alarm.getName();
        if (nameVal == null) nameVal = "Memuat...";
        prayerNameView.setText(nameVal);

        TextView prayerTimeView = prayerTimeViewHolder.prayerTimeView;
        String timeVal = alarm.getTime();
        if (timeVal == null) timeVal = "Memuat...";
        prayerTimeView.setText(timeVal);

        // setChecked does not fire click listeners, so restoring the stored state here does not
        // reach ClickHandler.
        checkBox.setChecked(adapterNotNull.alarmActive);
        // New listeners are made on each bind so a recycled view reports its current alarm and
        // position, not those of the row it showed before.
        checkBox.setOnClickListener(new ClickHandler(prayerTimeViewHolder, adapterNotNull, alarm, position));
        view.setOnClickListener(new ActionClickListener2(adapterNotNull, alarm, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_waktu_sholat, parent, false);
        return new PrayerTimeViewHolder(this, Objects.requireNonNull(view));
    }
}
