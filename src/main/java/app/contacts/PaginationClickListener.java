/*
 * Handles clicks that load another page of one history list in a HistoryListFragment, with the
 * list chosen by kind: 0 for deposits, 1 for pascabayar and any other value for prabayar. Each
 * click reads the matching page number from the fragment's TransactionHistoryViewModel. If that
 * number is set, the click launches a GlobalScope coroutine that calls the matching
 * ContactCreateContinuationKt load function with the view model, the fragment and the page. A null
 * page number makes the click do nothing.
 */
package app.contacts;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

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
                // The page is read before the launch, so the coroutine works with the value at
                // click time even if depositPage changes later.
                Number number = viewModel.depositPage;
                if (number != null) {
                    // A GlobalScope coroutine is not tied to the fragment's lifecycle, so it keeps
                    // running after the fragment is destroyed.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ContactCreateContinuationKt.loadNextDeposits(viewModel, screen, number.intValue(), (Continuation) cont));
                    return;
                }
                return;
            case 1:
                HistoryListFragment screen2 = this.screen;
                TransactionHistoryViewModel viewModel2 = screen2.getViewModel();
                // Same flow as kind 0, using pascabayarPage.
                Number number2 = viewModel2.pascabayarPage;
                if (number2 != null) {
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ContactCreateContinuationKt.loadNextPascabayar(viewModel2, screen2, number2.intValue(), (Continuation) cont));
                    return;
                }
                return;
            default:
                HistoryListFragment screen3 = this.screen;
                TransactionHistoryViewModel viewModel3 = screen3.getViewModel();
                // Default branch for every kind other than 0 and 1, using prabayarPage.
                Number number3 = viewModel3.prabayarPage;
                if (number3 != null) {
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ContactCreateContinuationKt.loadNextPrabayar(viewModel3, screen3, number3.intValue(), (Continuation) cont));
                    return;
                }
                return;
        }
    }
}
