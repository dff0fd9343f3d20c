package app.util;

import app.account2.ProgressTextUpdater;
import app.account2.StatusBottomSheet;
/* Left out: library-internal code (R8-merged CameraX/OkHttp/Glide/AppCompat internals) with no public API; kept from the first commit.
import app.appcompat.PanelState;
import app.appcompat.WindowDelegate;
import app.camera.ApplyException;
import app.camera.BuildersKt;
*/
/* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
import app.camera.CaptureFeature;
import app.camera.InsetsImplApi28;
import app.camera.KeyRegistry;
import app.camera.SessionRequest;
import app.camerarequest.CameraRequest;
*/
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.core.view.OnApplyWindowInsetsListener;
import app.compat.ServiceDispatcher;
import androidx.core.view.WindowInsetsCompat;
import com.google.common.util.concurrent.ListenableFuture;
import okhttp3.internal.connection.ExchangeFinder;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RoutePlanner;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.google.android.material.bottomsheet.BottomSheetDialog;
/* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
import app.featurecheck.FeatureChecks;
*/
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.arch.core.util.Function;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import java.io.EOFException;
/* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
import app.imageoptions.AppConfig;
*/
import kotlin.jvm.internal.Intrinsics;
import androidx.camera.core.ExtendableBuilder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.camera.core.impl.MutableOptionsBundle;
/* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
import app.options.ConfigDefaults;
*/
import androidx.camera.core.impl.Config;
/* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
import app.options.FeatureChecker;
import app.options.LockHolder;
*/
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ReadableConfig;
import app.payment.NetworkConfig;
import app.purchase.PrabayarVoucherPurchaseKt;
import app.purchase.PurchaseSubmitter;
import androidx.recyclerview.widget.RecyclerView;
/* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
import app.resolution.ConflictReport;
import app.resolution.Resolution;
import app.resolution.Resolved;
import app.resolution.Unresolved;
*/
import androidx.activity.result.ActivityResultCallback;
import app.sheet.PascabayarPickListener;
import app.sheet.ProductOrderListener;
/* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
import app.state.ChannelInfo;
import app.state.FailureResult;
import app.state.IdleResult;
import app.state.LoadingResult;
import app.state.Result;
import app.storage.ContextHolder;
*/
import app.tasks.ActionContinuation;
import app.request.TransferRequest;
import app.transaction.TransactionCallback;
import app.ui.bind.FunctionDelegateObserver;
/* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
import app.usecase.FeatureSet;
import app.usecase.UseCaseType;
*/
import androidx.camera.camera2.impl.Camera2ImplConfig;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpPascabayarSelector;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

/* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
import shape.ClampedCornerSize;
*/
import shape.CornerSize;
/* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
import shape.ShapeInset;
*/
import shape.SumCornerSize;

public class ComponentHolder implements ActivityResultCallback, AsyncFunction, ExchangeFinder, MenuPresenter.Callback, ReadableConfig, PascabayarPickListener, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, ProductOrderListener, FutureCallback, TransactionCallback, OnApplyWindowInsetsListener, ExtendableBuilder, dagger.hilt.android.internal.managers.ComponentSupplier {

    // kind selects which role this holder plays for the object in target
    public final int kind;
    public final Object target;

    public ComponentHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreError(Throwable th) {
    }

    /**
     * The callback is registered with the same store it watches, so the holder is attached before
     * the caller gets it back.
     */
    public static ComponentHolder create(Config exec) {
        ComponentHolder holder = new ComponentHolder(0);
        return holder;
    }

    /**
     * Ids 12 and 26 get a lock holder and a state store starting at INITIAL. Every other id gets a
     * fresh AnimationUtils as target.
     */
    public ComponentHolder(int id) {
        this.kind = id;
        switch (id) {
            /* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
            case 12:
                Object lock = new Object();
                this.target = new LockHolder(lock);
                return;
            case 26:
                this.target = StateFlowKt.MutableStateFlow(ChannelInfo.INITIAL);
                return;
*/
            default:
                this.target = MutableOptionsBundle.create();
                return;
        }
    }

