package app.contacts;

import android.view.View;

import coroutines.CoroutineUtilsKt;
import coroutines.DefaultScope;

/**
 * Each kind reloads one history list, using that list's own page field from the view model.
 */
public final class PaginationClickListener implements View.OnClickListener {
    public final int kind;
    public final HistoryListFragment screen;

    public PaginationClickListener(HistoryListFragment historyListFragment, int i) {
        this.kind = i;
        this.screen = historyListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HistoryListFragment screen = this.screen;
                TransactionHistoryViewModel viewModel = screen.getViewModel();
                Number number = viewModel.deposit_page;
                // A null page means the click does nothing and no request starts.
                if (number != null) {
                    // Deposit uses getData mode 1, pascabayar mode 0 and prabayar mode 2. Changing
                    // a mapping sends the request for a different list.
                    CoroutineUtilsKt.launch(DefaultScope.INSTANCE, null, new TransactionHistoryViewModel$getData$1(viewModel, screen, number.intValue(), null, 1), 3);
                    return;
                }
                return;
            case 1:
                HistoryListFragment screen2 = this.screen;
                TransactionHistoryViewModel viewModel2 = screen2.getViewModel();
                Number number2 = viewModel2.pascabayar_page;
                if (number2 != null) {
                    CoroutineUtilsKt.launch(DefaultScope.INSTANCE, null, new TransactionHistoryViewModel$getData$1(viewModel2, screen2, number2.intValue(), null, 0), 3);
                    return;
                }
                return;
            default:
                HistoryListFragment screen3 = this.screen;
                TransactionHistoryViewModel viewModel3 = screen3.getViewModel();
                Number number3 = viewModel3.prabayar_page;
                if (number3 != null) {
                    CoroutineUtilsKt.launch(DefaultScope.INSTANCE, null, new TransactionHistoryViewModel$getData$1(viewModel3, screen3, number3.intValue(), null, 2), 3);
                    return;
                }
                return;
        }
    }
}
