/*
 * Lists recently played songs in a RecyclerView, one item_radio row per entry of songs. Each bind
 * splits the song title into a title and an artist. It labels the row with how long before the
 * list's first song it was played, in hours, minutes or seconds. RadioUiCallback replaces songs in
 * place and calls notifyDataSetChanged, so the first entry, which is the reference for every age,
 * changes with each update.
 */
package app.radio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.data.entities.PlayedSong;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

public final class RadioSongAdapter extends RecyclerView.Adapter {

    /**
     * Each view holder reaches this list through its adapter field, and bind reads the first entry
     * as the time reference.
     */
    public ArrayList songs;

    /** Starts with an empty song list, which RadioUiCallback fills in place. */
    public RadioSongAdapter() {
        this.songs = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return songs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            RadioSongViewHolder viewHolder = (RadioSongViewHolder) holder;
            ArrayList songs = this.songs;
            View itemView = viewHolder.itemView;

            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

            // The cast relies on the item's parent giving margin layout params, as a
            // RecyclerView's params do.
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) layoutParams;

            int topMargin = itemView.getResources().getDimensionPixelSize(R.dimen._4dp);
            int bottomMargin = itemView.getResources().getDimensionPixelSize(R.dimen._4dp);

            // Every branch sets both margins from the same 4dp dimension, so the first and last
            // rows get the same values as the middle ones.
            if (position == 0) {
                // First item
                param.topMargin = topMargin;
                param.bottomMargin = bottomMargin;
            } else if (position == songs.size() - 1) {
                // Last item
                param.topMargin = bottomMargin;
                param.bottomMargin = topMargin;
            } else {
                // Middle items
                param.topMargin = bottomMargin;
                param.bottomMargin = bottomMargin;
            }

            itemView.setLayoutParams(param);

            PlayedSong song = (PlayedSong) songs.get(position);

            // Only the time of day is parsed, so dates play no part in the difference. Text that
            // does not parse throws ParseException, which the catch below rethrows.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Integer seconds = null;
            DateFormat dateFormat = sdf;

            // Time of the newest song, against which the age of this one is measured
            Date song1Time = dateFormat.parse(((PlayedSong) CollectionsKt.first((List) viewHolder.adapter.songs)).getPlayedAt());

            Date currentSongTime = dateFormat.parse(song.getPlayedAt());

            Long minusValue = null;
            if (song1Time != null) {
                // Difference in milliseconds, the reference time minus this song's time; a null
                // parse result for this song counts as zero.
                minusValue = song1Time.getTime() - (currentSongTime != null ? currentSongTime.getTime() : 0);
            }

            Long diffInSeconds = null;
            if (minusValue != null) {
                // Worked case: a reference of 10:02:05 and a song at 10:00:00 give 125000 ms,
                // which is 125 s, 0 hours, 2 minutes and 5 seconds.
                diffInSeconds = minusValue / 1000;
            }

            Integer diffInHours = null;
            if (diffInSeconds != null) {
                diffInHours = (int) (diffInSeconds / 3600);
            }

            Integer diffInMinutes = null;
            if (diffInSeconds != null) {
                // floorMod keeps the minute and second parts between 0 and 59.
                diffInMinutes = (int) Math.floorMod(diffInSeconds, 3600L) / 60;
            }

            if (diffInSeconds != null) {
                seconds = (int) Math.floorMod(diffInSeconds, 60L);
            }

            String kilalagoSetelah;

            // Hours are shown once at least one has passed; for 3725 s this shows "1 jam lalu".
            if (diffInHours != null && diffInHours > 0) {
                kilalagoSetelah = diffInHours + " jam lalu";
            } else if (diffInMinutes != null && diffInMinutes.equals(0)) {
                kilalagoSetelah = seconds + " detik lalu";
            } else {
                kilalagoSetelah = diffInMinutes + " menit lalu";
            }

            // Splitting "Artist - Song" on "- " gives "Artist " and "Song". Part 1 becomes the
            // title and part 0, with its trailing space, the artist; parts after a second
            // separator are dropped.
            List titleParts = StringsKt.split(song.getSongTitle(), new String[]{"- "}, false, 0);
            String title;
            if (titleParts.size() > 1) {
                title = (String) titleParts.get(1);
            } else {

                title = song.getSongTitle();
            }

            String artist;
            if (titleParts.size() > 1) {
                artist = (String) titleParts.get(0);
            } else {

                // A title without "- " stays whole as the title and gets a fixed artist label.
                artist = "Audio";
            }

            viewHolder.titleText.setText(title);
            viewHolder.subtitleText.setText(artist);
            // The live icon is hidden on every row.
            viewHolder.liveIcon.setVisibility(View.GONE);
            viewHolder.timeText.setText(kilalagoSetelah);
        } catch (Throwable thrown) {
            // Rethrows any failure, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio, parent, false);

        // The adapter reference passed here lets the holder's bind reach the full list.
        return new RadioSongViewHolder(this, Objects.requireNonNull(itemView));
    }

    // Rethrows checked exceptions (such as parse errors) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
