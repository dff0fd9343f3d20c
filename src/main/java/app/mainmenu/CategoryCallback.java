package app.mainmenu;

import app.account.AccountViewModel;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.r0_2;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.modelnetwork.PascabayarCategory;
import id.lanmerio.whitelabel.modelnetwork.PrabayarCategory;

import java.util.ArrayList;
import java.util.List;

import oe.b0_2;

import tasks.ViewModelTask;

/**
 * Category lists and product groups for the menu, built from prabayar and pascabayar responses.
 */
public final class CategoryCallback extends ViewModel {
    public final g0_2<Object> errorLiveData = new g0_2<>(null);
    public final g0_2<Boolean> isLoading = new g0_2<>(false);
    public final g0_2<Boolean> isRefreshing = new g0_2<>(false);
    public final g0_2<ArrayList> categories = new g0_2<>();
    public final g0_2<Intent> intentLiveData = new g0_2<>(null);
    public final g0_2<Object> productDetails = new g0_2<>();
    public final g0_2<Object> pascabayarCategories = new g0_2<>();
    public final g0_2<Object> prabayarCategories = new g0_2<>();
    public final g0_2<Object> productGroups = new g0_2<>();
    public ArrayList pendingCategories = new ArrayList<>();
    public ArrayList cachedCategories = new ArrayList<>();
    public int lastPage = 0;
    public int retryCount = 0;
    public Integer selectedCategoryId = null;

    public final void loadPage(AccountViewModel viewModel, Integer page) {
        Integer selectedCategoryId = this.selectedCategoryId;
        // Nothing to do when this page is already selected
        if (selectedCategoryId != null && selectedCategoryId.equals(page)) {
            return;
        }
        // A null page selects page 1, but the check above compares the raw argument, so a null
        // page reloads even when page 1 is already selected.
        this.selectedCategoryId = page == null ? Integer.valueOf(1) : page;
        this.isRefreshing.l(false);
        b0_2.m(r0_2.h(this), null, new ViewModelTask(this, viewModel, null, 8), 3);
    }

    public final void refresh(AccountViewModel viewModel) {
        b0_2.m(r0_2.h(this), null, new CategoryCallback$refresh$1(viewModel, this, null), 3);
    }

    public final void onPascabayarLoaded(List<PascabayarCategory> response) {
        List categories = new ArrayList();
        for (PascabayarCategory category : response) {
            // Pascabayar entries use fixed values where prabayar entries copy category fields,
            // through a different constructor.
            categories.add(new HomeProduct(category.getId(), category.getProduct_id(), category.getProduct_name(), "2", category.getIcon(), null, null, category.getStatus(), "YES", category.getCreated_by(), category.getUpdated_by(), category.getCreated_at(), category.getUpdated_at(), 96, null));

        }
        ArrayList homeProductGroups = rd.k_2.K(new HomeProductGroup[]{
                new HomeProductGroup("Pascabayar", categories, R.id.action_blankFragment_to_purchasePascabayarFragment)
        });
        // Appends to the groups already posted; if none are posted yet, the pascabayar group is
        // dropped, so onPrabayarLoaded must run first.
        ArrayList categories2 = (ArrayList) this.productGroups.d();
        if (categories2 != null) {
            categories2.addAll(homeProductGroups);
        }
        // Posts the same list again so observers see the change made in place.
        this.productGroups.l(this.productGroups.d());
    }

    public final void onPrabayarLoaded(List<PrabayarCategory> response) {
        List categories = new ArrayList();
        for (PrabayarCategory category : response) {
            categories.add(new HomeProduct(category.getId(), category.getProduct_id(), category.getProduct_name(), category.getWithPrefix(), category.getIcon(), category.getRegex(), category.getRegex_type(), category.getStatus(), category.getAvailable_for_demo(), category.getCreated_by(), category.getUpdated_by(), category.getCreated_at(), category.getUpdated_at()));
        }

        ArrayList homeProductGroups = rd.k_2.K(new HomeProductGroup[]{
                new HomeProductGroup("Prabayar", categories, R.id.action_blankFragment_to_purchasePrabayarFragment)
        });
        // Replaces all groups, including any pascabayar group appended earlier.
        this.productGroups.l(homeProductGroups);
    }

    public final void mergeCategories(List value) {
        ArrayList oldCategories = (ArrayList) this.categories.d();
        // Appends only when both lists are non-empty; otherwise the new list replaces the old.
        // Example: [a, b] plus [c] gives [a, b, c]; [a] plus [] gives [].
        if (oldCategories != null && !oldCategories.isEmpty() && !value.isEmpty()) {
            ArrayList categories = (ArrayList) this.categories.d();
            if (categories != null) {
                categories.addAll(value);
            }
            this.categories.l(this.categories.d());
        } else {
            // The value must be an ArrayList or this cast fails.
            this.categories.l((ArrayList) value);
        }
    }

    public final void postIntent(Intent intent) {
        this.intentLiveData.l(intent);
    }

    public CategoryCallback() {
        super();
    }
}
