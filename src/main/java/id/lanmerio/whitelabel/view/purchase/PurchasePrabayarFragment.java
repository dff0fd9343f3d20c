/*
 * Runs a purchase screen built on a shared PurchaseViewModel. onCreate loads the account, builds
 * the sheets, the product adapter and a verification dialog. onViewCreated binds the views and
 * registers LiveData observers, and switches to a voucher-code mode when the view model's
 * customerId is non-blank. Catalog requests go through submitRequest, which is guarded by
 * isRequesting and sends a JSON body built from productName and operatorName. In voucher mode,
 * generateVouchers expands a start and end code into the vouchers list, and updateVoucherDisplay
 * shows that list in the code field, the detail button and an "n/10" counter.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountViewModel;

import app.adapters2.InputWatcher;
import app.adapters2.MultiTypeAdapter;

import app.account2.AuthFragment;


import ads.ActionDispatcher;
import ads.DelegatingObserver;
import ads.DispatchFunction;
import ads.UiBindingLambda;

import app.util.ComponentHolder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.PrabayarCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import listeners.FragmentCallback;
import listeners.ItemClickListener;

import loading.ShimmerObserver;

import app.mainmenu.PinAndCatalogTask;



import app.payment.FeatureFlagHolder;
import app.payment.NetworkConfig;
import app.payment.PaymentHelper;

import app.prepaid.PrabayarSelectorUpdater;
import app.prepaid.SelectorLayoutListener;

import app.purchase.DestinationNumberWatcher;
import app.purchase.OmniFlagChecker;
import app.purchase.PatternInputFilter;
import app.purchase.PrabayarCallback;
import app.purchase.PrabayarClickListener;
import app.purchase.PrabayarResultListener;
import app.purchase.PurchaseViewModel;
import purchase.ViewModelProducer;




import app.sheet.SimpleSheet;
import app.sheet.TransactionSheet;

/**
 * View references stay null until onViewCreated binds them. The static helpers take the fragment
 * as a parameter and write its public fields directly, so voucher state is shared between them,
 * the click handler and the text watchers.
 */
public final class PurchasePrabayarFragment extends AuthFragment implements View.OnClickListener {
    /**
     * Parsed from the "assets" preference in onViewCreated; its contact-favourite flag decides
     * whether the favourite and add-contact cards are shown.
     */
    public Application appInfo;
    /**
     * Created in onCreate so that it already exists when onCreateView attaches it to the product
     * list.
     */
    public MultiTypeAdapter adapter;
    /**
     * Built in onCreate, with ComponentHolder set as its method adapter.
     */
    public TransactionSheet contactPicker;
    /** The same purchase sheet under the name the product click handler uses. */
    public TransactionSheet purchaseSheet;
    /**
     * Put into its loading state in onCreate before being stored.
     */
    public SimpleSheet requestHelper;
    /**
     * Parsed from the account view model's JSON when present; otherwise a preview account from
     * PaymentHelper.
     */
    public Account userInfo;
    /**
     * Assigned here only on API 26 and above; on older versions onViewCreated launches an
     * OmniFlagChecker coroutine instead.
     */
    public FeatureFlagHolder scanHelper;
    /**
     * Set by generateVouchers to the size of vouchers, or 0 when the list is null.
     */
    public long voucherCount;
    /**
     * May be null. generateVouchers, updateVoucherDisplay and onClick each check for null before
     * using it.
     */
    public ArrayList vouchers;
    public int selectedPosition;
    /**
     * Passed as the last argument to updateOperatorList in resetVoucherState.
     */
    public int requestType;
    /**
     * While true, submitRequest drops new calls. This class only sets it, so whatever clears it
     * decides when the next request can start.
     */
    public boolean isRequesting;
    public ImageButton toolbarMore;
    public CpInputEditText targetNumber;
    public CpInputEditText targetNumberSecond;
    public TextInputEditText destinationNumber;
    public TextInputEditText destinationNumberSecond;
    public ImageView imageviewScanBarcode;
    public ImageView imageviewScanBarcodeSecond;
    public MaterialButton buttonDetailVoucher;
    public TextView textviewTotalVoucher;
    public TextView textviewTotalVoucherValue;
    public CardView favoriteContact;
    public CardView selectorContact;
    /**
     * Built in onCreate in one of two forms, depending on the premium-member add-on flag.
     */
    public AlertDialog verifyDialog;
    /**
     * Resolved through getViewModel, which creates the view model on first access and returns the
     * cached one after that.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Starts as false.
     */
    public final MutableLiveData isLoading;
    public final LinkedHashMap voucherMap;
    /**
     * Cleared by resetVoucherState.
     */
    public final ArrayList pendingItems;
    /**
     * Starts as an empty list so that resetVoucherState always passes a non-null list to
     * updateOperatorList.
     */
    public Object cachedVouchers;
    public ArrayList history;
    /**
     * Created in the constructor because of the registration timing rule described below.
     */
    public final ActivityResultLauncher barcodeLauncher;