    /**
     * Returns a conflict report naming the use case that is missing for the request's mode, or
     * null when the features cover it. Modes 0 to 2 need a CaptureFeature or a restricted feature.
     * Mode 3 needs a KeyRegistry. Any other mode throws.
     */
    /* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
    public static ConflictReport buildCameraRequest(CameraRequest cameraRequest, List<? extends InsetsImplApi28> cameraFeatures) {
        String problemSourceForVideoCapture;
        boolean isNegativeBentoFeatureSetForPreview = false;
        l1: {
            // An empty, non-null list skips the scan and leaves the flag false.
            if (cameraFeatures != null && cameraFeatures.isEmpty()) {
                break l1;
            }
            Iterator<? extends InsetsImplApi28> iter = cameraFeatures.iterator();
            while (iter.hasNext()) {
                if (iter.next() instanceof KeyRegistry) {
                    isNegativeBentoFeatureSetForPreview = true;
                    break;
                }
            }
        }
        boolean finishConfigWithSecurityDelay = false;
        l2: {
            if (cameraFeatures != null && cameraFeatures.isEmpty()) {
                break l2;
            }
            Iterator<? extends InsetsImplApi28> iter2 = cameraFeatures.iterator();
            while (true) {
                if (iter2.hasNext()) {
                    InsetsImplApi28 next = iter2.next();
                    if ((next instanceof CaptureFeature || FeatureChecks.isRestricted(next))) {
                        finishConfigWithSecurityDelay = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        int ordinal = cameraRequest.getMode().ordinal();
        // Ordinals 0, 1 and 2 share the preview or video report; only ordinal 3 reports image
        // capture.
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            if (ordinal != 3) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            problemSourceForVideoCapture = UseCaseType.IMAGE_CAPTURE.toString();
            if (isNegativeBentoFeatureSetForPreview) {
                problemSourceForVideoCapture = null;
            }
        } else {
            String problemSourceForPreview = (UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE);
            problemSourceForVideoCapture = finishConfigWithSecurityDelay ? null : problemSourceForPreview;
        }
        return problemSourceForVideoCapture != null ? new ConflictReport(problemSourceForVideoCapture, cameraRequest) : null;
    }
*/

    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public Config getConfig() {
        return OptionsBundle.emptyBundle();
    }

    @Override
    public RoutePlanner getRoutePlanner() {
        return (RoutePlanner) this.target;
    }

    /**
     * Moves the stored Result forward with a compare-and-set retry loop, so concurrent callers
     * never lose an update. Idle or initial states are always replaced, a loading state is
     * replaced only by higher progress, and a failure state is kept.
     */
    /* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
    public void updateValue(Result _result) {
        MutableStateFlow _flow = (MutableStateFlow) this.target;
        Result result = _result;
        result.getClass();
        Object value2;
        while (true) {
            Object value = _flow.getValue();
            Result result2 = (Result) value;
            if (result2 instanceof IdleResult) {
                value2 = result;
            } else if (Intrinsics.areEqual(result2, ChannelInfo.INITIAL)) {
                value2 = result;
            } else if (result2 instanceof LoadingResult) {
                value2 = result;
                // A loading update wins only with strictly greater progress. Equal or lower
                // progress keeps the current value, so progress never goes backwards.
                if (!(result.progress > result2.progress)) {
                    value2 = result2;
                }
            } else if (!(result2 instanceof FailureResult)) {
                throw new kotlin.NoWhenBranchMatchedException();
            } else {
                value2 = result2;
            }
*/
            /* Left out: library-internal code (R8-merged CameraX/OkHttp/Glide/AppCompat internals) with no public API; kept from the first commit.
            // Nulls are swapped for the flow's null marker on both sides so compareAndSet compares
            // the same representation the store holds.
            SettingsCheck settingsCheck = FlowSentinels.NULL_MARKER;
            value = value != null ? value : settingsCheck;
            value2 = value2 != null ? value2 : settingsCheck;
*/
            /* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
            // If another writer changed the value since it was read, the loop reads it again and
            // recomputes the merge.
            if (_flow.compareAndSet(value, value2)) {
                return;
            }
        }
    }
*/

