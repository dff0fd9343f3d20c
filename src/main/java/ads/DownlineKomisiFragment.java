/*
 * Shows the komisi downline list, mirroring the customer fragment but using the komisi members of
 * the same DownlineViewModel. onCreate fills the adapter from komisiItems and starts loading with
 * setSelectedTabId. onViewCreated observes komisiHasMore, komisiState and komisiItems to drive the
 * show-more card, the empty view and the loader.
 */
package ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;

import ab.DelayedViewTask;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import fe.Reflection;
*/
import kotlin.jvm.internal.Reflection;

import app.account2.AuthFragment;

import app.adapters2.DownlineAdapter;
import app.adapters2.DownlineListUpdater;

import id.lanmerio.astipayagen.R;

public final class DownlineKomisiFragment extends AuthFragment {
    /**
     * Uses the same producer order as the customer fragment (store, factory, extras), so both
     * fragments in one activity share a single DownlineViewModel.
     */
    public final ViewModelLazy<DownlineViewModel> viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DownlineViewModel.class), new KomisiStateProvider(this, 0), new KomisiStateProvider(this, 2), new KomisiStateProvider(this, 1));
    // Name ActionClickListener uses for the same lazy holder.
    public final ViewModelLazy<DownlineViewModel> viewModelHolder = viewModelLazy;
    public DownlineAdapter downlineAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        // Resolved here in onCreate, so the activity must already be attached.
        DownlineViewModel downlineViewModel = (DownlineViewModel) this.viewModelLazy.getValue();
        this.downlineAdapter = new DownlineAdapter(requireContext(), new DispatchFunction(0), 0);
        // Registered with no lifecycle owner, so updates reach the adapter even while this
        // fragment's view is destroyed.
        downlineViewModel.komisiItems.observeForever(new DelegatingObserver(new DownlineListUpdater(this.downlineAdapter, 0), 11));
        downlineViewModel.setSelectedTabId(getAuthViewModel(), downlineViewModel.selectedTabId);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_list_downline_komisi, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Runs 100 milliseconds later on the main looper, after this method has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedViewTask(3, view, this), 100);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.loader);
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.btn_show_more);
        CardView cardView = (CardView) view.findViewById(R.id.card_show_more);
        View emptyView = view.findViewById(R.id.empty);
        // 8 is View.GONE. The layout must contain the empty view, or this call throws
        // NullPointerException.
        emptyView.setVisibility(8);
        if (materialButton != null) {
            materialButton.setOnClickListener(new ActionClickListener(2, this));
        }
        ((DownlineViewModel) this.viewModelLazy.getValue()).komisiHasMore.observe(requireActivity(), new DelegatingObserver(new VisibilityFunction(cardView, 1), 1));
        ((DownlineViewModel) this.viewModelLazy.getValue()).komisiState.observeForever(new DelegatingObserver(new UiBindingLambda(emptyView, shimmerFrameLayout, this, 1), 1));
        ((DownlineViewModel) this.viewModelLazy.getValue()).komisiItems.observe(getViewLifecycleOwner(), new DelegatingObserver(new UiBindingLambda(emptyView, shimmerFrameLayout, this, 18), 1));
    }
}
