/*
 * Handles two buttons of the withdrawal downline screen, chosen by kind: kind 0 asks the shared
 * view model for the next page, and any other kind opens DownlineActivity with the signed-in
 * session's token and account JSON.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.downline.DownlineActivity;

public final class DownlineClickListener implements View.OnClickListener {
    public final int kind;
    public final DownlineWithdrawFragment2 fragment;

    public DownlineClickListener(DownlineWithdrawFragment2 downlineWithdrawFragment2, int i) {
        this.kind = i;
        this.fragment = downlineWithdrawFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DownlineWithdrawFragment2 downlineWithdrawFragment2 = this.fragment;
                DownlineViewModel downlineViewModel = (DownlineViewModel) downlineWithdrawFragment2.viewModel2.getValue();
                // selectedSortId serves as the current withdrawal page number, so with page 2
                // loaded a press requests page 3; while it is null the press does nothing.
                Number number = downlineViewModel.selectedSortId;
                if (number != null) {
                    int actualPage = number.intValue();
                    downlineViewModel.loadPage(downlineWithdrawFragment2.getAuthViewModel(), actualPage + 1);
                    return;
                }
                return;
            default:
                DownlineWithdrawFragment2 downlineWithdrawFragment22 = this.fragment;
                Intent intent = new Intent(downlineWithdrawFragment22.getContext(), DownlineActivity.class);
                // The "page" extra carries a navigation action id, not a page number.
                intent.putExtra("page", R.id.action_blankFragment_to_downlineWithdrawFragment);
                intent.putExtra("token", downlineWithdrawFragment22.getAuthViewModel().token);
                intent.putExtra("userInfoString", downlineWithdrawFragment22.getAuthViewModel().accountJson);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the start go through a
                // context that is not an activity.
                intent.addFlags(268435456);
                Context context = downlineWithdrawFragment22.getContext();
                // getContext returns null once the fragment is detached, and the intent is then
                // dropped.
                if (context != null) {
                    context.startActivity(intent);
                    break;
                }
                break;
        }
    }
}
