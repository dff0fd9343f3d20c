/*
 * Keeps three paged lists, each with its own stored page number, its own pair of Boolean flags and
 * its own list holder. A load call (setSelectedId, setSelectedTabId or setSelectedSortId, or their
 * load* wrappers) stores the page, clears that list's flag among the first three and launches
 * FetchReferralListJob with index 0, 1 or 2. The setDownlines, setKomisi and setWithdrawals
 * methods then feed a page into the matching holder, either appending to what is there or
 * replacing it.
 */
package ads;

import androidx.lifecycle.ViewModel;
/* Left out: shrunk imports (MutableLiveData, ViewModelKt); the real classes are imported below.
import androidx.lifecycle.g0_2;
import androidx.lifecycle.r0_2;
*/
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.account.AccountViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/* Left out: the shrunk launch facade (launch$default); BuildersKt.launch, imported below, is its public form.
import coroutines.CoroutineUtilsKt;

*/
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DownlineViewModel extends ViewModel {
    /**
     * Last page asked for on the first list. It is null until the first load call and non-null
     * after it, because a null request is stored as 1. The next two fields follow the same rule
     * for the second and third lists.
     */
    public Integer selectedId;
    public Integer selectedTabId;
    public Integer selectedSortId;


    /**
     * All six flags start at FALSE. The three item holders start with no value, which the append
     * methods treat like an empty list.
     */
    public final MutableLiveData loadingFirst     = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData loadingSecond    = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData loadingThird     = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData loadingFourth    = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData loadingFifth     = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData loadingSixth     = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData itemsFirst  = new MutableLiveData();
    public final MutableLiveData itemsSecond = new MutableLiveData();
    public final MutableLiveData itemsThird  = new MutableLiveData();

    // Other names the downline screens and FetchReferralListJob.kt use for the same holders. The
    // flag each setter clears before it fetches (first, second, third) is its list's "more pages"
    // flag, which the fetch sets again only when a next page exists; the fetch's own loading flags
    // are the fourth, fifth and sixth.
    public final MutableLiveData loadingDownline = loadingFourth;
    public final MutableLiveData loadingKomisi = loadingFifth;
    public final MutableLiveData loadingWithdrawal = loadingSixth;
    public final MutableLiveData downlineHasNext = loadingFirst;
    public final MutableLiveData komisiHasNext = loadingSecond;
    public final MutableLiveData withdrawalHasNext = loadingThird;
    /**
     * customerItems and customers are both itemsFirst, so a post through either reaches observers
     * of both. The same holds for every alias below that names one holder.
     */
    public final MutableLiveData customerItems = itemsFirst;
    public final MutableLiveData customers = itemsFirst;
    public final MutableLiveData customerState = loadingFourth;
    public final MutableLiveData customerHasMore = loadingFirst;
    public final MutableLiveData komisiItems = itemsSecond;
    public final MutableLiveData komisi = itemsSecond;
    public final MutableLiveData komisiState = loadingFifth;
    public final MutableLiveData komisiHasMore = loadingSecond;
    public final MutableLiveData itemsLiveData = itemsThird;
    public final MutableLiveData withdrawals = itemsThird;
    public final MutableLiveData emptyLiveData = loadingSixth;
    public final MutableLiveData hasMoreLiveData = loadingThird;

    /**
     * Hands a page for the first list to appendItemsFirst. setKomisi and setWithdrawals do the
     * same for the second and third lists.
     */
    public final void setDownlines(List list) {
        appendItemsFirst(list);
    }

    public final void setKomisi(List list) {
        appendItemsSecond(list);
    }

    public final void setWithdrawals(List list) {
        appendItemsThird(list);
    }

    /**
     * loadCustomers, loadKomisi and loadPage pass their arguments unchanged to setSelectedId,
     * setSelectedTabId and setSelectedSortId.
     */
    public final void loadCustomers(AccountViewModel accountViewModel, Integer page) {
        setSelectedId(accountViewModel, page);
    }

    public final void loadKomisi(AccountViewModel accountViewModel, Integer page) {
        setSelectedTabId(accountViewModel, page);
    }

    public final void loadPage(AccountViewModel accountViewModel, Integer page) {
        setSelectedSortId(accountViewModel, page);
    }


    public final void setSelectedId(AccountViewModel accountViewModel, Integer num) {
        Integer num2;
        accountViewModel.getClass();
        // A repeat request for the stored page does nothing and launches no fetch. With selectedId
        // 2, asking for 2 is skipped, while asking for 3 stores 3 and fetches. A null request
        // never equals the stored value, so it always refetches page 1.
        if (this.selectedId == null || !this.selectedId.equals(num)) {
            if (num == null) {
                num2 = 1;
            } else {
                num2 = num;
            }
            this.selectedId = num2;
            // postValue hands the value to the main thread later, so this method may run on any
            // thread.
            this.loadingFirst.postValue(Boolean.FALSE);
            // Runs in viewModelScope, so the job is cancelled when this view model is cleared. The
            // final 0 is the only difference from the launches for the other lists, which pass 1
            // and 2.
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new FetchReferralListJob(this, accountViewModel, null, 0)
            );
        }
    }

    /**
     * Same steps as setSelectedId, using selectedTabId, the second flag and job index 1.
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
            this.loadingSecond.postValue(Boolean.FALSE);
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new FetchReferralListJob(this, accountViewModel, null, 1)
            );
        }
    }

    /**
     * Same steps as setSelectedId, using selectedSortId, the third flag and job index 2.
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
            this.loadingThird.postValue(Boolean.FALSE);
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new FetchReferralListJob(this, accountViewModel, null, 2)
            );
        }
    }


    /**
     * Appends only when both the held list and the new page have items. addAll changes the held
     * ArrayList in place, and the same instance is posted again so observers hear of the change.
     * For example, held [a, b] plus page [c] gives [a, b, c].
     */
    public final void appendItemsFirst(List list) {
        list.getClass();
        Collection collection = (ArrayList) this.itemsFirst.getValue();
        // Reads the held value as an ArrayList, so the holder must only ever contain ArrayLists.
        if (collection != null && !collection.isEmpty() && !list.isEmpty()) {
            ArrayList items = (ArrayList) this.itemsFirst.getValue();
            if (items != null) {
                items.addAll(list);
            }
            this.itemsFirst.postValue(this.itemsFirst.getValue());
        } else {
            // Otherwise the page itself becomes the value. An empty page replaces a filled list,
            // so held [a, b] plus [] gives []. The cast throws ClassCastException unless the page
            // is an ArrayList.
            this.itemsFirst.postValue((ArrayList) list);
        }
    }

    /**
     * Same rules as appendItemsFirst, applied to itemsSecond. appendItemsThird applies them to
     * itemsThird.
     */
    public final void appendItemsSecond(List list) {
        list.getClass();
        Collection collection = (ArrayList) this.itemsSecond.getValue();
        if (collection != null && !collection.isEmpty() && !list.isEmpty()) {
            ArrayList items = (ArrayList) this.itemsSecond.getValue();
            if (items != null) {
                items.addAll(list);
            }
            this.itemsSecond.postValue(this.itemsSecond.getValue());
        } else {
            this.itemsSecond.postValue((ArrayList) list);
        }
    }

    public final void appendItemsThird(List list) {
        list.getClass();
        Collection collection = (ArrayList) this.itemsThird.getValue();
        if (collection != null && !collection.isEmpty() && !list.isEmpty()) {
            ArrayList items = (ArrayList) this.itemsThird.getValue();
            if (items != null) {
                items.addAll(list);
            }
            this.itemsThird.postValue(this.itemsThird.getValue());
        } else {
            this.itemsThird.postValue((ArrayList) list);
        }
    }
}
