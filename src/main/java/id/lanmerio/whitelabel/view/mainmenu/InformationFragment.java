/*
 * Shows a paged information list from the CategoryCallback view model, with a show-more button, an
 * empty-state card, a loading shimmer and pull-to-refresh. onCreate builds the adapter and loads
 * the page for the view model's selectedCategoryId. onViewCreated then binds the view to the view
 * model's hasNextPage and isLoading LiveData. Because the adapter is created in onCreate, one
 * adapter serves the fragment instance across view recreations.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import ab.DelayedViewTask;

import ads.ActionClickListener;
import ads.VisibilityFunction;
import ads.UiBindingLambda;
import ads.DelegatingObserver;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account2.AuthFragment;
import app.adapters2.MultiTypeAdapter;
import app.mainmenu.InformationViewModelProvider;
import app.mainmenu.CategoryCallback;
import app.ui.bind.MultiCallback;
import util.RefreshListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import id.lanmerio.astipayagen.R;

public final class InformationFragment extends AuthFragment {
    public MultiTypeAdapter adapter;
    public final ViewModelLazy viewModel;

    public InformationFragment() {
        KClass categoryCallbackClass = Reflection.getOrCreateKotlinClass(CategoryCallback.class);
        InformationViewModelProvider fragmentPagerAdapter3 = new InformationViewModelProvider(this, 0);
        InformationViewModelProvider fragmentPagerAdapter = new InformationViewModelProvider(this, 1);
        InformationViewModelProvider fragmentPagerAdapter2 = new InformationViewModelProvider(this, 2);
        // ViewModelLazy takes the class followed by the store, factory and extras producers, so
        // provider 2 is the factory and provider 1 the extras producer.
        this.viewModel = new ViewModelLazy(categoryCallbackClass, fragmentPagerAdapter3, fragmentPagerAdapter2, fragmentPagerAdapter);
    }

    public final CategoryCallback getViewModel() {
        return (CategoryCallback) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The arguments are read but not used.
        BaseBundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            bundle2.getString("param1");
            bundle2.getString("param2");
        }
        // Built before any view exists and kept in a field, so it is available when the view is
        // set up later.
        this.adapter = new MultiTypeAdapter(getViewModel(), new MultiCallback(2, this));
        // Loading runs once per fragment instance for the category already selected in the view
        // model.
        getViewModel().loadPage(getAuthViewModel(), getViewModel().selectedCategoryId);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_main_information, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The task runs on the main thread 100 ms later with this view and fragment, so it runs
        // after the wiring below has finished.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedViewTask(28, view, this), 100L);
        CardView cardView = (CardView) view.findViewById(R.id.card_show_more);
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.btn_show_more);
        // 8 is View.GONE. The show-more card starts hidden and is shown or hidden by the
        // hasNextPage observer.
        cardView.setVisibility(8);
        // The show-more button's click listener is given this fragment.
        materialButton.setOnClickListener(new ActionClickListener(12, this));
        LiveData items = getViewModel().hasNextPage;
        FragmentActivity owner = requireActivity();
        VisibilityFunction visibility = new VisibilityFunction(cardView, 3);
        // The items observer is tied to the owner returned by requireActivity() rather than to this view, so it
        // can outlive the fragment's view.
        items.observe(owner, new DelegatingObserver(visibility, 10));
        CardView cardView2 = (CardView) view.findViewById(R.id.empty);
        // The empty card also starts hidden; the isLoading binding below gets it along with the
        // shimmer.
        cardView2.setVisibility(8);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.loader);
        LiveData loading = getViewModel().isLoading;
        UiBindingLambda binding = new UiBindingLambda(shimmerFrameLayout, cardView2, this, 6);
        // Each change of isLoading is passed to the binding for the shimmer and the empty card.
        loading.observeForever(new DelegatingObserver(binding, 10));
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.layout_refresh);
        // findViewById returns null if the layout lacks the id, in which case no refresh listener
        // is set. The listener receives the refresh layout itself.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new RefreshListener(8, swipeRefreshLayout, this));
        }
    }
}
