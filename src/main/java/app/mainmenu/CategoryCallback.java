/*
 * Holds the main menu's screen state as LiveData fields and fills them from network results and
 * from coroutines started in viewModelScope. Category responses arrive through onPrabayarLoaded
 * and onPascabayarLoaded, which turn each entry into a HomeProduct and publish a titled group in
 * productGroups: the prabayar call replaces the list and the pascabayar call appends to it. Paged
 * entries start with loadPage, which records the page and hands loading to a coroutine, and
 * returned pages are merged into categories. Intents to open are posted to intentLiveData, which
 * several method names and the state field all reach.
 */
package app.mainmenu;

import app.account.AccountViewModel;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.modelnetwork.PascabayarCategory;
import id.lanmerio.whitelabel.modelnetwork.PrabayarCategory;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;

import app.tasks.ActionContinuation;

/**
 * Several public fields are the same LiveData object under other names, so a post through one
 * reaches the observers of all of them.
 */
public final class CategoryCallback extends ViewModel {
    public final MutableLiveData<Object> errorLiveData = new MutableLiveData<>(null);
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>(false);
    /**
     * Starts null, so the first mergeCategories call replaces rather than appends.
     */
    public final MutableLiveData<ArrayList> categories = new MutableLiveData<>();
    public final MutableLiveData<Intent> intentLiveData = new MutableLiveData<>(null);
    public final MutableLiveData<Object> productDetails = new MutableLiveData<>();
    public final MutableLiveData<Object> pascabayarCategories = new MutableLiveData<>();
    public final MutableLiveData<Object> prabayarCategories = new MutableLiveData<>();
    /**
     * Starts null, so onPascabayarLoaded has nothing to append to until a list posted by
     * onPrabayarLoaded has been applied.
     */
    public final MutableLiveData<Object> productGroups = new MutableLiveData<>();
    public final MutableLiveData<Object> banners = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasNextPage = new MutableLiveData<>(false);
    public final MutableLiveData transfers = new MutableLiveData();
    public final MutableLiveData menuItems = new MutableLiveData();
    /** The activity launches what is posted here (MainActivityCallback kind 3); same LiveData as intentLiveData. */
    public final MutableLiveData state = intentLiveData;
    /** Id of an information entry to open in the info sheet (MainActivity observes it; null once loading starts). */
    public final MutableLiveData prabayarItems = new MutableLiveData();
    /**
     * infoId, selectedInfoId and pageIndex are all the prabayarItems object.
     */
    public final MutableLiveData infoId = prabayarItems;
    public final MutableLiveData selectedInfoId = prabayarItems;
    /** The same holder under the name the home banner tap posts the information id to. */
    public final MutableLiveData pageIndex = prabayarItems;
    /**
     * loading and loadingLiveData are both the isLoading object.
     */
    public final MutableLiveData<Boolean> loading = isLoading;
    public final MutableLiveData<Boolean> loadingLiveData = isLoading;
    /** The transfer options under the name the transfer sheet observes them by (MainActivity sets them). */
    public final MutableLiveData loadingState = transfers;
    /** The information page last requested through loadPage. */
    public Number currentPage;
    public AccountViewModel account;
    /** The history tab shown: the one the user chose, or the one a finished purchase or deposit points to. */
    public int selectedTab;
    public int gotoMainTab;
    public ArrayList pendingCategories = new ArrayList<>();
    public ArrayList cachedCategories = new ArrayList<>();
    public int lastPage = 0;
    public int retryCount = 0;
    /**
     * Page last passed to loadPage, or 1 when that page was null; a repeat call with the same page
     * is ignored.
     */
    public Integer selectedCategoryId = null;
    public List historyTabs;
    public List downlineTabs;
    public int downlineTabIndex;

    public final void loadPage(AccountViewModel viewModel, Integer page) {
        Integer selectedCategoryId = this.selectedCategoryId;
        // Nothing to do when this page is already selected
        if (selectedCategoryId != null && selectedCategoryId.equals(page)) {
            return;
        }
        // A null page becomes 1. The early return compares against page itself, so a call with
        // null while page 1 is selected still starts a reload.
        this.selectedCategoryId = page == null ? Integer.valueOf(1) : page;
        this.currentPage = this.selectedCategoryId;
        // postValue applies the flag later on the main thread, so it may land after the coroutine
        // below has started.
        this.isRefreshing.postValue(false);
        // Runs in viewModelScope, so the load is cancelled when this ViewModel is cleared;
        // loadInfos receives this model and the account model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.loadInfos(this, viewModel, continuation));
    }

