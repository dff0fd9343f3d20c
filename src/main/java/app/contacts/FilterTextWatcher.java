/*
 * Copies each finished edit of the search field into one keyword of the fragment's
 * TransactionHistoryViewModel. Kind 0 writes depositKeyword, 1 pascabayarKeyword and any other
 * kind prabayarKeyword. It then restarts the fragment's shared search timer, so the list reloads
 * only after typing pauses.
 */
package app.contacts;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

public final class FilterTextWatcher implements TextWatcher {
    public final int kind;
    public final HistoryListFragment owner;

    public FilterTextWatcher(HistoryListFragment historyListFragment, int kind) {
        this.kind = kind;
        this.owner = historyListFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Kind must match the category the fragment was opened with; otherwise the edits land in
        // another list's keyword, and the reload uses the old one.
        int kind = this.kind;
        HistoryListFragment historyListFragment = this.owner;
        switch (kind) {
            case 0:
                historyListFragment.getViewModel().depositKeyword = String.valueOf(editable);
                CountDownTimer countDownTimer = historyListFragment.searchTimer;
                // Cancelling before starting restarts the countdown from its full length. A burst
                // of keystrokes therefore ends in one timer finish rather than one reload per key.
                countDownTimer.cancel();
                countDownTimer.start();
                return;
            case 1:
                historyListFragment.getViewModel().pascabayarKeyword = String.valueOf(editable);
                CountDownTimer pascabayarTimer = historyListFragment.searchTimer;
                pascabayarTimer.cancel();
                pascabayarTimer.start();
                return;
            default:
                historyListFragment.getViewModel().prabayarKeyword = String.valueOf(editable);
                CountDownTimer prabayarTimer = historyListFragment.searchTimer;
                prabayarTimer.cancel();
                prabayarTimer.start();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Neither of the other two callbacks does anything for any kind; only the text after the
        // change is used.
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            default:
                return;
        }
    }
}
