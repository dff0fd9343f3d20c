/*
 * LiveData observer feeding one MultiTypeAdapter: kind 3 replaces the adapter's rows directly,
 * while every other kind goes through the adapter's AsyncListDiffer, which compares old and new
 * lists off the main thread and dispatches only the changed rows.
 */
package observers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.AsyncListDiffer;

import app.adapters2.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer of the home view model's lists for the merged adapter. Kind 3: the account menu groups
 * replace the adapter's rows. Kind 4: the product groups are handed to the adapter's list differ.
 */
public final class ObserverCallback implements Observer {
    public final int kind;
    public final MultiTypeAdapter adapter;

    public ObserverCallback(int kind, MultiTypeAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 3:
                this.adapter.updateItems((List) value);
                return;
            default:
                // The view model posts the list it changed in place again (the pascabayar group
                // appended to the prabayar one), so the differ gets a copy to tell the change.
                ((AsyncListDiffer) this.adapter.source).submitList(value == null ? null : new ArrayList((List) value));
                return;
        }
    }
}
