/*
 * A fragment that shows a paged list of downline withdrawals together with the user's commission
 * balance. It gets DownlineViewModel from the host activity's store. In onCreate it routes that
 * model's itemsThird into a DownlineAdapter. In onViewCreated it binds the list, a shimmer loader,
 * an empty view and a show-more card to the model's LiveData. onCreate must run first, because the
 * adapter it builds is the one the RecyclerView receives.
 */
package ads;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import androidx.lifecycle.d0_2;
import androidx.lifecycle.z0_2;
*/
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import app.account2.AuthFragment;
import app.adapters2.DownlineAdapter;
import app.adapters2.DownlineListUpdater;
import app.payment.NetworkConfig;
import app.payment.PaymentHelper;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import config.AppConfig;
*/
import com.bumptech.glide.request.RequestOptions;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import lambdas.ClassReference;
import lambdas.ClassReferences;
*/
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DownlineWithdrawFragment2 extends AuthFragment {
    public DownlineAdapter adapter;
    public final ViewModelLazy viewModel2;

    public DownlineWithdrawFragment2() {
        // All three accessors read from requireActivity, so this view model is shared with the
        // activity's other fragments and outlives this fragment.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DownlineViewModel.class);
        ViewModelAccessor storeAccessor = new ViewModelAccessor(this, 0);
        ViewModelAccessor extrasAccessor = new ViewModelAccessor(this, 1);
        ViewModelAccessor factoryAccessor = new ViewModelAccessor(this, 2);
        // ViewModelLazy takes the store, factory and extras in that order, hence kinds 0, 2 and
        // then 1; the model is created on the first getValue.
        this.viewModel2 = new ViewModelLazy(viewModelClass, storeAccessor, factoryAccessor, extrasAccessor);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The arguments are read, but their values are not used.
        BaseBundle it = this.getArguments();
        if (it != null) {
            it.getString("param1");
            it.getString("param2");
        }
        DownlineViewModel viewModel = (DownlineViewModel) this.viewModel2.getValue();
        this.adapter = new DownlineAdapter(this.requireContext(), new DispatchFunction(0), 0);
        LiveData itemsLiveData = viewModel.itemsThird;
        DownlineListUpdater listUpdater = new DownlineListUpdater(this.adapter, 1);
        // observeForever has no lifecycle owner, so list updates reach the adapter even while the
        // fragment has no view.
        itemsLiveData.observeForever(new DelegatingObserver(listUpdater, 11));
        // Passes the model's current selectedSortId back in along with the auth view model; a null
        // value is passed as it is.
        viewModel.setSelectedSortId(this.getAuthViewModel(), viewModel.selectedSortId);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        LayoutInflater inflater2 = inflater;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater2.inflate(R.layout.fragment_list_downline_penarikan, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        View view2 = view;
        ApplicationClient it = (ApplicationClient) this.getAuthViewModel().getClientLiveData().getValue();
        if (it != null) {
            UserClient data = it.getUserInfo();
            if (data != null) {
                String komisi = data.getKomisi();
                // komisi must be a numeric string, because Long.parseLong throws
                // NumberFormatException on anything else; for example "1500" becomes 1500 and is
                // shown formatted as rupiah.
                if (komisi != null) {
                    TextView textView = (TextView) view2.findViewById(R.id.komisi);
                    if (textView != null) {
                        RequestOptions appConfig = NetworkConfig.requestOptions;
                        textView.setText(PaymentHelper.formatRupiah(Long.valueOf(Long.parseLong(komisi)), true));
                    }
                }
            }
        }
        RecyclerView recyclerView = (RecyclerView) view2.findViewById(R.id.rv_list);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view2.findViewById(R.id.loader);
        View view3 = (MaterialButton) view2.findViewById(R.id.btn_show_more);
        View view4 = view3;
        CardView view5 = (CardView) view2.findViewById(R.id.card_show_more);
        View view6 = view2.findViewById(R.id.empty);
        // 8 is View.GONE, so the empty view starts out hidden.
        view6.setVisibility(8);
        if (view4 != null) {
            view4.setOnClickListener(new DownlineClickListener(this, 0));
        }
        // hasMoreLiveData controls the show-more card and is observed with the activity as owner,
        // so this observer lives as long as the activity, not the view.
        ViewModelLazy z0_2Var = this.viewModel2;
        ((DownlineViewModel) z0_2Var.getValue()).hasMoreLiveData.observe(this.requireActivity(), new DelegatingObserver(new VisibilityFunction(view5, 2), 2));
        DownlineViewModel downlineViewModel = (DownlineViewModel) z0_2Var.getValue();
        // emptyLiveData is observed forever, while itemsLiveData below is tied to the view
        // lifecycle and is dropped when the view is destroyed.
        downlineViewModel.emptyLiveData.observeForever(new DelegatingObserver(new UiBindingLambda(view6, shimmerFrameLayout, this, 2), 2));
        downlineViewModel.itemsLiveData.observe(this.getViewLifecycleOwner(), new DelegatingObserver(new UiBindingLambda(view6, shimmerFrameLayout, this, 18), 2));
        CardView cardView = (CardView) view2.findViewById(R.id.layoutTransferSelector);
        if (cardView != null) {
            cardView.setOnClickListener(new DownlineClickListener(this, 1));
        }
    }
}
