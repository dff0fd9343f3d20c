/*
 * Shows one deposit's detail and status. onCreate picks where the deposit comes from, in this
 * order: the view model's isDeposit flag (customer JSON parsed as a Deposit), an id in the
 * fragment arguments, the intent's "id"/"via" extras, or customer JSON parsed as a history entry
 * whose rows prefill the detail list. onViewCreated sets up a WebView and binds it, two copy
 * buttons and the clipboard to depositResult. It calls fetchDeposit only when no result is held
 * yet. fetchDeposit resolves an id and a type from those same fields, shows a non-cancelable
 * loading sheet and starts the request in the fragment's lifecycle scope.
 */
package id.lanmerio.whitelabel.view.deposit;

import ads.PrayerWorkTask;

import app.account2.AuthFragment;
import app.account2.StatusBottomSheet;
import app.adapters2.DetailAdapter;
import app.deposit.DepositDetailStoreProvider;
import app.deposit.DepositStatusBinder;
import app.deposit.DepositViewModel;
import app.payment.PaymentHelper;
import app.sheet.SimpleSheet;
import app.ui.bind.FunctionDelegateObserver;
import app.ui.click.WhitelabelClickListener;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ResponseFactoryDeposit;
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit;
import id.lanmerio.whitelabel.modelnetwork.Deposit;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DepositDetailFragment extends AuthFragment
{
    /**
     * Set only in the isDeposit path, from the view model's customer JSON.
     */
    public Deposit depositDetail;
    /**
     * Set only when neither the arguments nor the intent supply an id.
     */
    public DataHistoryDeposit depositHistory;
    /**
     * Kept as a string; fetchDeposit parses it with Integer.parseInt.
     */
    public String depositId;
    public String depositType;

    /**
     * Stays null when the history JSON is absent, and onCreateView then leaves the list without an
     * adapter.
     */
    public DetailAdapter detailAdapter;
    public SimpleSheet loadingSheet;

    public final ViewModelLazy viewModel13;

    public DepositDetailFragment()
    {
        KClass kClass = Reflection.getOrCreateKotlinClass(DepositViewModel.class);
        DepositDetailStoreProvider storeProducer = new DepositDetailStoreProvider(this, 0);
        DepositDetailStoreProvider extrasProducer = new DepositDetailStoreProvider(this, 1);
        DepositDetailStoreProvider factoryProducer = new DepositDetailStoreProvider(this, 2);
        // Note the argument order: ViewModelLazy takes store, factory, extras, so provider 2 is
        // the factory and provider 1 the extras.
        this.viewModel13 = new ViewModelLazy(kClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        // An intent "id" of 0, which is also the default, is treated as "no id".
        int nullableId = requireActivity().getIntent().getIntExtra("id", 0);
        String via = requireActivity().getIntent().getStringExtra("via");

        // Arguments are read first and keep their values even when the isDeposit branch below
        // returns early.
        Bundle args = getArguments();
        if (args != null) {
            depositId = args.getString("id");
            depositType = args.getString("type");
        }

        // Built once per fragment and reused for every fetchDeposit call.
        SimpleSheet sheet = new SimpleSheet(requireContext());
        sheet.showLoading();
        loadingSheet = sheet;

        if (getViewModel().isDeposit) {
            // Gson returns null for a null customer string, which leaves depositDetail null.
            depositDetail = new Gson().fromJson(getViewModel().customer, Deposit.class);
            detailAdapter = new DetailAdapter(new ArrayList<>());
            return;
        }

        String id = depositId;
        // Intent fallback, used only without an argument id. Example: intent id=42 with no "via"
        // extra gives depositId "42" and depositType "gateway".
        if (id == null && nullableId != 0) {
            depositId = String.valueOf(nullableId);
            String str = via;
            if (str == null) {
                str = "gateway";
            }
            depositType = str;
            detailAdapter = new DetailAdapter(new ArrayList<>());
            return;
        }

        // No id from any source, so the deposit is rebuilt from the customer JSON as a history
        // entry.
        if (id == null) {
            DataHistoryDeposit deposit = new Gson().fromJson(getViewModel().customer, DataHistoryDeposit.class);
            depositHistory = deposit;
            if (deposit != null) {
                // The history entry is turned into a response whose data rows fill the adapter up
                // front.
                ResponseFactoryDeposit responseFactoryDeposit = PaymentHelper.toDepositResponse(deposit);
                detailAdapter = new DetailAdapter(responseFactoryDeposit.getData());
            }
            return;
        }

        // An argument id was given, so the list starts empty.
        detailAdapter = new DetailAdapter(new ArrayList<>());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_deposit_detail, container, false);
        if (root == null) return null;

        // The detail content and the group card start hidden.
        LinearLayout content = root.findViewById(R.id.detail);
        if (content != null) {
            content.setVisibility(View.GONE);
        }
        CardView loader = root.findViewById(R.id.group);
        if (loader != null) {
            loader.setVisibility(View.GONE);
        }

        CpToolbar toolbar = root.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setActivity(requireActivity());
            ImageButton moreBtn = toolbar.findViewById(R.id.toolbarMore);
            if (moreBtn != null) {
                // WhitelabelClickListener mode 4 handles the toolbar's more button with this
                // fragment.
                moreBtn.setOnClickListener(new WhitelabelClickListener(this, 4));
            }
        }

        RecyclerView recyclerView = root.findViewById(R.id.rv_detail);
        // The adapter is attached only when onCreate built one.
        if (detailAdapter != null) {
            RecyclerView detailRv = root.findViewById(R.id.rv_detail);
            if (detailRv != null) {
                detailRv.setAdapter(detailAdapter);
            }
        }

        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        ImageButton btnCopyNumber = view.findViewById(R.id.btn_salin_nomor);
        ImageButton btnCopyAmount = view.findViewById(R.id.btn_salin_nominal);
        // The clipboard service is handed to the status binder for the two copy buttons.
        Object systemService = requireActivity().getSystemService("clipboard");
        ClipboardManager clipboard = (ClipboardManager) systemService;

        WebView webView = view.findViewById(R.id.webview);
        // JavaScript, DOM storage, database, file and content access are all switched on before
        // the binder, which receives this WebView, can use it.
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        LiveData liveData = getViewModel().depositResult;
        FragmentActivity activity = requireActivity();
        DepositStatusBinder binder = new DepositStatusBinder(view, this, webView, btnCopyNumber, btnCopyAmount, clipboard);
        // The observer is bound to the activity's lifecycle, not the view's, so it stays active
        // while the activity lives.
        liveData.observe(activity, new FunctionDelegateObserver(binder, 17));

        // A result already held in the view model is shown again without a new request.
        if (getViewModel().depositResult.getValue() == null) {
            fetchDeposit();
        }
    }

    public final DepositViewModel getViewModel()
    {
        return (DepositViewModel) viewModel13.getValue();
    }

    public final void fetchDeposit()
    {
        String idStr = depositId;
        // Parses the string id, for example "42" to 42; a non-numeric string throws
        // NumberFormatException.
        Number id = (idStr != null) ? Integer.parseInt(idStr) : null;
        // Id fallback order: the parsed string, then the Deposit's id, then the history entry's
        // id.
        if (id == null) {
            Deposit detail = depositDetail;
            if (detail != null) {
                Number val = detail.getId();
                id = val;
            } else {
                DataHistoryDeposit history = depositHistory;
                if (history != null) {
                    Number val = history.getId();
                    id = val;
                }
            }
        }

        // Type fallback: the stored type, then the Deposit's type, then the history entry's type.
        // When there is no history entry or its type is null, it becomes "", which still passes
        // the null check below.
        String type = depositType;
        if (type == null) {
            Deposit detail = depositDetail;
            if (detail != null) {
                type = detail.getType();
            } else {
                DataHistoryDeposit history = depositHistory;
                CharSequence tempType = (history != null) ? history.getType() : null;
                if (tempType != null) {
                    DataHistoryDeposit history2 = depositHistory;
                    if (history2 != null) {
                        type = history2.getType();
                    } else {
                        type = null;
                    }
                } else {
                    type = "";
                }
            }
        }

        Fragment sheet = loadingSheet;
        // Runs only when the loading sheet is not already added, which stops a second request
        // while one is showing, and only when an id was resolved.
        if (sheet != null && !sheet.isAdded() && id != null && type != null) {
            // The same SimpleSheet object is used through its StatusBottomSheet, DialogFragment
            // and Fragment types.
            StatusBottomSheet bottomSheet = loadingSheet;
            if (bottomSheet != null) {
                bottomSheet.showLoading();
            }
            DialogFragment dialogSheet = loadingSheet;
            if (dialogSheet != null) {
                Dialog dialog = dialogSheet.getDialog();
                if (dialog != null) {
                    // Non-cancelable so back presses or outside taps cannot dismiss the sheet
                    // during the request.
                    dialog.setCancelable(false);
                }
            }
            DialogFragment dialogSheet2 = loadingSheet;
            if (dialogSheet2 != null) {
                dialogSheet2.show(requireActivity().getSupportFragmentManager(), "sheet_loading");
            }

            // The request coroutine receives the resolved id and type and is cancelled with the
            // fragment's lifecycle scope.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrayerWorkTask(this, id, type, null, 18));
        }
    }

    /** The session view model that holds the API base URL, as getAuthViewModel(). */
    public final app.account.AccountViewModel getConfig() {
        return getAuthViewModel();
    }
}
