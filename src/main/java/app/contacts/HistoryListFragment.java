package app.contacts;

import app.account2.AuthFragment;
import app.adapters2.DownlineAdapter;
import app.adapters2.HistoryListUpdater;
import app.common.DeferredRunnable;
import app.main.MainViewModel;
import app.payment.NetworkConfig;
import ads.ActionDispatcher;
import ads.DelegatingObserver;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fe.ClassReference;
import fe.Intrinsics;
import fe.Reflection;

import id.lanmerio.astipayagen.R;

import java.util.ArrayList;

import oe.CoroutineUtilsKt;
import oe.MainDispatchers;

import qd.Unit;

import u5.AppConfig;

import vd.CoroutineSingletons;

import wd.SuspendLambda;

/**
 * One history screen parameterised by category: "Top Up", "Prabayar" or "Pascabayar". Any other or
 * missing category leaves the screen without an adapter or listeners.
 */
public final class HistoryListFragment extends AuthFragment {
    public DownlineAdapter adapter;
    public String category;
    public CardView cardShowMore;
    public View emptyView;
    public ShimmerFrameLayout loader;
    public MaterialButton showMoreButton;
    /**
     * A single debounce timer shared by every FilterTextWatcher of this fragment.
     */
    public final SearchTimer searchTimer = new SearchTimer(this, 0);
    public TextInputEditText searchText;
    public final ViewModelLazy viewModel$delegate;
    public final ViewModelLazy mainViewModel$delegate;

