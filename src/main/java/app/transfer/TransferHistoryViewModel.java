/*
 * Holds the transfer history screen's paging state and its two item lists, bank and sesama, which
 * observers watch through LiveData. loadBankPage and loadSesamaPage record the requested page and
 * start a coroutine in viewModelScope. appendBanks and appendSesama merge fetched pages into the
 * lists. Both lists share the one page field, so switching between them reuses a single counter.
 */
package app.transfer;

import app.account.AccountViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TransferHistoryViewModel extends ViewModel {
    public final MutableLiveData bankList = new MutableLiveData();
    /**
     * Starts as FALSE. A load is launched only while its value is exactly FALSE, so null or TRUE
     * blocks new loads.
     */
    public final MutableLiveData canLoad;
    public Integer currentPage;
    public final MutableLiveData errorState = new MutableLiveData();
    /**
     * Sent to the history endpoints as the filter; empty by default.
     */
    public String filter = "";
    public final MutableLiveData isLoading;
    public final MutableLiveData listStatus = new MutableLiveData();
    /**
     * The last page requested. It stays null until the first load call, and TransferBankLoader
     * reads it when it runs.
     */
    public Integer page;
    public final MutableLiveData pendingLoad = new MutableLiveData();
    public AccountViewModel session;
    public final MutableLiveData sesamaList = new MutableLiveData();

    public TransferHistoryViewModel() {
        Boolean falseValue = Boolean.FALSE;
        this.isLoading = new MutableLiveData(falseValue);
        this.canLoad = new MutableLiveData(falseValue);
    }

    public final void loadBankPage(AccountViewModel accountViewModel, Integer requestedPage) {
        Integer previousPage = this.page;
        // A request for the page already stored is dropped. With page 3 stored, asking for 3 does
        // nothing, while asking for 4 or null goes on.
        if (previousPage == null || !Intrinsics.areEqual(previousPage, requestedPage)) {
            if (requestedPage == null) {
                requestedPage = 1;
            }
            // The page is stored even when no coroutine is launched below. A later request for the
            // same page is then treated as a repeat and skipped.
            this.page = requestedPage;
            Boolean falseValue = Boolean.FALSE;
            // postValue delivers on the main thread later, so observers may not see this value
            // before the coroutine starts.
            this.isLoading.postValue(falseValue);
            if (Intrinsics.areEqual(this.canLoad.getValue(), falseValue)) {
                // The coroutine is tied to viewModelScope, which cancels it when the view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TransferDataLoader(1, this, accountViewModel).load(continuation));
            }
        }
    }

    public final void loadSesamaPage(AccountViewModel accountViewModel, Integer requestedPage) {
        Integer previousPage = this.page;
        if (previousPage == null || !Intrinsics.areEqual(previousPage, requestedPage)) {
            if (requestedPage == null) {
                requestedPage = 1;
            }
            this.page = requestedPage;
            Boolean falseValue = Boolean.FALSE;
            this.isLoading.postValue(falseValue);
            if (Intrinsics.areEqual(this.canLoad.getValue(), falseValue)) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TransferDataLoader(2, this, accountViewModel).load(continuation));
            }
        }
    }

    // Appends to the current list when both are non-empty, otherwise replaces it
    public final void appendBanks(List list) {
        MutableLiveData liveData = this.bankList;
        ArrayList current = (ArrayList) liveData.getValue();
        // The last test is the same as list.isEmpty(), so an empty incoming list replaces the
        // current one; this is how a refresh clears it. The replacing list is cast to ArrayList,
        // so callers must pass one.
        if (current == null || current.isEmpty() || !(!list.isEmpty())) {
            liveData.postValue((ArrayList) list);
            return;
        }
        ArrayList items = (ArrayList) liveData.getValue();
        if (items != null) {
            // Mutates the held ArrayList in place, so [a, b] plus [c] gives [a, b, c]. Re-posting
            // the same object makes observers fire for the change.
            items.addAll(list);
        }
        liveData.postValue(liveData.getValue());
    }

    public final void appendSesama(List list) {
        MutableLiveData liveData = this.sesamaList;
        ArrayList current = (ArrayList) liveData.getValue();
        // Same merge rule as appendBanks, applied to sesamaList.
        if (current == null || current.isEmpty() || !(!list.isEmpty())) {
            liveData.postValue((ArrayList) list);
            return;
        }
        ArrayList items = (ArrayList) liveData.getValue();
        if (items != null) {
            items.addAll(list);
        }
        liveData.postValue(liveData.getValue());
    }
}
