/*
 * Loads the next history page for one of three lists when the "show more" button is clicked, with
 * the list chosen by kind. Each click reads that list's stored page from the screen's view model.
 * It only acts when a page is set, and launches a coroutine that passes the view model, the screen
 * and that page to the matching loader.
 */
package app.contacts;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * The history screen's "show more" button: loads the page after the one stored for the list the
 * screen shows. Kind 0 is pascabayar, 1 deposit (Top Up) and any other value prabayar. A null page
 * means nothing was loaded yet, so the click does nothing.
 */
public final class ShowMoreClickListener implements View.OnClickListener {
    public final int kind;
    public final HistoryListFragment screen;

    public ShowMoreClickListener(HistoryListFragment historyListFragment, int kind) {
        this.kind = kind;
        this.screen = historyListFragment;
    }

    @Override
    public final void onClick(View view) {
        HistoryListFragment screen = this.screen;
        // The view model is fetched at click time, so it is the screen's current one.
        TransactionHistoryViewModel viewModel = screen.getViewModel();
        switch (this.kind) {
            case 0: {
                // The page is read when the click happens, so two quick clicks before it changes
                // pass the same page.
                Integer page = viewModel.pascabayarPage;
                if (page != null) {
                    // GlobalScope with default start runs the loader right away, and the coroutine
                    // is not cancelled when the screen goes away.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ContactCreateContinuationKt.loadNextPascabayar(viewModel, screen, page.intValue(), (Continuation) cont));
                }
                return;
            }
            case 1: {
                Integer page = viewModel.depositPage;
                if (page != null) {
                    // This follows the same pattern for the deposit list and its own page counter.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ContactCreateContinuationKt.loadNextDeposits(viewModel, screen, page.intValue(), (Continuation) cont));
                }
                return;
            }
            default: {
                Integer page = viewModel.prabayarPage;
                if (page != null) {
                    // Any kind other than 0 and 1 uses the prabayar counter and loader.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ContactCreateContinuationKt.loadNextPrabayar(viewModel, screen, page.intValue(), (Continuation) cont));
                }
                return;
            }
        }
    }
}