    public final void refresh(AccountViewModel viewModel) {
        // No guard against overlap: each call starts another PinAndCatalogTask run with the
        // account model and this model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PinAndCatalogTask(viewModel, this, null));
    }

    public final void onPascabayarLoaded(List<PascabayarCategory> response) {
        ArrayList categories = new ArrayList();
        for (PascabayarCategory category : response) {
            // Fixed values stand where onPrabayarLoaded reads the response ("2" at the prefix
            // position, null regex and regex type, "YES" for demo), and two extra trailing
            // arguments are passed.
            categories.add(new HomeProduct(category.getId(), category.getProduct_id(), category.getProduct_name(), "2", category.getIcon(), null, null, category.getStatus(), "YES", category.getCreated_by(), category.getUpdated_by(), category.getCreated_at(), category.getUpdated_at(), 96, null));

        }
        ArrayList homeProductGroups = kotlin.collections.CollectionsKt.arrayListOf(new HomeProductGroup[]{
                new HomeProductGroup("Pascabayar", categories, R.id.action_blankFragment_to_purchasePascabayarFragment)
        });
        // Appends in place to the list already held; if productGroups is still null, the new group
        // is dropped and null is reposted.
        ArrayList categories2 = (ArrayList) this.productGroups.getValue();
        if (categories2 != null) {
            categories2.addAll(homeProductGroups);
        }
        // Reposts the same list object so observers hear about the in-place change.
        this.productGroups.postValue(this.productGroups.getValue());
    }

    public final void onPrabayarLoaded(List<PrabayarCategory> response) {
        ArrayList categories = new ArrayList();
        for (PrabayarCategory category : response) {
            categories.add(new HomeProduct(category.getId(), category.getProduct_id(), category.getProduct_name(), category.getWithPrefix(), category.getIcon(), category.getRegex(), category.getRegex_type(), category.getStatus(), category.getAvailable_for_demo(), category.getCreated_by(), category.getUpdated_by(), category.getCreated_at(), category.getUpdated_at()));
        }

        ArrayList homeProductGroups = kotlin.collections.CollectionsKt.arrayListOf(new HomeProductGroup[]{
                new HomeProductGroup("Prabayar", categories, R.id.action_blankFragment_to_purchasePrabayarFragment)
        });
        // Replaces the whole group list and discards any pascabayar group added earlier, so this
        // must run before onPascabayarLoaded for both groups to show.
        this.productGroups.postValue(homeProductGroups);
    }

    public final void mergeCategories(List value) {
        ArrayList oldCategories = (ArrayList) this.categories.getValue();
        // Appends only when both lists are non-empty. For example, old [a, b] with new [c] gives
        // [a, b, c], and an old list that is null or empty is replaced by [c].
        if (oldCategories != null && !oldCategories.isEmpty() && !value.isEmpty()) {
            ArrayList categories = (ArrayList) this.categories.getValue();
            if (categories != null) {
                categories.addAll(value);
            }
            this.categories.postValue(this.categories.getValue());
        } else {
            // Replacing also covers an empty page: old [a, b] with new [] posts [], clearing the
            // list. The cast throws ClassCastException unless value is an ArrayList.
            this.categories.postValue((ArrayList) value);
        }
    }

    public final void postIntent(Intent intent) {
        this.intentLiveData.postValue(intent);
    }

    public final void setPrabayarCategories(List<PrabayarCategory> response) {
        onPrabayarLoaded(response);
    }

    public final void setPascabayarCategories(List<PascabayarCategory> response) {
        onPascabayarLoaded(response);
    }

    /** The selected history tab (selectedTab). */
    public final int getTabIndex() {
        return this.selectedTab;
    }

    /**
     * launch, openIntent and openActivity all post to intentLiveData, so they can be called from
     * any thread.
     */
    public final void launch(Intent intent) {
        postIntent(intent);
    }

    public final void openIntent(Intent intent) {
        postIntent(intent);
    }

    public final void openActivity(Intent intent) {
        postIntent(intent);
    }

    /** Sets (or, with null, clears) the intent waiting to be launched, at once on the main thread. */
    public final void setPendingIntent(Intent intent) {
        this.intentLiveData.setValue(intent);
    }

    /** The web home's name for refresh: loads the banners and both category groups. */
    public final void setAccount(AccountViewModel viewModel) {
        this.account = viewModel;
        refresh(viewModel);
    }

    public final void loadHome(AccountViewModel viewModel) {
        refresh(viewModel);
    }

    /** Adds a loaded page of information entries to the list (see mergeCategories). */
    public final void addInfos(List infos) {
        mergeCategories(infos);
    }

    public CategoryCallback() {
        super();
    }
}