    public HistoryListFragment() {
        ClassReference viewModelClass = Reflection.a(TransactionHistoryViewModel.class);
        ViewModelProducer storeProducer = new ViewModelProducer(this, 0);
        ViewModelProducer extrasProducer = new ViewModelProducer(this, 1);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 2);
        // ViewModelLazy takes the factory producer before the extras producer, which is why the
        // arguments are not in creation order.
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        ClassReference mainViewModelClass = Reflection.a(MainViewModel.class);
        ViewModelProducer mainStoreProducer = new ViewModelProducer(this, 3);
        ViewModelProducer mainExtrasProducer = new ViewModelProducer(this, 4);
        ViewModelProducer mainFactoryProducer = new ViewModelProducer(this, 5);
        this.mainViewModel$delegate = new ViewModelLazy(mainViewModelClass, mainStoreProducer, mainFactoryProducer, mainExtrasProducer);
    }

    public final TransactionHistoryViewModel getViewModel() {
        return (TransactionHistoryViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void B(Bundle bundle) {
        super.B(bundle);
        Bundle arguments = this.Y;
        if (arguments != null) {
            this.category = arguments.getString("param1");
            arguments.getString("param2");
        }
        String str = this.category;
        if (str != null) {
            int hashCode = str.hashCode();
            MainDispatchers mainDispatchers = MainDispatchers.H;
            if (hashCode != -1784237690) {
                if (hashCode != -1342347604) {
                    if (hashCode == 1328183659 && str.equals("Pascabayar")) {
                        TransactionHistoryViewModel pascabayarViewModel = getViewModel();
                        this.adapter = new DownlineAdapter(S(), new HistoryCallback(this, 3), 1);
                        // The list observer is registered with f rather than with the view
                        // lifecycle, so it stays attached for the whole life of the fragment.
                        pascabayarViewModel.pascabayarItems.f(new DelegatingObserver(new HistoryListUpdater(this.adapter, 3), 12));
                        CoroutineUtilsKt.m(mainDispatchers, null, new ContactFetchContinuation(pascabayarViewModel, this, null, 1), 3);
                        return;
                    }
                    return;
                } else if (str.equals("Prabayar")) {
                    TransactionHistoryViewModel prabayarViewModel = getViewModel();
                    this.adapter = new DownlineAdapter(S(), new HistoryCallback(this, 0), 1);
                    prabayarViewModel.prabayarItems.f(new DelegatingObserver(new HistoryListUpdater(this.adapter, 0), 12));
                    CoroutineUtilsKt.m(mainDispatchers, null, new ContactFetchContinuation(prabayarViewModel, this, null, 0), 3);
                    return;
                } else {
                    return;
                }
            } else if (str.equals("Top Up")) {
                TransactionHistoryViewModel depositViewModel = getViewModel();
                this.adapter = new DownlineAdapter(S(), new ActionDispatcher(2, depositViewModel, this), 1);
                depositViewModel.depositItems.f(new DelegatingObserver(new HistoryListUpdater(this.adapter, 2), 12));
                CoroutineUtilsKt.m(mainDispatchers, null, new ContactFetchContinuation(depositViewModel, this, null, 2), 3);
                return;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public final View C(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_list_history, viewGroup, false);
    }

    @Override
    public final void E() {
        this.z0 = true;
    }

    @Override
    public final void N(View view, Bundle bundle) {
        // Work on the view is delayed by 100 ms on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredRunnable(11, view, this), 100);
        View loaderView = view.findViewById(R.id.loader);
        this.loader = (ShimmerFrameLayout) loaderView;
        View showMoreView = view.findViewById(R.id.btn_show_more);
        MaterialButton materialButton = (MaterialButton) showMoreView;
        this.showMoreButton = materialButton;
        View cardView = view.findViewById(R.id.card_show_more);
        this.cardShowMore = (CardView) cardView;
        View emptyView = view.findViewById(R.id.empty);
        this.emptyView = emptyView;
        emptyView.setVisibility(8);
        TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.pencarian_label);
        TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(R.id.pencarian_text);
        this.searchText = textInputEditText;
        if (textInputEditText != null) {
            AppConfig appConfig = NetworkConfig.requestOptions;
            Context context = view.getContext();
            textInputEditText.setTypeface(NetworkConfig.getTypeface(context));
        }
        String str = this.category;
        if (str != null) {
            int hashCode = str.hashCode();
            MainDispatchers mainDispatchers = MainDispatchers.H;
            if (hashCode != -1784237690) {
                if (hashCode != -1342347604) {
                    if (hashCode == 1328183659 && str.equals("Pascabayar")) {
                        TransactionHistoryViewModel viewModel = getViewModel();
                        // A leftover keyword from an earlier visit to the shared ViewModel is
                        // cleared and the list is resynced, so the screen never opens
                        // pre-filtered.
                        if (viewModel.pascabayarKeyword.length() > 0) {
                            viewModel.pascabayarKeyword = "";
                            CoroutineUtilsKt.m(mainDispatchers, null, new ContactSyncContinuation(this, null, 2), 3);
                        }
                        TextView textView = this.searchText;
                        if (textView != null) {
                            textView.addTextChangedListener(new FilterTextWatcher(this, 1));
                        }
                        MaterialButton pascabayarButton = this.showMoreButton;
                        if (pascabayarButton != null) {
                            pascabayarButton.setOnClickListener(new ShowMoreClickListener(this, 0));
                            getViewModel().pascabayarHasNextPage.e(R(), new DelegatingObserver(new HistoryCallback(this, 1), 3));
                            getViewModel().pascabayarLoading.f(new DelegatingObserver(new HistoryCallback(this, 2), 3));
                            return;
                        }
                        // Reached only when the show-more button is missing from the layout;
                        // Intrinsics.d throws, so the fragment cannot run without this button.
                        Intrinsics.d("btnShowMore");
                        throw null;
                    }
                    return;
                } else if (str.equals("Prabayar")) {
                    TransactionHistoryViewModel prabayarViewModel = getViewModel();
                    if (prabayarViewModel.prabayarKeyword.length() > 0) {
                        prabayarViewModel.prabayarKeyword = "";
                        CoroutineUtilsKt.m(mainDispatchers, null, new ContactSyncContinuation(this, null, 3), 3);
                    }
                    TextView prabayarTextView = this.searchText;
                    if (prabayarTextView != null) {
                        prabayarTextView.addTextChangedListener(new FilterTextWatcher(this, 2));
                    }
                    MaterialButton prabayarButton = this.showMoreButton;
                    if (prabayarButton != null) {
                        prabayarButton.setOnClickListener(new ShowMoreClickListener(this, 2));
                        getViewModel().prabayarHasNextPage.e(R(), new DelegatingObserver(new HistoryCallback(this, 6), 3));
                        getViewModel().prabayarLoading.f(new DelegatingObserver(new HistoryCallback(this, 7), 3));
                        return;
                    }
                    Intrinsics.d("btnShowMore");
                    throw null;
                } else {
                    return;
                }
            } else if (str.equals("Top Up")) {
                TransactionHistoryViewModel depositViewModel = getViewModel();
                if (depositViewModel.depositKeyword.length() > 0) {
                    depositViewModel.depositKeyword = "";
                    CoroutineUtilsKt.m(mainDispatchers, null, new ContactSyncContinuation(this, null, 1), 3);
                }
                TextView depositTextView = this.searchText;
                if (depositTextView != null) {
                    depositTextView.addTextChangedListener(new FilterTextWatcher(this, 0));
                }
                MaterialButton depositButton = this.showMoreButton;
                if (depositButton != null) {
                    depositButton.setOnClickListener(new ShowMoreClickListener(this, 1));
                    getViewModel().depositHasNextPage.e(R(), new DelegatingObserver(new HistoryCallback(this, 4), 3));
                    getViewModel().depositLoading.f(new DelegatingObserver(new HistoryCallback(this, 5), 3));
                    return;
                }
                Intrinsics.d("btnShowMore");
                throw null;
            } else {
                return;
            }
        } else {
            return;
        }
    }

    public final ShimmerFrameLayout getLoader() {
        ShimmerFrameLayout shimmerFrameLayout = this.loader;
        if (shimmerFrameLayout != null) {
            return shimmerFrameLayout;
        }
        Intrinsics.d("loader");
        throw null;
    }

    /**
     * Clears the current category's items and fetches from the first page again, with a null page.
     * COROUTINE_SUSPENDED is passed through so the caller suspends; any other result finishes with
     * Unit.
     */
    public final Object loadItems(SuspendLambda continuation) {
        String str = this.category;
        if (str != null) {
            int hashCode = str.hashCode();
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (hashCode != -1784237690) {
                if (hashCode != -1342347604) {
                    if (hashCode == 1328183659 && str.equals("Pascabayar")) {
                        getViewModel().appendPascabayarItems(new ArrayList());
                        Object fetchPascabayarHistory = getViewModel().fetchPascabayarHistory(Z(), (String) null, continuation);
                        if (fetchPascabayarHistory == coroutineSingletons) {
                            return fetchPascabayarHistory;
                        }
                    }
                } else if (str.equals("Prabayar")) {
                    getViewModel().appendPrabayarItems(new ArrayList());
                    Object fetchPrabayarHistory = getViewModel().fetchPrabayarHistory(Z(), (String) null, continuation);
                    if (fetchPrabayarHistory == coroutineSingletons) {
                        return fetchPrabayarHistory;
                    }
                }
            } else if (str.equals("Top Up")) {
                getViewModel().appendDeposits(new ArrayList());
                Object fetchDeposits = getViewModel().fetchDeposits(Z(), (String) null, continuation);
                if (fetchDeposits == coroutineSingletons) {
                    return fetchDeposits;
                }
            }
        }
        return Unit.a;
    }
}
