package app.transfer;

import app.account.AccountViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.r0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import oe.b0_2;

public final class TransferHistoryViewModel extends ViewModel {
    public final g0_2 bankList = new g0_2();
    public final g0_2 canLoad;
    public Integer currentPage;
    public final g0_2 errorState = new g0_2();
    public String filter = "";
    public final g0_2 isLoading;
    public final g0_2 listStatus = new g0_2();
    public Integer page;
    public final g0_2 pendingLoad = new g0_2();
    public AccountViewModel session;
    public final g0_2 sesamaList = new g0_2();

    /**
     * Both flags start as false so the first load is allowed to go ahead.
     */
    public TransferHistoryViewModel() {
        Boolean falseValue = Boolean.FALSE;
        this.isLoading = new g0_2(falseValue);
        this.canLoad = new g0_2(falseValue);
    }

    public final void loadBankPage(AccountViewModel accountViewModel, Integer requestedPage) {
        Integer previousPage = this.page;
        // A request for the page already loaded is ignored. A null request is treated as page 1
        // unless page 1 is already loaded.
        if (previousPage == null || !Intrinsics.areEqual(previousPage, requestedPage)) {
            if (requestedPage == null) {
                requestedPage = 1;
            }
            this.page = requestedPage;
            Boolean falseValue = Boolean.FALSE;
            this.isLoading.l(falseValue);
            // The loader starts only while canLoad holds false; any other value, including null,
            // suppresses the load.
            if (Intrinsics.areEqual(this.canLoad.d(), falseValue)) {
                // Kind 1 is passed for bank history; loadSesamaPage passes 2.
                b0_2.m(r0_2.h(this), null, new TransferDataLoader(this, accountViewModel, null, 1), 3);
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
            this.isLoading.l(falseValue);
            if (Intrinsics.areEqual(this.canLoad.d(), falseValue)) {
                b0_2.m(r0_2.h(this), null, new TransferDataLoader(this, accountViewModel, null, 2), 3);
            }
        }
    }

    // Appends to the current list when both are non-empty, otherwise replaces it
    public final void appendBanks(List list) {
        g0_2 liveData = this.bankList;
        ArrayList current = (ArrayList) liveData.d();
        // An empty incoming list replaces the current list. This is how a refresh clears it.
        if (current == null || current.isEmpty() || !(!list.isEmpty())) {
            liveData.l((ArrayList) list);
            return;
        }
        ArrayList items = (ArrayList) liveData.d();
        if (items != null) {
            // Items are added to the existing list in place, and then the same list is posted
            // again so observers are notified.
            items.addAll(list);
        }
        liveData.l(liveData.d());
    }

    public final void appendSesama(List list) {
        g0_2 liveData = this.sesamaList;
        ArrayList current = (ArrayList) liveData.d();
        if (current == null || current.isEmpty() || !(!list.isEmpty())) {
            liveData.l((ArrayList) list);
            return;
        }
        ArrayList items = (ArrayList) liveData.d();
        if (items != null) {
            items.addAll(list);
        }
        liveData.l(liveData.d());
    }
}
