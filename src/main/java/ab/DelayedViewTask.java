/*
 * Carries a kind, a screen's root view and a fragment; when run, it looks up the list in that view
 * and gives it the fragment's adapter. The kind decides which fragment class the target is cast
 * to, so each kind must be paired with its own fragment.
 */
package ab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ads.DownlineCustomerFragment;
import ads.DownlineKomisiFragment;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;

/**
 * Posted 100 ms after a list screen's view is created: attaches the fragment's adapter to the
 * list (R.id.rv_list) in that view. Kind 2 is the downline customers, 3 the commissions, 11 the
 * history list, 27 the account menu, 28 the information list.
 */
public final class DelayedViewTask implements Runnable {
    public final int kind;
    public final View view;
    public final Object target;

    public DelayedViewTask(int kind, View view, Object target) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = (RecyclerView) this.view.findViewById(R.id.rv_list);
        // A view without an rv_list child is left untouched and no adapter is set.
        if (recyclerView == null) {
            return;
        }
        switch (this.kind) {
            case 2:
                recyclerView.setAdapter(((DownlineCustomerFragment) this.target).downlineAdapter);
                return;
            case 3:
                recyclerView.setAdapter(((DownlineKomisiFragment) this.target).downlineAdapter);
                return;
            case 11:
                recyclerView.setAdapter(((app.contacts.HistoryListFragment) this.target).adapter);
                return;
            case 28:
                recyclerView.setAdapter(((id.lanmerio.whitelabel.view.mainmenu.InformationFragment) this.target).adapter);
                return;
            // Every kind other than 2, 3, 11 and 28 lands here, 27 included, so its target must be
            // an AccountFragment for the cast to succeed.
            default:
                recyclerView.setAdapter(((AccountFragment) this.target).adapter);
                return;
        }
    }
}
