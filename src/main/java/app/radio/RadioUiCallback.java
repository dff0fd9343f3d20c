/*
 * One-argument callback for a radio fragment, whose kind decides what the argument means. Kind 0
 * takes a state string. On "getListRadioSuccess" or "getListRadioFailed" it hides the loading view
 * and stops the swipe refresh, then clears the view model's station state. Any other kind takes a
 * Radio response, shows the first played song as the stream title and subtitle, and fills the
 * fragment's song adapter.
 */
package app.radio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.challenge.NotificationViewModel;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import id.lanmerio.whitelabel.data.entities.PlayedSong;
import id.lanmerio.whitelabel.data.entities.Radio;
import id.lanmerio.whitelabel.view.islamic.radio.RadioFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.List;

import kotlin.text.StringsKt;

public final class RadioUiCallback implements Function1 {

    public final RadioFragment fragment;

    /**
     * 0 selects the state handler; every other value selects the Radio handler.
     */
    public final int kind;

    public RadioUiCallback(RadioFragment activity, int kind) {

        this.kind = kind;
        this.fragment = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                String state = (String) value;
                // A null state is ignored entirely, with no views changed and no reset.
                if (state != null) {
                    if (state.equals("getListRadioSuccess")) {

                        View loadingView = this.fragment.loadingAnimation;

                        if (loadingView == null) {
                            // Throws UninitializedPropertyAccessException if the view was never
                            // set, so this must run only after the fragment's views exist.
                            Intrinsics.throwUninitializedPropertyAccessException("loading");
                        }
                        loadingView.setVisibility(View.GONE);

                        SwipeRefreshLayout swipeRefresh = this.fragment.swipeRefresh;
                        if (swipeRefresh == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("swiperefreshRadio");
                        }
                        swipeRefresh.setRefreshing(false);

                    } else if (state.equals("getListRadioFailed")) {

                        SwipeRefreshLayout swipeRefresh = this.fragment.swipeRefresh;
                        if (swipeRefresh == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("swiperefreshRadio");
                        }
                        swipeRefresh.setRefreshing(false);

                        View loadingView = this.fragment.loadingAnimation;
                        if (loadingView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loading");
                        }
                        loadingView.setVisibility(View.GONE);
                    }

                    // Runs for every non-null state, matched or not, and leaves the station state
                    // null afterwards.
                    NotificationViewModel viewModel = (NotificationViewModel) this.fragment.viewModel.getValue();
                    viewModel.stationState.setValue(null);
                }

                return Unit.INSTANCE;
            }

            default: {

                Radio radioResponse = (Radio) value;

                List<PlayedSong> playedSongsList = radioResponse.getPlayedSong();
                // Views the response list as mutable without copying it.
                List songs = TypeIntrinsics.asMutableList(playedSongsList);

                // With no songs, nothing on screen changes.
                if (!songs.isEmpty()) {
                    // Uses the same split rule as the adapter: "Artist - Song" gives the title
                    // "Song" and the subtitle "Artist ".
                    List titleParts = StringsKt.split(((PlayedSong) CollectionsKt.first(songs)).getSongTitle(), new String[]{"- "}, false, 0);

                    String title;
                    if (titleParts.size() > 1) {
                        title = (String) titleParts.get(1);
                    } else {
                        title = ((PlayedSong) CollectionsKt.first(songs)).getSongTitle();
                    }

                    RadioFragment radioFragment = this.fragment;
                    radioFragment.streamTitle = title;

                    String subtitle;

                    if (titleParts.size() > 1) {
                        subtitle = (String) titleParts.get(0);
                    } else {

                        subtitle = "Audio";
                    }

                    radioFragment.streamSubtitle = subtitle;

                    TextView titleView = radioFragment.titleView;
                    if (titleView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textview_title_radio");
                    }
                    titleView.setText(radioFragment.streamTitle);

                    TextView subtitleView = radioFragment.subtitleView;
                    if (subtitleView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textview_subtitle_radio");
                    }
                    subtitleView.setText(radioFragment.streamSubtitle);

                    // Worked case: with 5 songs the list gets entries 1 to 4, since entry 0 is
                    // shown in the header. With 1 or 2 songs the whole list is used, header song
                    // included.
                    List data = songs.size() > 2 ? songs.subList(1, songs.size()) : songs;

                    RecyclerView recyclerView = radioFragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setHasFixedSize(true);

                        // The value of radioPlayer is cast to the adapter; its song list is
                        // emptied and refilled in place, then redrawn.
                        RadioSongAdapter adapter = (RadioSongAdapter) radioFragment.radioPlayer.getValue();

                        // data is a view of the response list, not of adapter.songs, so clearing
                        // the adapter's list first leaves data intact.
                        adapter.songs.clear();
                        adapter.songs.addAll(data);
                        adapter.notifyDataSetChanged();

                        // Set again on each update, reusing the same adapter instance.
                        recyclerView.setAdapter(adapter);
                    } else {
                        // Throws when the recycler view was never set.
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerview_radio");
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