    public PurchasePrabayarFragment() {
        // ViewModelLazy takes the class, then the store, factory and extras producers in that
        // order. The producers indexed 0, 2 and 1 fill those slots.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PurchaseViewModel.class);
        ViewModelProducer storeProducer = new ViewModelProducer(this, 0);
        ViewModelProducer extrasProducer = new ViewModelProducer(this, 1);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 2);
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.isLoading = new MutableLiveData(Boolean.FALSE);
        this.voucherMap = new LinkedHashMap<>();
        this.pendingItems = new ArrayList<>();
        this.cachedVouchers = CollectionsKt.emptyList();
        this.history = new ArrayList<>();
        // registerForActivityResult must be called before the fragment is created, so the call
        // sits in the constructor; calling it later throws IllegalStateException.
        this.barcodeLauncher = (ActivityResultLauncher) this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PrabayarResultListener(this, 0));
    }

    /**
     * Fills the voucher list with every code between the two entered codes (at most ten),
     * keeping leading zeros and the decimal part of the first code.
     */
    public static final void generateVouchers(PurchasePrabayarFragment fragment,
                                              TextInputEditText destinationNumber,
                                              TextInputEditText destinationNumberSecond) {
        // String.valueOf turns a null Editable into "null". That text contains non-digits, so it
        // goes through the dot-splitting branch below.
        String firstNumber = String.valueOf(destinationNumber.getText());
        String secondNumber = String.valueOf(destinationNumberSecond.getText());
        Pattern nonDigit = Pattern.compile("\\D");
        long firstValue;
        long secondValue;
        String zeroPrefix;
        String decimalPart;
        // Both codes are searched for any non-digit. Only when neither has one does this
        // digit-only branch run.
        if (!nonDigit.matcher(firstNumber).find() && !nonDigit.matcher(secondNumber).find()) {
            // In this branch both codes contain only digits. A leading zero on either code means
            // zeros must be stripped before parsing and padded back onto each generated code.
            if (StringsKt.startsWith(firstNumber, "0", false) || StringsKt.startsWith(secondNumber, "0", false)) {
                int length = firstNumber.length();
                int index = 0;
                while (true) {
                    if (index >= length) {
                        zeroPrefix = firstNumber;
                        break;
                    }
                    if (firstNumber.charAt(index) != '0') {
                        zeroPrefix = firstNumber.substring(0, index);
                        break;
                    }
                    index++;
                }

                // Drops the leading zeros, for example "0012" becomes "12". An all-zero or empty
                // code gives "", which the check below maps to 0 so that parseLong never sees an
                // empty string.
                String firstDigits;
                length = firstNumber.length();
                index = 0;
                while (true) {
                    if (index >= length) {
                        firstDigits = "";
                        break;
                    }
                    if (firstNumber.charAt(index) != '0') {
                        firstDigits = firstNumber.substring(index);
                        break;
                    }
                    index++;
                }

                // For example "000" gives firstDigits "" and firstValue 0, and "0012" gives 12.
                if (firstDigits.length() > 0) {
                    String trimmed;
                    length = firstNumber.length();
                    index = 0;
                    while (true) {
                        if (index >= length) {
                            trimmed = "";
                            break;
                        }
                        if (firstNumber.charAt(index) != '0') {
                            trimmed = firstNumber.substring(index);
                            break;
                        }
                        index++;
                    }
                    firstValue = Long.parseLong(trimmed);
                } else {
                    firstValue = 0L;
                }

                // Same zero stripping for the end code, so "0015" gives 15 and "00" gives 0.
                String secondDigits;
                length = secondNumber.length();
                index = 0;
                while (true) {
                    if (index >= length) {
                        secondDigits = "";
                        break;
                    }
                    if (secondNumber.charAt(index) != '0') {
                        secondDigits = secondNumber.substring(index);
                        break;
                    }
                    index++;
                }

                if (secondDigits.length() > 0) {
                    String trimmed;
                    length = secondNumber.length();
                    index = 0;
                    while (true) {
                        if (index >= length) {
                            trimmed = "";
                            break;
                        }
                        if (secondNumber.charAt(index) != '0') {
                            trimmed = secondNumber.substring(index);
                            break;
                        }
                        index++;
                    }
                    secondValue = Long.parseLong(trimmed);
                } else {
                    secondValue = 0L;
                }
                // Digit-only codes carry no decimal part, so the generated codes get no "."
                // suffix.
                decimalPart = "";
            } else {
                // Empty input or values beyond the long range cannot be parsed, so no codes are
                // generated then.
                try {
                    firstValue = Long.parseLong(firstNumber);
                    secondValue = Long.parseLong(secondNumber);
                } catch (NumberFormatException e) {
                    return;
                }
                zeroPrefix = "";
                decimalPart = "";
            }
        } else {
            // At least one code contains a non-digit. Each code is split on "." and only the part
            // before the first dot takes part in the numeric range; getOrNull substitutes "" when
            // a part is missing.
            String firstPart = (String) CollectionsKt.getOrNull(StringsKt.split(firstNumber, new String[]{"."}, false, 0), 0);
            if (firstPart == null) {
                firstPart = "";
            }
            String secondPart = (String) CollectionsKt.getOrNull(StringsKt.split(secondNumber, new String[]{"."}, false, 0), 0);
            if (secondPart == null) {
                secondPart = "";
            }
            // Only the first code's text after the dot is kept, and it is reused for every
            // generated code. For example "123.45" gives the decimal part "45".
            decimalPart = (String) CollectionsKt.getOrNull(StringsKt.split(firstNumber, new String[]{"."}, false, 0), 1);
            if (decimalPart == null) {
                decimalPart = "";
            }
            // Same leading-zero handling as the digit-only branch, applied to the parts before the
            // dot.
            if (StringsKt.startsWith(firstPart, "0", false) || StringsKt.startsWith(secondNumber, "0", false)) {
                int length = firstPart.length();
                int index = 0;
                while (true) {
                    if (index >= length) {
                        zeroPrefix = firstPart;
                        break;
                    }
                    if (firstPart.charAt(index) != '0') {
                        zeroPrefix = firstPart.substring(0, index);
                        break;
                    }
                    index++;
                }

                String firstDigits;
                length = firstPart.length();
                index = 0;
                while (true) {
                    if (index >= length) {
                        firstDigits = "";
                        break;
                    }
                    if (firstPart.charAt(index) != '0') {
                        firstDigits = firstPart.substring(index);
                        break;
                    }
                    index++;
                }

                if (firstDigits.length() > 0) {
                    String trimmed;
                    length = firstPart.length();
                    index = 0;
                    while (true) {
                        if (index >= length) {
                            trimmed = "";
                            break;
                        }
                        if (firstPart.charAt(index) != '0') {
                            trimmed = firstPart.substring(index);
                            break;
                        }
                        index++;
                    }
                    firstValue = Long.parseLong(trimmed);
                } else {
                    firstValue = 0L;
                }

                String secondDigits;
                length = secondPart.length();
                index = 0;
                while (true) {
                    if (index >= length) {
                        secondDigits = "";
                        break;
                    }
                    if (secondPart.charAt(index) != '0') {
                        secondDigits = secondPart.substring(index);
                        break;
                    }
                    index++;
                }

                if (secondDigits.length() > 0) {
                    String trimmed;
                    length = secondPart.length();
                    index = 0;
                    while (true) {
                        if (index >= length) {
                            trimmed = "";
                            break;
                        }
                        if (secondPart.charAt(index) != '0') {
                            trimmed = secondPart.substring(index);
                            break;
                        }
                        index++;
                    }
                    secondValue = Long.parseLong(trimmed);
                } else {
                    secondValue = 0L;
                }
            } else {
                // Codes without a leading zero are parsed as they are. For example "123" and "125"
                // give 123 and 125.
                firstValue = Long.parseLong(firstPart);
                secondValue = Long.parseLong(secondPart);
                zeroPrefix = "";
            }
        }

        // The codes may be entered in either order. For example 15 and 12 give min 12 and range 3.
        long min = Math.min(firstValue, secondValue);
        long range = Math.max(firstValue, secondValue) - min;
        // Any earlier list is emptied first, so a range of 10 or more leaves the list empty rather
        // than stale.
        ArrayList currentVouchers = fragment.vouchers;
        if (currentVouchers != null) {
            currentVouchers.clear();
        }

        // A range of 0 to 9 yields range + 1 codes, so between one and ten. Wider ranges produce
        // nothing and voucherCount ends as 0.
        if (0L <= range && range < 10L && 0L <= range) {
            long sequenceCounter = 0L;
            while (true) {
                // The format is chosen again on each pass from the raw codes: plain digits,
                // zero-padded digits, a number with a decimal part, or a padded number with a
                // decimal part.
                if (!nonDigit.matcher(firstNumber).find() && !nonDigit.matcher(secondNumber).find()) {
                    if (!StringsKt.startsWith(firstNumber, "0", false) && !StringsKt.startsWith(secondNumber, "0", false)) {
                        ArrayList serials = fragment.vouchers;
                        if (serials != null) {
                            // The index comes from the loop counter. For example, 12 to 14 gives
                            // codes "12", "13" and "14" with indices 0, 1 and 2.
                            serials.add(new Voucher(Integer.valueOf((int) sequenceCounter), String.valueOf(min + sequenceCounter), ""));
                        }
                    } else {
                        ArrayList serials = fragment.vouchers;
                        if (serials != null) {
                            // Pads to the first code's full length. For example "0012" to "0015"
                            // gives "0012", "0013", "0014" and "0015", with voucherCount 4.
                            serials.add(new Voucher(Integer.valueOf((int) sequenceCounter), StringsKt.padStart(String.valueOf(min + sequenceCounter), firstNumber.length(), '0'), ""));
                        }
                    }
                } else if (!StringsKt.startsWith(firstNumber, "0", false) && !StringsKt.startsWith(secondNumber, "0", false)) {
                    ArrayList serials = fragment.vouchers;
                    if (serials != null) {
                        // For example "123.45" to "125.45" gives "123.45", "124.45" and "125.45".
                        serials.add(new Voucher(Integer.valueOf((int) sequenceCounter), min + sequenceCounter + "." + decimalPart, ""));
                    }
                } else {
                    ArrayList serials = fragment.vouchers;
                    if (serials != null) {
                        // Pads to the length of the first code's part before the dot. For example
                        // "007.5" to "009.5" gives "007.5", "008.5" and "009.5".
                        serials.add(new Voucher(Integer.valueOf((int) sequenceCounter), StringsKt.padStart(String.valueOf(min + sequenceCounter), firstNumber.split("\\.")[0].length(), '0') + "." + decimalPart, ""));
                    }
                }

                // The loop runs through counter values 0 to range inclusive and stops once the
                // last one has been added.
                if (sequenceCounter == range) {
                    break;
                }
                sequenceCounter += 1L;
            }
        }

        // Reads the list back so the count matches what was actually added.
        ArrayList generated = fragment.vouchers;
        fragment.voucherCount = generated != null ? generated.size() : 0L;
    }

    /**
     * Returns the screen to its state before any operator or product was chosen, then fetches the
     * catalog again.
     */
    public static final void resetVoucherState(PurchasePrabayarFragment fragment) {
        fragment.getViewModel().updateOperatorList(null, (List) fragment.cachedVouchers, fragment.getAuthViewModel(), 0, fragment.requestType);
        fragment.pendingItems.clear();
        // Cleared before submitRequest reads it, so the request body that follows carries a JSON
        // null under "prefix".
        fragment.getViewModel().productName = null;
        fragment.submitRequest(new DispatchFunction(10));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two arguments are read but their values are not kept.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }

        if (this.getAuthViewModel().accountJson != null) {
            this.userInfo = new Gson().fromJson(this.getAuthViewModel().accountJson, Account.class);
        } else {
            /* Left out: an unused read of NetworkConfig.requestOptions typed by the shrunk name of Glide's RequestOptions (AppConfig); it only initialises NetworkConfig.
            AppConfig requestOptions = NetworkConfig.requestOptions;
            */
            this.userInfo = PaymentHelper.createPreviewAccount();
        }

        // The sheet is put into its loading state before it is stored.
        SimpleSheet sheet = new SimpleSheet(this.requireContext());
        sheet.showLoading();
        this.requestHelper = sheet;
        this.contactPicker = new TransactionSheet(this.requireContext());
        // Both fields refer to one TransactionSheet object, so setting the method adapter through
        // contactPicker also affects purchaseSheet.
        this.purchaseSheet = this.contactPicker;
        this.adapter = new MultiTypeAdapter(this.getViewModel());
        this.adapter.onItemClickListener = new FragmentCallback(17, this);
        TransactionSheet picker = this.contactPicker;
        if (picker != null) {
            picker.methodAdapter = new ComponentHolder(16, this);
        }

        // Reads the "assets" entry from the private "application" preferences and parses it as
        // JSON into Application.
        String assets = this.requireActivity().getSharedPreferences("application", 0).getString("assets", "");
        Application application = new Gson().fromJson(assets, Application.class);
        String title = this.getString(R.string.dialog_confirm);
        String message = this.getString(R.string.dialog_verify_na);
        Drawable icon = AppCompatResources.getDrawable(this.requireContext(), R.drawable.ic_res_info);
        String understand = this.getString(R.string.dialog_btn_understand);
        // Members with the premium add-on get a two-button dialog (accept or later) with its own
        // message. Everyone else gets a single-button dialog using the strings loaded above.
        if (application.getDataAddon().getMIX_ADDON_MEMBER_PREMIUM()) {
            String premiumTitle = this.getString(R.string.dialog_confirm);
            String premiumMessage = this.getString(R.string.dialog_verify_require);
            Drawable premiumIcon = AppCompatResources.getDrawable(this.requireContext(), R.drawable.ic_res_info);
            String accept = this.getString(R.string.dialog_verify_accept);
            String later = this.getString(R.string.dialog_btn_later);
            this.verifyDialog = PaymentHelper.createConfirmDialog(this.requireContext(),
                    premiumTitle, premiumMessage, premiumIcon, accept, later, new PrabayarCallback(this, 1));
            // Returning here keeps the single-button dialog below from replacing the one just
            // built.
            return;
        }
        this.verifyDialog = PaymentHelper.createPositiveDialog(this.requireContext(), title, message, icon, understand, new PrabayarCallback(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is attached at inflation time. This relies on onCreate having run first,
        // which the fragment lifecycle guarantees.
        View view = inflater.inflate(R.layout.fragment_purchase_prabayar, container, false);
        ((RecyclerView) view.findViewById(R.id.rv_product)).setAdapter(this.adapter);
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Observers registered with the fragment itself as owner stay attached after the view is
        // gone, because the fragment outlives its view. Removing them keeps them from touching
        // dead views, and prevents a recreated view from adding a second set.
        super.onDestroyView();
        this.getViewModel().filteredOperators.removeObservers(this);
        this.getViewModel().operatorOptions.removeObservers(this);
        this.getViewModel().operators.removeObservers(this);
        this.getViewModel().products.removeObservers(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        SharedPreferences preferences = this.requireActivity().getSharedPreferences("application", 0);
        String voucherMode = "";
        String assets = preferences.getString("assets", "");
        this.appInfo = new Gson().fromJson(assets, Application.class);
        // The view model's phoneNumber field is parsed as JSON into the category, which later
        // supplies the prefix flag and the regex rules for the destination field.
        PrabayarCategory category = new Gson().fromJson(this.getViewModel().phoneNumber, PrabayarCategory.class);
        if (Build.VERSION.SDK_INT >= 26) {
            this.scanHelper = new FeatureFlagHolder();
        } else {
            // Below API 26, OmniFlagChecker runs as a coroutine in the fragment's lifecycle scope,
            // so it is cancelled when the fragment is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new OmniFlagChecker(0, this).run((kotlin.coroutines.Continuation) continuation));
        }

        CpToolbar toolbar = (CpToolbar) view.findViewById(R.id.toolbar);
        toolbar.setActivity(this.requireActivity());
        toolbar.setTitle(this.getViewModel().nominal);
        this.toolbarMore = (ImageButton) view.findViewById(R.id.toolbarMore);
        this.targetNumber = (CpInputEditText) view.findViewById(R.id.target_number);
        this.targetNumberSecond = (CpInputEditText) view.findViewById(R.id.target_number_second);
        this.destinationNumber = (TextInputEditText) view.findViewById(R.id.destination_number);
        this.destinationNumberSecond = (TextInputEditText) view.findViewById(R.id.destination_number_second);
        this.imageviewScanBarcode = (ImageView) view.findViewById(R.id.imageview_scan_barcode);
        this.imageviewScanBarcodeSecond = (ImageView) view.findViewById(R.id.imageview_scan_barcode_second);
        this.buttonDetailVoucher = (MaterialButton) view.findViewById(R.id.button_detail_voucher);
        this.textviewTotalVoucher = (TextView) view.findViewById(R.id.textview_total_voucher);
        this.textviewTotalVoucherValue = (TextView) view.findViewById(R.id.textview_total_voucher_value);
        this.selectorContact = (CardView) view.findViewById(R.id.selector_contact);
        this.favoriteContact = (CardView) view.findViewById(R.id.favorite_contact);
        // The contact selector card is always clickable; the favourite and add-contact cards below
        // are shown only when the add-on flag is set.
        this.selectorContact.setOnClickListener(new PrabayarClickListener(this, 0));

        if (Boolean.TRUE.equals(this.appInfo.getDataAddon().getMIX_ADDON_CONTACT_FAV())) {
            this.favoriteContact.setVisibility(0);
            this.favoriteContact.setOnClickListener(new PrabayarClickListener(this, 1));
            CardView addContact = (CardView) view.findViewById(R.id.add_contact);
            addContact.setVisibility(0);
            addContact.setOnClickListener(new PrabayarClickListener(this, 2));
        }

        CpPrabayarSelector selector = (CpPrabayarSelector) view.findViewById(R.id.prabayar_selector);
        if (selector != null) {
            // The selector starts hidden (GONE); the layout listener and observers below drive it.
            selector.setVisibility(8);
            selector.setPurchaseViewModel(this.getViewModel());
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    selector.fragmentManager = fragmentManager;
                    // One mutable flag object is shared by the global layout listener and the
                    // filteredOperators observer, so a layout pass can be seen from the observer.
                    Ref.BooleanRef layoutState = new Ref.BooleanRef();
                    ViewTreeObserver viewTreeObserver = selector.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.addOnGlobalLayoutListener(new SelectorLayoutListener(selector, layoutState, 0));
                    }

                    PurchaseViewModel selectorViewModel = selector.purchaseViewModel;
                    if (selectorViewModel != null) {
                        LiveData operators = selectorViewModel.operators;
                        if (operators != null) {
                            // This observer is registered with observeForever, so it is not tied
                            // to any lifecycle owner.
                            operators.observeForever(new DelegatingObserver(new PrabayarSelectorUpdater(selector, 0), 9));
                        }
                    }

                    selectorViewModel = selector.purchaseViewModel;
                    if (selectorViewModel != null) {
                        LiveData filteredOperators = selectorViewModel.filteredOperators;
                        if (filteredOperators != null) {
                            // Observed with the fragment as owner, which is the binding that
                            // onDestroyView removes.
                            filteredOperators.observe(this, new DelegatingObserver(new UiBindingLambda(selector, layoutState, this, 3), 9));
                        }
                    }

                    selectorViewModel = selector.purchaseViewModel;
                    if (selectorViewModel != null) {
                        LiveData operatorOptions = selectorViewModel.operatorList;
                        if (operatorOptions != null) {
                            operatorOptions.observe(this, new DelegatingObserver(new PrabayarSelectorUpdater(selector, 1), 9));
                        }
                    }

                    // The selector is wired only when the activity and its fragment manager are
                    // available.
                    selector.setOnItemClickListener(new ItemClickListener(18, this));
                }
            }
        }

        RelativeLayout emptyView = (RelativeLayout) view.findViewById(R.id.empty);
        RelativeLayout cardProduct = (RelativeLayout) view.findViewById(R.id.card_product);
        if (cardProduct != null) {
            ShimmerFrameLayout loader = (ShimmerFrameLayout) cardProduct.findViewById(R.id.loader);
            if (loader != null) {
                // The loader and the empty view start hidden, and the products observer toggles
                // them as results arrive.
                loader.setVisibility(8);
            }

            if (emptyView != null) {
                emptyView.setVisibility(8);
            }

            this.getViewModel().products.observeForever(new DelegatingObserver(new ShimmerObserver(cardProduct, loader, emptyView, this, 1), 16));
        }

        this.getViewModel().operators.observeForever(new DelegatingObserver(new UiBindingLambda(emptyView, selector, this, 11), 16));
        // The activity is the lifecycle owner here, so this observer stays attached across this
        // fragment's view recreations while the activity lives.
        this.getViewModel().phoneInput.observe(this.requireActivity(), new DelegatingObserver(new PrabayarCallback(this, 0), 16));
        String invoiceNumber = this.getViewModel().invoiceNumber;
        String nominal = this.getViewModel().nominal;
        electricity:
        {
            // The labelled block lets the electricity case skip both the prefix watcher and the
            // operator observer below.
            if (nominal != null) {
                // Locale.ROOT keeps the lowercase conversion independent of the device language
                // when searching for "listrik".
                String lowerNominal = nominal.toLowerCase(Locale.ROOT);
                // The wide right padding keeps the typed number clear of the check button placed
                // over the field.
                if (StringsKt.contains(lowerNominal, "listrik", false)) {
                    ((TextInputEditText) view.findViewById(R.id.destination_number)).setPadding(34, 54, 340, 54);
                    MaterialButton buttonCheck = (MaterialButton) view.findViewById(R.id.button_check);
                    buttonCheck.setVisibility(0);
                    buttonCheck.setOnClickListener(new PrabayarClickListener(this, 3));
                    break electricity;
                }
            }

            // Without an invoice number, the prefix watcher is added only when the category's
            // prefix value equals the purchase_prefix string; the operator observer is added in
            // either case.
            if (invoiceNumber == null) {
                if (Objects.equals(category.getWithPrefix(), this.getString(R.string.purchase_prefix))) {
                    this.destinationNumber.addTextChangedListener(new DestinationNumberWatcher(this, 0));
                }

                this.getViewModel().filteredOperators.observe(this.getViewLifecycleOwner(),
                        new DelegatingObserver(new ActionDispatcher(13, this, category), 16));
            }
        }

        // Runs on every view creation, including the electricity case, with the invoice number and
        // the view passed to the callback.
        this.submitRequest(new UiBindingLambda(invoiceNumber, this, view));

        String customerId = this.getViewModel().customerId;
        // A non-blank customerId switches the screen into voucher-code mode; its exact text picks
        // single or range entry.
        if (customerId != null && !StringsKt.isBlank(customerId)) {
            String mode = this.getViewModel().customerId;
            if (mode != null) {
                voucherMode = mode;
            }

            // "Inject Voucher Satuan" shows one code field, the detail button and one scan icon.
            // Any other value shows a start field, an end field and two scan icons.
            if (voucherMode.equals("Inject Voucher Satuan")) {
                this.targetNumber.setHintValue("Masukkan Kode Voucher");
                this.targetNumberSecond.setVisibility(8);
                this.buttonDetailVoucher.setVisibility(0);
                this.imageviewScanBarcode.setVisibility(0);
                this.imageviewScanBarcodeSecond.setVisibility(8);
            } else {
                this.targetNumber.setHintValue("Masukkan Kode Voucher Awal");
                this.targetNumberSecond.setHintValue("Masukkan Kode Voucher Akhir");
                this.targetNumberSecond.setVisibility(0);
                this.buttonDetailVoucher.setVisibility(8);
                this.imageviewScanBarcode.setVisibility(0);
                this.imageviewScanBarcodeSecond.setVisibility(0);
            }

            this.textviewTotalVoucher.setVisibility(0);
            this.textviewTotalVoucherValue.setVisibility(0);
            this.favoriteContact.setVisibility(8);
            this.selectorContact.setVisibility(8);
            // These views share this fragment as their click listener, and onClick tells them
            // apart by identity.
            this.imageviewScanBarcode.setOnClickListener(this);
            this.imageviewScanBarcodeSecond.setOnClickListener(this);
            this.buttonDetailVoucher.setOnClickListener(this);
            this.toolbarMore.setOnClickListener(this);
            this.toolbarMore.setVisibility(0);
            this.toolbarMore.setImageResource(R.drawable.ic_panduan);
            this.destinationNumber.addTextChangedListener(new InputWatcher(2, voucherMode, this));
            this.destinationNumberSecond.addTextChangedListener(new DestinationNumberWatcher(this, 1));
            // Both result listeners are tied to the view lifecycle, so a recreated view registers
            // them again without keeping the old ones.
            this.getParentFragmentManager().setFragmentResultListener("voucher", this.getViewLifecycleOwner(), new PrabayarResultListener(this, 1));
            this.getParentFragmentManager().setFragmentResultListener("barcode", this.getViewLifecycleOwner(), new PrabayarResultListener(this, 2));
            Collection currentVouchers = this.vouchers;
            // Coming back in single mode with codes already collected shows them again. Otherwise
            // the list starts empty, which also drops any codes previously held in range mode.
            if (currentVouchers != null && !currentVouchers.isEmpty() && "Inject Voucher Satuan".equals(voucherMode)) {
                this.updateVoucherDisplay(this.vouchers);
            } else {
                this.vouchers = new ArrayList<>();
            }
        }

        String regex = category.getRegex();
        if (regex != null && regex.length() != 0) {
            String regexType = category.getRegex_type();
            if (regexType != null && regexType.length() != 0) {
                // The category's numeric type is combined with 8192, the number-decimal flag.
                // Without a type, 8194 gives decimal number input.
                this.destinationNumber.setInputType(Integer.parseInt(category.getRegex_type()) | 8192);
            } else {
                this.destinationNumber.setInputType(8194);
            }

            String pattern = category.getRegex();
            TextInputEditText input = this.destinationNumber;
            // setFilters replaces any filters already on the field with the single pattern filter.
            input.setFilters(new InputFilter[]{new PatternInputFilter(pattern, input)});
            // Returning here keeps the plain-number input type below from overwriting the
            // category's type.
            return;
        }

        this.destinationNumber.setInputType(8194);
    }

    public final void submitRequest(Function1 callback) {
        // While a request is in flight, extra calls are dropped rather than queued, so their
        // callbacks never run.
        if (!this.isRequesting) {
            this.isRequesting = true;
            JsonObject body = new JsonObject();
            // The body carries productName as "prefix" and operatorName as "category_id"; null
            // values become JSON nulls.
            body.addProperty("prefix", this.getViewModel().productName);
            body.addProperty("category_id", this.getViewModel().operatorName);
            PurchaseViewModel viewModel = this.getViewModel();
            AccountViewModel authViewModel = this.getAuthViewModel();
            // Launched in the view model's scope, so the request survives view recreation and is
            // cancelled only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PinAndCatalogTask(viewModel, authViewModel, callback, body, null));
        }
    }

    public final PurchaseViewModel getViewModel() {
        return (PurchaseViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Shows the voucher list in the code field, the detail button and the counter. With two or
     * more codes the field is locked and shows the first code followed by ",+lainnya...".
     */
    public final void updateVoucherDisplay(ArrayList vouchers) {
        int emptySize = 0;
        try {
            int size = vouchers != null ? vouchers.size() : 0;
            // For example three codes "A", "B" and "C" show "A,+lainnya..." and the counter
            // "3/10".
            if (size > 1) {
                Voucher voucher;
                String serialNumber;
                if (vouchers != null && (voucher = (Voucher) CollectionsKt.first(vouchers)) != null) {
                    serialNumber = voucher.getSerial_number();
                } else {
                    serialNumber = null;
                }
                this.destinationNumber.setText(serialNumber + ",+lainnya...");
                this.destinationNumber.setEnabled(false);
                this.destinationNumber.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.md_placeholder));
                this.imageviewScanBarcode.setEnabled(false);
                this.buttonDetailVoucher.setText(this.getString(R.string.kelola_voucher));
                this.setActionButtonIcon(R.drawable.ic_ubahvoucher);
            } else {
                Voucher voucher;
                String serialNumber;
                // An empty non-null list makes first throw before setText runs, so the catch below
                // leaves the field's text alone and only resets the controls. A null list passes
                // null to setText, which a TextView shows as empty.
                if (vouchers != null && (voucher = (Voucher) CollectionsKt.first(vouchers)) != null) {
                    serialNumber = voucher.getSerial_number();
                } else {
                    serialNumber = null;
                }
                this.destinationNumber.setText(serialNumber);
                this.destinationNumber.setEnabled(true);
                this.destinationNumber.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.md_theme_onSurface));
                this.imageviewScanBarcode.setEnabled(true);
                this.buttonDetailVoucher.setText(this.getString(R.string.tambah_voucher));
                this.setActionButtonIcon(R.drawable.ic_add_bg_primary);
            }
        } catch (Exception exception) {
            // Resets every control to its editable, add-voucher state, matching the one-code case.
            this.destinationNumber.setEnabled(true);
            this.destinationNumber.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.md_theme_onSurface));
            this.imageviewScanBarcode.setEnabled(true);
            this.buttonDetailVoucher.setText(this.getString(R.string.tambah_voucher));
            this.setActionButtonIcon(R.drawable.ic_add_bg_primary);
        }

        // A null list shows "0/10".
        this.textviewTotalVoucherValue.setText((vouchers != null ? vouchers.size() : emptySize) + "/10");
    }

    public final void setActionButtonIcon(int drawableRes) {
        // Uses the icon gravity value 2 and a padding taken from the _16dp dimension resource.
        this.buttonDetailVoucher.setIcon(this.requireContext().getDrawable(drawableRes));
        this.buttonDetailVoucher.setIconGravity(2);
        this.buttonDetailVoucher.setIconPadding(this.getResources().getDimensionPixelSize(R.dimen._16dp));
    }

    @Override
    public final void onClick(View v) {
        if (Objects.equals(v, this.imageviewScanBarcode)) {
            // The "value" argument tells the scan screen which code field the scan belongs to:
            // "nilai_awal" for the first and "nilai_akhir" for the second.
            NavHostFragment.findNavController(this).navigate(R.id.scanBarcodeFragment, BundleKt.bundleOf(new Pair("value", "nilai_awal")), null);
            return;
        }

        if (Objects.equals(v, this.imageviewScanBarcodeSecond)) {
            NavHostFragment.findNavController(this).navigate(R.id.scanBarcodeFragment, BundleKt.bundleOf(new Pair("value", "nilai_akhir")), null);
            return;
        }

        if (Objects.equals(v, this.buttonDetailVoucher)) {
            NavController navController = NavHostFragment.findNavController(this);
            String serialNumber = String.valueOf(this.destinationNumber.getText());
            Pair serialPair = new Pair("serial_number", serialNumber);
            // The list is put into the bundle under "data_voucher", together with the typed code
            // and the voucher mode under "from".
            Pair voucherPair = new Pair("data_voucher", this.vouchers);
            String from = this.getViewModel().customerId;
            navController.navigate(R.id.action_purchasePrabayarFragment_to_manageVoucherFragment,
                    BundleKt.bundleOf(serialPair, voucherPair, new Pair("from", from)), null);
            Collection currentVouchers = this.vouchers;
            // After navigating, a null or empty list is replaced with a fresh empty one, so later
            // additions have a list to go into.
            if (currentVouchers == null || currentVouchers.isEmpty()) {
                this.vouchers = new ArrayList<>();
                return;
            }
        } else if (Objects.equals(v, this.toolbarMore)) {
            NavController navController = NavHostFragment.findNavController(this);
            String from = this.getViewModel().customerId;
            // The guide screen receives the voucher mode under "from".
            navController.navigate(R.id.panduanFragment, BundleKt.bundleOf(new Pair("from", from)), null);
        }
    }

    /** The account view model from the base fragment, under the name other screens' code uses. */
    public app.account.AccountViewModel getAccountViewModel() {
        return getAuthViewModel();
    }
    /**
     * Returns exactly what getAccountViewModel returns, through the same base-class call.
     */
    public app.account.AccountViewModel getSession() {
        return getAuthViewModel();
    }
}
