package ads;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.r0_2;

import app.account.AccountViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import coroutines.CoroutineUtilsKt;

public final class DownlineViewModel extends ViewModel {
    public Integer selectedId;
    public Integer selectedTabId;
    public Integer selectedSortId;


    public final g0_2 loadingFirst     = new g0_2(Boolean.FALSE);
    public final g0_2 loadingSecond    = new g0_2(Boolean.FALSE);
    public final g0_2 loadingThird     = new g0_2(Boolean.FALSE);
    public final g0_2 loadingFourth    = new g0_2(Boolean.FALSE);
    public final g0_2 loadingFifth     = new g0_2(Boolean.FALSE);
    public final g0_2 loadingSixth     = new g0_2(Boolean.FALSE);
    public final g0_2 itemsFirst  = new g0_2();
    public final g0_2 itemsSecond = new g0_2();
    public final g0_2 itemsThird  = new g0_2();


    /**
     * Repeating the current id does nothing. A null argument never equals the stored value, so
     * each null call stores 1 and fetches again.
     */
    public final void setSelectedId(AccountViewModel accountViewModel, Integer num) {
        Integer num2;
        accountViewModel.getClass();
        if (this.selectedId == null || !this.selectedId.equals(num)) {
            if (num == null) {
                num2 = 1;
            } else {
                num2 = num;
            }
            this.selectedId = num2;
            // The flag is cleared before the new fetch starts, so state from the previous
            // selection does not carry over.
            this.loadingFirst.l(Boolean.FALSE);
            CoroutineUtilsKt.launch(
                    r0_2.h(this),
                    null,
                    new FetchReferralListJob(this, accountViewModel, null, 0),
                    3
            );
        }
    }

    /**
     * Same rules as setSelectedId: unchanged id is ignored, and null becomes 1 and always
     * refetches. This setter clears loadingSecond and launches job 1.
     */
    public final void setSelectedTabId(AccountViewModel accountViewModel, Integer num) {
        Integer num2;
        accountViewModel.getClass();
        if (this.selectedTabId == null || !this.selectedTabId.equals(num)) {
            if (num == null) {
                num2 = 1;
            } else {
                num2 = num;
            }
            this.selectedTabId = num2;
            this.loadingSecond.l(Boolean.FALSE);
            CoroutineUtilsKt.launch(
                    r0_2.h(this),
                    null,
                    new FetchReferralListJob(this, accountViewModel, null, 1),
                    3
            );
        }
    }

    /**
     * Same rules as setSelectedId: unchanged id is ignored, and null becomes 1 and always
     * refetches. This setter clears loadingThird and launches job 2.
     */
    public final void setSelectedSortId(AccountViewModel accountViewModel, Integer num) {
        Integer num2;
        accountViewModel.getClass();
        if (this.selectedSortId == null || !this.selectedSortId.equals(num)) {
            if (num == null) {
                num2 = 1;
            } else {
                num2 = num;
            }
            this.selectedSortId = num2;
            this.loadingThird.l(Boolean.FALSE);
            CoroutineUtilsKt.launch(
                    r0_2.h(this),
                    null,
                    new FetchReferralListJob(this, accountViewModel, null, 2),
                    3
            );
        }
    }


    /**
     * list must be an ArrayList, and null throws. Appending happens only when both lists are
     * non-empty: [a,b] plus [c] gives [a,b,c], while [a,b] plus [] replaces it with [].
     */
    public final void appendItemsFirst(List list) {
        list.getClass();
        Collection collection = (ArrayList) this.itemsFirst.d();
        if (collection != null && !collection.isEmpty() && !list.isEmpty()) {
            ArrayList items = (ArrayList) this.itemsFirst.d();
            if (items != null) {
                items.addAll(list);
            }
            // The same instance is set again because addAll mutates in place without going through
            // l.
            this.itemsFirst.l(this.itemsFirst.d());
        } else {
            // Stores the caller's list itself, so later appends mutate that caller's instance.
            this.itemsFirst.l((ArrayList) list);
        }
    }

    /**
     * Same append and replace rules as appendItemsFirst, applied to itemsSecond.
     */
    public final void appendItemsSecond(List list) {
        list.getClass();
        Collection collection = (ArrayList) this.itemsSecond.d();
        if (collection != null && !collection.isEmpty() && !list.isEmpty()) {
            ArrayList items = (ArrayList) this.itemsSecond.d();
            if (items != null) {
                items.addAll(list);
            }
            this.itemsSecond.l(this.itemsSecond.d());
        } else {
            this.itemsSecond.l((ArrayList) list);
        }
    }

    /**
     * Same append and replace rules as appendItemsFirst, applied to itemsThird.
     */
    public final void appendItemsThird(List list) {
        list.getClass();
        Collection collection = (ArrayList) this.itemsThird.d();
        if (collection != null && !collection.isEmpty() && !list.isEmpty()) {
            ArrayList items = (ArrayList) this.itemsThird.d();
            if (items != null) {
                items.addAll(list);
            }
            this.itemsThird.l(this.itemsThird.d());
        } else {
            this.itemsThird.l((ArrayList) list);
        }
    }
}
