/*
 * Bottom sheet that, when built with only a context, inflates the help-center layout and attaches
 * an empty MultiTypeAdapter to its list. The (Context, int) constructor skips all of that setup.
 */
package app.sheet;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import id.lanmerio.astipayagen.R;

import java.util.ArrayList;

import app.adapters2.MultiTypeAdapter;
import app.account2.StatusBottomSheet;

public final class HelpCenterSheet extends StatusBottomSheet {

    /**
     * Stays null after the (Context, int) constructor, so code that reads it must check for null
     * first.
     */
    public Object adapter;

    public HelpCenterSheet(Context context) {
        super(context);

        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList());
        this.adapter = adapter;

        this.dialog.setContentView(R.layout.df_sheet_help_center);

        RecyclerView listView = this.dialog.findViewById(R.id.list_view);
        // The list lookup returns null if the layout has no list_view; the adapter is then kept in
        // the field but never shown.
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    public HelpCenterSheet(Context context, int type) {
        super(context);
    }

}
