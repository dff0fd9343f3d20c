/*
 * Shows the customer downline list for the signed-in account together with the user's affiliate
 * code, and wires buttons for copy, share, show more and update. onCreate takes the
 * activity-scoped DownlineViewModel, builds the list adapter, subscribes it to customerItems, then
 * calls setSelectedId with the auth view model and the stored selected id. onViewCreated reads the
 * affiliate id from the current ApplicationClient and prepares a plain-text share intent. It then
 * observes the view model's has-more flag, state and items to toggle the show-more card, the empty
 * view and the loader.
 */
package ads;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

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
import app.adapters2.HistoryListUpdater;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.

import u.MessageBuilder;
*/

public final class DownlineCustomerFragment extends AuthFragment {
    /**
     * The producers are passed as store (0), factory (2), extras (1), so the view model lives in
     * the host activity's store. Any other fragment in the same activity that requests
     * DownlineViewModel this way, such as the komisi list, gets this same instance.
     */
    public final ViewModelLazy<DownlineViewModel> viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DownlineViewModel.class), new CustomerStateProvider(this, 0), new CustomerStateProvider(this, 2), new CustomerStateProvider(this, 1));
    /**
     * Starts empty and stays empty when there is no application client at onViewCreated, or its
     * user info or affiliate id is null.
     */
    public String affiliateId = "";
    public DownlineAdapter downlineAdapter;

    /**
     * The first call creates or fetches the view model. It needs an attached activity, because
     * requireActivity throws IllegalStateException otherwise.
     */
    public final DownlineViewModel getViewModel() {
        return (DownlineViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both argument strings are read, but their values are not kept.
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        DownlineViewModel viewModel = getViewModel();
        this.downlineAdapter = new DownlineAdapter(requireContext(), new DispatchFunction(0), 1);
        // observeForever ties this registration to no lifecycle, so the adapter keeps getting item
        // lists until the observer is removed, whether or not the view exists.
        viewModel.customerItems.observeForever(new DelegatingObserver(new HistoryListUpdater(this.downlineAdapter, 1), 12));
        viewModel.setSelectedId(getAuthViewModel(), viewModel.selectedId);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_list_downline_customer, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        Object systemService = requireActivity().getSystemService("clipboard");
        ClipboardManager clipboardManager = (ClipboardManager) systemService;
        // Reads the current value once, so a client that arrives later does not update the label,
        // affiliateId or the share text.
        ApplicationClient applicationClient = (ApplicationClient) getAuthViewModel().getApplicationClient().getValue();
        if (applicationClient != null) {
            TextView textView = (TextView) view.findViewById(R.id.txvNominal);
            if (textView != null) {
                UserClient userInfo = applicationClient.getUserInfo();
                textView.setText(userInfo != null ? userInfo.getAffiliate_id() : null);
            }
            UserClient userInfo2 = applicationClient.getUserInfo();
            String affiliate_id = userInfo2 != null ? userInfo2.getAffiliate_id() : null;
            if (affiliate_id == null) {
                affiliate_id = "";
            }
            this.affiliateId = affiliate_id;
            // The share text joins the app name string and the affiliate id. When
            // applicationClient is null the intent carries no text extra.
            intent.putExtra("android.intent.extra.TEXT", "Download aplikasi " + getString(R.string.app_name) + " lalu masukkan kode referral " + this.affiliateId);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedViewTask(2, view, this), 100);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.loader);
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.btn_show_more);
        CardView cardView = (CardView) view.findViewById(R.id.card_show_more);
        View emptyView = view.findViewById(R.id.empty);
        // 8 is View.GONE, so the empty view starts hidden until the observers change it. The
        // layout must contain this view, or this call throws NullPointerException.
        emptyView.setVisibility(8);
        if (materialButton != null) {
            materialButton.setOnClickListener(new DialogClickListener(this, 0));
        }
        // Tied to the activity lifecycle rather than the view's, unlike the items observer two
        // lines below.
        getViewModel().customerHasMore.observe(requireActivity(), new DelegatingObserver(new VisibilityFunction(cardView, 0), 0));
        getViewModel().customerState.observeForever(new DelegatingObserver(new UiBindingLambda(emptyView, shimmerFrameLayout, this, 0), 0));
        getViewModel().customerItems.observe(getViewLifecycleOwner(), new DelegatingObserver(new UiBindingLambda(emptyView, shimmerFrameLayout, this, 18), 0));
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.btn_salin_nomor);
        if (imageButton != null) {
            imageButton.setOnClickListener(new ActionClickListener2(0, this, clipboardManager));
        }
        ImageButton imageButton2 = (ImageButton) view.findViewById(R.id.btn_share_nomor);
        if (imageButton2 != null) {
            imageButton2.setOnClickListener(new ActionClickListener2(1, this, intent));
        }
        ImageButton imageButton3 = (ImageButton) view.findViewById(R.id.btn_update);
        if (imageButton3 != null) {
            imageButton3.setOnClickListener(new DialogClickListener(this, 1));
        }
    }

    // The name ActionSuspendLambda.kt calls for the shared account view model.
    public final app.account.AccountViewModel authViewModel() {
        return getAuthViewModel();
    }
}
