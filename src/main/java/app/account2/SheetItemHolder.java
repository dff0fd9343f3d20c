/*
 * Plain RecyclerView holder that keeps no fields beyond its view.
 */
package app.account2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SheetItemHolder extends RecyclerView.ViewHolder {
    public SheetItemHolder(View view) {
        super(view);
    }
}
