/*
 * Click handler for a CpToolbar that reads toolbar state at tap time. For index 0 it starts
 * LinksActivity from the toolbar's context. For other indexes it navigates up through the
 * NavController found from the toolbar view.
 */
package app.prepaid;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.component.CpToolbar;

import androidx.navigation.Navigation;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int index;
    public final CpToolbar toolbar;

    public ToolbarClickListener(CpToolbar cpToolbar, int i) {
        this.index = i;
        this.toolbar = cpToolbar;
    }

    // Index 0 opens the contact page, any other index handles the back button.
    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                CpToolbar cpToolbar = this.toolbar;
                // 0 is View.VISIBLE; any other value makes the tap do nothing.
                if (cpToolbar.helpCenterVisibility == 0) {
                    Intent intent = new Intent(cpToolbar.getContext(), LinksActivity.class);
                    intent.putExtra("page", "app://contact");
                    // No FLAG_ACTIVITY_NEW_TASK is added, so the toolbar's context must be an
                    // Activity context for startActivity to succeed.
                    cpToolbar.getContext().startActivity(intent);
                    return;
                }
                return;
            }
            default: {
                CpToolbar cpToolbar = this.toolbar;
                if (cpToolbar.onBackHideBack) {
                    ((ImageButton) cpToolbar.findViewById(R.id.toolbarBack)).setVisibility(8);
                }
                // findNavController throws IllegalStateException when no NavController is attached
                // above the toolbar. The back button is hidden before this call, so it stays
                // hidden even if navigateUp returns false.
                Navigation.findNavController(cpToolbar).navigateUp();
                return;
            }
        }
    }
}