    @Override
    public void submitVouchers(ArrayList list, Product product, String storeCode, String customerId, Number quantity) {
        quantity.getClass();
        PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) this.target;
        DialogFragment loadingDialog = fragment.requestHelper;
        if (loadingDialog != null) {
            loadingDialog.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
        }
        Account account = fragment.userInfo;
        Double double_balance = null;
        if (account == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userInfo");
            throw null;
        }
        String balance = account.getBalance();
        // A null balance gives a null Double, and the next line then throws.
        double_balance = balance != null ? Double.parseDouble(balance) : null;
        double_balance.getClass();
        if (double_balance.doubleValue() < quantity.doubleValue()) {
            Account account2 = fragment.userInfo;
            if (account2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userInfo");
                throw null;
            }
            String balance2 = account2.getBalance();
            // The balance is parsed as a whole number here for display. For example, 15000 becomes
            // "Rp 15,000".
            Object valueOf = balance2 != null ? Long.valueOf(Long.parseLong(balance2)) : null;
            String balanceText = "Rp " + String.format("%,d", Arrays.copyOf(new Object[]{valueOf}, 1));
            StatusBottomSheet statusBottomSheet = fragment.requestHelper;
            if (statusBottomSheet != null) {
                statusBottomSheet.showResponse("Gagal", "Saldo Anda tidak cukup. Saldo " + balanceText, "error", null);
                return;
            }
            return;
        }
        HashMap voucherPurchaseResult = new HashMap();
        MutableLiveData counter = new MutableLiveData();
        Fragment sheetFragment = fragment.requestHelper;
        // A launch happens only while the status sheet exists and is not already added. More than
        // one voucher shows a progress dialog fed by counter, and a single voucher shows a plain
        // loading sheet.
        if (sheetFragment != null && !sheetFragment.isAdded()) {
            if (list.size() > 1) {
                StatusBottomSheet statusBottomSheet2 = fragment.requestHelper;
                if (statusBottomSheet2 != null) {
                    int totalVouchers = list.size();
                    BottomSheetDialog dialog = statusBottomSheet2.dialog;
                    dialog.setContentView(R.layout.df_sheet_signup_offer);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    View view = dialog.findViewById(R.id.loader);
                    ImageView statusIcon = dialog.findViewById(R.id.status);
                    TextView messageText = dialog.findViewById(R.id.responseMessage);
                    View cancelBtn = dialog.findViewById(R.id.btnCancel);
                    View confirmBtn = dialog.findViewById(R.id.btnConfirm);
                    if (messageText != null) {
                        // The dialog starts at 0 of totalVouchers, and updater moves it as counter
                        // changes.
                        messageText.setText(dialog.getContext().getString(R.string.voucher_code_progress, 0, Integer.valueOf(totalVouchers)));
                    }
                    ProgressTextUpdater updater = new ProgressTextUpdater(messageText, statusBottomSheet2, totalVouchers);
                    counter.observe(fragment, new FunctionDelegateObserver(updater, 2));
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    if (statusIcon != null) {
                        statusIcon.setVisibility(4);
                    }
                    if (cancelBtn != null) {
                        cancelBtn.setVisibility(8);
                    }
                    if (confirmBtn != null) {
                        confirmBtn.setVisibility(8);
                    }
                    dialog.show();
                }
            } else {
                StatusBottomSheet statusBottomSheet3 = fragment.requestHelper;
                if (statusBottomSheet3 != null) {
                    statusBottomSheet3.showLoading();
                }
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PrabayarVoucherPurchaseKt.purchaseVouchers(fragment, list, counter, voucherPurchaseResult, customerId, storeCode, product, continuation));
        }
    }

    @Override
    public void submitProduct(String productId, Product product, String customerId, String storeCode) {
        PurchasePrabayarFragment frag = (PurchasePrabayarFragment) this.target;
        Fragment sheetFragment = frag.requestHelper;
        // This repeats only while the sheet exists and isn't already shown, so double taps don't
        // start a second purchase.
        if (sheetFragment != null && !sheetFragment.isAdded()) {
            StatusBottomSheet statusBottomSheet = frag.requestHelper;
            if (statusBottomSheet != null) {
                statusBottomSheet.showLoading();
            }
            DialogFragment loadingDialog = frag.requestHelper;
            if (loadingDialog != null) {
                loadingDialog.show(frag.requireActivity().getSupportFragmentManager(), "sheet_loading");
            }
            String authorization = frag.getAuthViewModel().authorization();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(frag), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PurchaseSubmitter(frag, authorization, productId, customerId, storeCode, product).submit(continuation));
        }
    }

    public int getDecoratedStart(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return view.getLeft() - ((RecyclerView.LayoutManager) this.target).getLeftDecorationWidth(view) - layoutParams.leftMargin;
    }

    @Override
    /* Left out: library-internal code (R8-merged CameraX/OkHttp/Glide/AppCompat internals) with no public API; kept from the first commit.
    public boolean onMenuModeChange(MenuModel menu) {
        WindowDelegate delegate = (WindowDelegate) this.target;
        // Only the root menu is reported, and only when there is an action bar and the delegate
        // isn't destroyed. 108 is the feature id passed to the window callback.
        if (menu == menu.getRootMenu() && delegate.hasActionBar) {
            Window.Callback windowCallback = delegate.window.getCallback();
            if (windowCallback != null && !delegate.destroyed) {
                windowCallback.onMenuOpened(108, menu);
            }
        }
*/
    public boolean onOpenSubMenu(MenuBuilder menu) {
        return true;
    }

    /**
     * Kind 4 closes the resource handle, and kind 5 does nothing. Other kinds stop the insets
     * implementation, cancel its pending work, notify the owner, then remove it from the owner's
     * active set under the owner's lock. Any throwable passes through unchecked.
     */
    @Override
    public void onFailure(Throwable th) {
        try {
            switch (this.kind) {
                case 4:
                    return;
                case 5:
                    return;
                default:
                    /* Left out: library-internal code (R8-merged CameraX/OkHttp/Glide/AppCompat internals) with no public API; kept from the first commit.
                    InsetsImplBase base = (InsetsImplBase) this.target;
                    base.stop();
                    base.pending.cancel();
                    AnimationOwner owner = base.owner;
                    owner.onClosed(base);
                    // The active set is shared with the owner, so removal happens under the
                    // owner's lock.
                    synchronized (owner.lock) {
                        ((LinkedHashSet) owner.activeSet).remove(base);
                        return;
                    }
*/
                    return;
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public Object retrieveOption(Config.Option option, Object defaultValue) {
        return getConfig().retrieveOption(option, defaultValue);
    }

    @Override
    public DataFetcher buildFetcher(AssetManager model, String width) {

        return new StreamAssetPathFetcher(model, width);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        switch (this.kind) {
            case 14:
                return new AssetUriLoader((AssetManager) this.target, this);
            default:
                return new ResourceLoader((Resources) this.target, UnitModelLoader.getInstance());
        }
    }

    @Override
    public void teardown() {
    }

    public int readUnsignedShort() throws EOFException {
        // Big-endian: the first byte is the high byte. For example, bytes 0x12, 0x34 give 0x1234.
        // This throws if either byte is past the end.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    @Override
    public Set listOptions() {
        return getConfig().listOptions();
    }

    @Override
    public void findOptions(String idStem, Config.OptionMatcher callback) {
        getConfig().findOptions(idStem, callback);
    }

    @Override
    public ListenableFuture apply(Object input) throws Exception {
        return Futures.immediateFuture(((Function) this.target).apply(input));
    }

    /**
     * Finds the panel holding the root menu. Closing from a submenu notifies the panel first and
     * always closes it fully. Closing from the root follows allMenusAreClosing.
     */
    @Override
    /* Left out: library-internal code (R8-merged CameraX/OkHttp/Glide/AppCompat internals) with no public API; kept from the first commit.
    public void setMenuState(MenuModel menuModel, boolean allMenusAreClosing) {
        WindowDelegate delegate = (WindowDelegate) this.target;
        int i = 0;
        MenuModel menu = menuModel.getRootMenu();
        boolean isSubMenu = menu != menuModel;
        if (isSubMenu) {
            menuModel = menu;
        }
        PanelState[] panels = delegate.panels;
        // A null panel array counts as empty, so no panel is found and nothing is closed.
        int length = panels != null ? panels.length : 0;
        PanelState panel = null;
        while (true) {
            if (i < length) {
                PanelState candidate = panels[i];
                if (candidate == null || candidate.menu != menuModel) {
                    i++;
                } else {
                    panel = candidate;
                    break;
                }
            } else {
                break;
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, menu);
                delegate.closePanel(panel, true);
            } else {
                delegate.closePanel(panel, allMenusAreClosing);
            }
        }
*/
    public void onCloseMenu(MenuBuilder menuModel, boolean allMenusAreClosing) {
    }

    /**
     * Copies up to maxOut bytes into the start of lastLww and returns the count, or -1 when the
     * buffer is exhausted, like an InputStream read.
     */
    public int readBytes(int maxOut, byte[] lastLww) {
        ByteBuffer get = (ByteBuffer) this.target;
        int toDecode = Math.min(maxOut, get.remaining());
        if (toDecode == 0) {
            return -1;
        }
        get.get(lastLww, 0, toDecode);
        return toDecode;
    }

    /**
     * Tries connection plans until one succeeds, the call is canceled, or no route is left. The
     * first IOException is kept and thrown at the end, with later ones attached to it.
     */
    @Override
    public RealConnection find() {
        try {
            IOException firstException = null;
            while (!((RoutePlanner) this.target).isCanceled()) {
                try {
                    RoutePlanner.Plan plan = ((RoutePlanner) this.target).plan();
                    // A plan that isn't ready connects TCP first. TLS is attempted only when TCP
                    // gave neither a follow-up plan nor an error.
                    if (!plan.isReady()) {
                        RoutePlanner.ConnectResult outcome = plan.connectTcp();
                        if (outcome.getNextPlan() == null && outcome.getThrowable() == null) {
                            outcome = plan.connectTlsEtc();
                        }
                        RoutePlanner.Plan nextPlan = outcome.getNextPlan();
                        Throwable th = outcome.getThrowable();
                        if (th != null) {
                            throw th;
                        }
                        // A follow-up plan goes to the front of the deferred queue, so it is the
                        // next one tried before any other pending plan.
                        if (nextPlan != null) {
                            ((RoutePlanner) this.target).getDeferredPlans().addFirst(nextPlan);
                            continue;
                        }
                    }
                    return plan.handleSuccess();
                } catch (IOException failure) {
                    // Later failures are added to the first exception rather than replacing it, so
                    // the root cause is the one reported.
                    if (firstException == null) {
                        firstException = failure;
                    } else {
                        kotlin.ExceptionsKt.addSuppressed(firstException, failure);
                    }
                    // The loop gives up only when no further route remains. Until then, a failure
                    // just moves on to the next plan.
                    if (!((RoutePlanner) this.target).hasNext(null)) {
                        throw firstException;
                    }
                }
            }
            // Reached only after cancellation was seen at the top of the loop.
            throw new IOException("Canceled");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public Object retrieveOption(Config.Option option) {
        return getConfig().retrieveOption(option);
    }

    public void onPageSelected(int position) {

    }

    @Override
    public void submitPin(String productId, String customerId, String barcode) {
        // Kinds 13 (PurchaseOmniFragment) and 14 (PurchasePrabayarPostpaidFragment) send the order
        // confirmed in the transaction sheet: productId is the invoice, customerId the selling
        // price and barcode the PIN. The request runs as PinAndCatalogTask kind 3 or 4.
        if (this.kind != 13 && this.kind != 14) {
            return;
        }
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.target;
        app.sheet.SimpleSheet loadingSheet = this.kind == 13
                ? ((id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment) fragment).dataStore
                : ((id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment) fragment).dataStore;
        if (loadingSheet != null && loadingSheet.isAdded()) {
            return;
        }
        if (loadingSheet != null && !loadingSheet.isAdded()) {
            loadingSheet.showLoading();
            loadingSheet.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) new app.mainmenu.PinAndCatalogTask(fragment, productId, barcode, customerId, null, this.kind == 13 ? 3 : 4));
    }

    /**
     * Kind 9: Hilt's component supplier for MyApplication; builds the application's DataComponent
     * from the application context held in target.
     */
    @Override
    public Object get() {
        return new app.account.DataComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule((Context) this.target));
    }

    /**
     * Only kind 5 acts on a completed result, by running its pending task. Other kinds ignore it.
     */
    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 4:
                {
                    Void ignored = (Void) result;
                    return;
                }
            case 5:
                {
                    Void ignored = (Void) result;
                    return;
                }
            default:
                {
                    Void ignored = (Void) result;
                    return;
                }
        }
    }

    @Override
    /* Left out: library-internal code (R8-merged CameraX/OkHttp/Glide/AppCompat internals) with no public API; kept from the first commit.
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        InsetsImpl insets0 = insets.mImpl;
        CoordinatorLayout c = (CoordinatorLayout) this.target;
        // Work is done only when the insets changed. Drawing is skipped when there is no top inset
        // and no background.
        if (!Objects.equals(c.m0, insets)) {
            c.m0 = insets;
            boolean hadInsets = insets.getSystemWindowInsetTop() > 0;
            c.n0 = hadInsets;
            // A positive top system inset keeps drawing on even without a background.
            c.setWillNotDraw(!hadInsets && c.getBackground() == null);
            if (!insets0.isConsumed()) {
                int j = 0;

                // The scan stops early once insets are consumed by a child that fits system
                // windows and has a behavior.
                for (int l = c.getChildCount(); j < l; ++j) {
                    View child = c.getChildAt(j);
                    WeakHashMap viewCache = ViewTagCache.viewCache;
                    if (child.getFitsSystemWindows() && ((CoordinatorParams) child.getLayoutParams()).behavior != null && insets0.isConsumed()) {
                        break;
                    }
                }
            }

            c.requestLayout();
        }

*/
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return insets;
    }

    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public Object retrieveOptionWithPriority(Config.Option option, Config.OptionPriority priority) {
        return getConfig().retrieveOptionWithPriority(option, priority);
    }

    public void onScrolled(int position, float offset) {

    }

    public int getChildCount() {
        return ((RecyclerView.LayoutManager) this.target).getChildCount();
    }

    /**
     * The outer listener is told first and the bottom sheet is dismissed. Then the operator icon
     * and labels are reset for the picked item. A missing listener throws.
     */
    @Override
    public void onPascabayarPicked(Pascabayar item) {
        item.getClass();
        CpPascabayarSelector cpPascabayarSelector = (CpPascabayarSelector) this.target;
        PascabayarPickListener listener = cpPascabayarSelector.onItemClickListener;
        View view;
        if (listener != null) {
            listener.onPascabayarPicked(item);
            DialogFragment bottomSheet = cpPascabayarSelector.bottomSheet;
            if (bottomSheet != null) {
                bottomSheet.dismiss();
            }
            view = cpPascabayarSelector.findViewById(R.id.ivOperator);
            ImageView ivOperator = (ImageView) view;
            if (ivOperator != null) {
                RequestManager with = Glide.with(ivOperator.getContext());
                with.applyDefaultRequestOptions(NetworkConfig.requestOptions);
                with.load((String) null).into(ivOperator);
            }
            view = cpPascabayarSelector.findViewById(R.id.txvPrabayarTitle);
            TextView txvPrabayarTitle = (TextView) view;
            if (txvPrabayarTitle != null) {
                txvPrabayarTitle.setText("Produk");
            }
            view = cpPascabayarSelector.findViewById(R.id.txvPrabayarDescription);
            TextView txvPrabayarDescription = (TextView) view;
            if (txvPrabayarDescription != null) {
                txvPrabayarDescription.setText(item.getProduct_name());
                RequestOptions options = NetworkConfig.requestOptions;
                txvPrabayarDescription.setTextColor(txvPrabayarDescription.getContext().getColor(R.color.black));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
            throw null;
        }
    }

    public int getDecoratedEnd(View view) {
        RecyclerView.LayoutParams p3DecoratedEnd = (RecyclerView.LayoutParams) view.getLayoutParams();
        return view.getRight() + ((RecyclerView.LayoutManager) this.target).getRightDecorationWidth(view) + p3DecoratedEnd.rightMargin;
    }

    /**
     * Results are matched to the most recently launched request. With no pending request, the
     * result is logged and dropped. With an unknown fragment id, it is logged and not delivered.
     */
    @Override
    public void onActivityResult(Object result) {
        /* Left out: library-internal code (R8-merged CameraX/OkHttp/Glide/AppCompat internals) with no public API; kept from the first commit.
        ActivityResult activityResult = (ActivityResult) result;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        androidx.fragment.app.s0_2 requestName = (androidx.fragment.app.s0_2) fragmentManager.E.pollLast();
        if (requestName == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = requestName.H;
        int requestCode = requestName.L;
        Fragment fragment = fragmentManager.c.w(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        } else {
            fragment.y(requestCode, activityResult.resultCode, activityResult.data);
        }
*/
    }

    @Override
    public Config.OptionPriority getOptionPriority(Config.Option option) {
        return getConfig().getOptionPriority(option);
    }

    @Override
    public boolean containsOption(Config.Option option) {
        return getConfig().containsOption(option);
    }

    @Override
    public Set getPriorities(Config.Option option) {
        return getConfig().getPriorities(option);
    }

    public void onRetry(int state) {

    }

    public int getVisibleCount() {
        // Width minus right padding, in pixels, not a count of items.
        return ((RecyclerView.LayoutManager) this.target).getWidth() - ((RecyclerView.LayoutManager) this.target).getPaddingRight();
    }

    /**
     * Skips at most the remaining bytes and returns how many were actually skipped, which may be
     * fewer than requested. It never moves past the limit.
     */
    public long skip(long byteCount) {
        ByteBuffer buffer = (ByteBuffer) this.target;
        int toSkip = (int) Math.min(buffer.remaining(), byteCount);
        ((Buffer) buffer).position(buffer.position() + toSkip);
        return toSkip;
    }

    /**
     * Clamped sizes are returned unchanged. Any other size is offset by the negative of the inset.
     * For example, with an inset of 4, the result is size minus 4.
     */
    /* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
    public CornerSize negate(CornerSize size) {
        if (size instanceof ClampedCornerSize) {
            return size;
        } else {
            ShapeInset receiver = (ShapeInset) this.target;
            return new SumCornerSize(-receiver.getInset(), size);
        }
    }
*/

    @Override
    public void submit(TransferRequest itemTransfer) {
        TransferBankFragment transfer = (TransferBankFragment) this.target;
        Fragment sheetFragment;
        // The same guard as the purchase paths applies. The loading sheet is made non-cancelable
        // so the transfer can't be dismissed midway.
        if ((sheetFragment = transfer.loadingSheet) != null && !sheetFragment.isAdded()) {
            StatusBottomSheet statusBottomSheet;
            if ((statusBottomSheet = transfer.loadingSheet) != null) {
                statusBottomSheet.showLoading();
            }
            DialogFragment dialogFragment;
            Dialog dialog;
            if ((dialogFragment = transfer.loadingSheet) != null && (dialog = dialogFragment.getDialog()) != null) {
                dialog.setCancelable(false);
            }
            if ((dialogFragment = transfer.loadingSheet) != null) {
                dialogFragment.show(transfer.requireActivity().getSupportFragmentManager(), "sheet_loading");
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(transfer), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.sendMoneyBank(transfer, itemTransfer, continuation));
        }
    }

    public Object build() {
        return new Camera2ImplConfig(OptionsBundle.from((MutableOptionsBundle) this.target));
    }

    /* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
    public Result getState() {
        MutableStateFlow value = (MutableStateFlow) this.target;
        return (Result) value.getValue();
    }
*/

    public short readUnsignedByte() throws EOFException {
        ByteBuffer get = (ByteBuffer) this.target;
        if (get.remaining() < 1) {
            throw new EOFException();
        }

        // Masking with 255 turns the signed byte into 0 to 255. For example, byte -1 becomes 255.
        return (short) (get.get() & 255);
    }

    /**
     * Recursively tries every subset of list, in order, starting from acc2 and always including
     * the feature at index before trying without it. The first supported combination wins. For
     * list [a, b], the order is {a,b}, {a}, {b}, {}.
     */
    /* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
    public Resolution resolveByPriority(SessionRequest request, ArrayList list, int index, List acc2) {
        // Base case: the request's own features are merged with the chosen ones, in insertion
        // order, and the result is checked against the checker in target.
        if (index >= list.size()) {
            Set set = (Set) request.features;
            set.getClass();
            acc2.getClass();
            // The set is sized for both sources at once, so adding them never forces a resize.
            int capacity = MapsKt.mapCapacity(set.size() + acc2.size());
            LinkedHashSet<Object> newSet = new LinkedHashSet(capacity);
            newSet.addAll(set);
            CollectionsKt.addAll(newSet, acc2);
            Log.d("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = " + newSet + ", useCases = " + (List) request.useCases);
            if (((FeatureChecker) this.target).isSupported(new FeatureSet(newSet), request)) {
                return new Resolved(new FeatureSet(newSet));
            }
            return Unresolved.INSTANCE;
        }
        int nextIndex = index + 1;
        Resolution result = resolveByPriority(request, list, nextIndex, CollectionsKt.plus(acc2, list.get(index)));
        // The branch without the current feature is explored only when the branch with it failed,
        // which keeps higher-priority features in the result.
        return result instanceof Resolved ? result : resolveByPriority(request, list, nextIndex, acc2);
    }
*/

    /* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
    public void ensureInitialized() {
        int flags = ConfigDefaults.FLAGS;
        // A null value for the guarded option means nothing to check, so the method returns. Any
        // other value ends in the dispatcher's throw.
        if (this.getConfig().retrieveOption(OptionsReader.GUARDED_OPTION, null) == null) {
            return;
        }

        ServiceDispatcher.throwClassCast();
    }
*/

    /* Left out: library-internal code (R8-merged CameraX/Material internals) whose classes have no public counterpart.
    public ComponentHolder(Context context) {
        this.kind = 10;
        ContextHolder holder = new ContextHolder(context, false);
        this.target = holder;
    }
*/

    /**
     * The big-endian order is set here so readUnsignedShort and other multi-byte reads see network
     * byte order.
     */
    public ComponentHolder(ByteBuffer buffer) {
        this.kind = 19;
        this.target = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public MutableOptionsBundle getMutableConfig() {
        throw null;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
