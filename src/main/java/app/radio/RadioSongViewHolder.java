/*
 * Looks up the title, subtitle, live icon and time views of one radio row once, at construction,
 * so each bind only sets their contents. It also keeps the adapter that created it, through which
 * binding reaches the whole song list.
 */
package app.radio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.lanmerio.astipayagen.R;

import androidx.recyclerview.widget.RecyclerView;

public final class RadioSongViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;
    public final TextView subtitleText;

    public final ImageView liveIcon;
    public final TextView timeText;

    public final RadioSongAdapter adapter;

    public RadioSongViewHolder(RadioSongAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        // findViewById returns null when the layout has no view with that id, and the cast then
        // stores null.
        View titleView = itemView.findViewById(R.id.textview_title_radio);

        this.titleText = (TextView) titleView;

        View subtitleView = itemView.findViewById(R.id.textview_subtitle_radio);
        this.subtitleText = (TextView) subtitleView;

        View liveIconView = itemView.findViewById(R.id.imageview_live_streaming);
        this.liveIcon = (ImageView) liveIconView;

        View timeView = itemView.findViewById(R.id.textview_time_streaming_radio);

        this.timeText = (TextView) timeView;
    }
}
