package app.ui.bind;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import app.adapters2.MultiTypeAdapter;
import adapter.ProductDiffCallback;

import kotlin.jvm.functions.Function0;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.bridge.SettingsCheck;

import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.account2.AccountActivity2;

import app.payment.NetworkConfig;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import deposit.DepositSelectListener;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;



import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpDepositSelector;
import id.lanmerio.whitelabel.component.CpTransferSelector;
import id.lanmerio.whitelabel.data.entities.Alarm;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Bank;
import id.lanmerio.whitelabel.modelnetwork.BankTransfer;
import id.lanmerio.whitelabel.modelnetwork.ContactCenter;
import id.lanmerio.whitelabel.modelnetwork.Info;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;
import id.lanmerio.whitelabel.view.helper.ContactUsFragment;
import id.lanmerio.whitelabel.view.mainmenu.InformationFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/* Left out: library-internal code (R8-merged library internals: DataStore prefs, Room 2.7 statement API, Kotlin text) with no public API here; kept from the first commit.
import list.DiffCalculator;
import list.ItemStore;
import list.ListDiff;
*/

import app.mainmenu.CategoryCallback;

/* Left out: library-internal code (R8-merged library internals: DataStore prefs, Room 2.7 statement API, Kotlin text) with no public API here; kept from the first commit.
import navhost.FragmentNavigator;

import navigation.BackStackEntry;
import navigation.Navigator;
*/

import org.json.JSONObject;

import listeners.ItemClickListener;





import sheet.OptionListAdapter;
import app.sheet.ProductListSheet;
import sheet.SelectableListAdapter;
import app.sheet.TransactionSheet;
import app.sheet.TransferPickListener;
import app.sheet.OperatorPickListener;



import kotlin.text.MatchGroupCollection;
import kotlin.text.StringsKt;

import app.tasks.CoroutineTask;

import v4.SheetItemAction;

import app.util.ComponentHolder;

import ads.PrayerWorkTask;

/** Single-argument callback whose behaviour is chosen by {@code kind}, acting on {@code target}. */
public final class MultiCallback implements Function1 {

    /**
     * Selects the branch in invoke; values 0 to 28 have their own case and any other value runs
     * the default branch, so each kind must be paired with the matching target type or the casts
     * fail.
     */
    public final int kind;

    /**
     * Receiver for the chosen branch; its runtime type must match what the case for kind casts it
     * to.
     */
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns Unit for side-effect branches, null for case 4, and a real value for cases 16, 19,
     * 21, 22, 23, 25 and 26; a ClassCastException follows if target or obj has the wrong type for
     * kind.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ContactUsFragment contactUsFragment = (ContactUsFragment) this.target;
                ContactCenter contactCenter = (ContactCenter) obj;
                String url = contactCenter.getUrl_redirect();
                // Any failure to start the viewer, such as no app to open the URL, is swallowed
                // and the branch still returns Unit.
                try {
                    contactUsFragment.requireActivity().startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(url)));
                } catch (Exception ignored) {
                }
                return unit;
            case 1:
                AccountActivity2 errorHandler = (AccountActivity2) this.target;
                // Navigation to the error page happens only for a non-null response body, and only
                // when a navigator is set.
                if ((JSONObject) obj != null) {
                    NavController navigator = errorHandler.binding;
                    if (navigator != null) {
                        navigator.navigate(R.id.navigate_to_pageErrorFragment, null, null);
                    }
                }
                return unit;
            case 2:
                InformationFragment informationFragment = (InformationFragment) this.target;
                Info info = (Info) obj;
                CategoryCallback categoryCallback = informationFragment.getViewModel();
                Number infoId = info.getId();
                categoryCallback.selectedInfoId.setValue(infoId);
                return unit;
            case 3:
                return unit;
            case 4:
                /* Left out: Firebase's heartbeat store on DataStore preferences (library internals) merged here by R8; nothing in the app makes kind 4.
                // Keep only keys whose shown dates include today and store how many were kept.
                ShowDateTracker tracker = (ShowDateTracker) this.target;
                MutablePrefs prefs = (MutablePrefs) obj;
                PrefKey countKey = ShowDateTracker.countKey;
                Map prefsMap = prefs.asMap();
                Map backingMap = prefs.map;
                long keptCount = 0L;
                for (Map.Entry entry : (Set<Map.Entry>) prefsMap.entrySet()) {
                    // Entries whose value is not a set, the stored count among them, are left
                    // untouched.
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    PrefKey key = (PrefKey) entry.getKey();
                    Set shownDates = (Set) entry.getValue();
                    // Today's date is recomputed for every entry; all entries are compared against
                    // the same formatted string unless the day changes mid-loop.
                    String today = tracker.formatDate(System.currentTimeMillis());
                    // Keys whose date set lacks today are dropped; ensureMutable runs before
                    // writing to the backing map.
                    if (!shownDates.contains(today)) {
                        prefs.ensureMutable();
                        backingMap.remove(key);
                        continue;
                    }
                    // Each kept key is reduced to a one-element set holding only today.
                    HashSet todaySet = new HashSet<>(1);
                    Objects.requireNonNull(today);
                    // The set is new and empty, so this add always succeeds and the error path is
                    // not reached.
                    if (!todaySet.add(today)) {
                        Errors.illegalArgument("duplicate element: ", today);
                        return null;
                    }
                    prefs.set(key, Collections.unmodifiableSet(todaySet));
                    keptCount += 1L;
                }
                // With nothing kept the count key is removed rather than stored as zero.
                if (keptCount == 0L) {
                    prefs.ensureMutable();
                    backingMap.remove(countKey);
                } else {
                    prefs.set(countKey, keptCount);
                }
*/
                return null;
            case 5:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.target;
                ArrayList addedItems = (ArrayList) obj;
                // The view model posts the whole list it holds (mergeCategories); the differ shows a copy of it.
                ((AsyncListDiffer) multiTypeAdapter.source).submitList(new ArrayList(addedItems));
                return unit;
            case 6:
                MultiTypeAdapter productAdapter = (MultiTypeAdapter) this.target;
                List products = (List) obj;
                int productCount = products.size();
                ArrayList productIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
                Iterator productIterator = products.iterator();
                while (productIterator.hasNext()) {
                    productIds.add(((Product) productIterator.next()).getProduct_id());
                }
                Log.e("TAG", "product : " + productCount + " / " + productIds);
                ArrayList currentProducts = (ArrayList) productAdapter.items;
                // The diff is computed against the old contents before the list is replaced;
                // clearing first would diff the new list against itself.
                DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ProductDiffCallback(currentProducts, products));
                currentProducts.clear();
                currentProducts.addAll(products);
                // Change notifications go out only after the backing list already holds the new
                // products.
                diff.dispatchUpdatesTo(new SettingsCheck(26, productAdapter));
                return unit;
            case 7:
                MultiTypeAdapter replaceAdapter = (MultiTypeAdapter) this.target;
                Collection newItems = (ArrayList) obj;
                ArrayList replacedItems = (ArrayList) replaceAdapter.items;
                // The size is read before clear(), since afterwards it is always zero.
                int oldSize = replacedItems.size();
                replacedItems.clear();
                replaceAdapter.notifyItemRangeRemoved(0, oldSize);
                if (!newItems.isEmpty()) {
                    replacedItems.addAll(newItems);
                    // Inserted count equals the new size because the list was emptied just before.
                    replaceAdapter.notifyItemRangeInserted(0, replacedItems.size());
                }
                return unit;
            case 8:
                View shimmerFrameLayout = (ShimmerFrameLayout) this.target;
                Collection loadedList = (List) obj;
                // The placeholder is hidden only once a non-empty list arrives; an empty result
                // leaves it visible.
                if (!loadedList.isEmpty() && shimmerFrameLayout != null) {
                    shimmerFrameLayout.setVisibility(8);
                }
                return unit;
            case 9:
                SelectableListAdapter bankAdapter = (SelectableListAdapter) this.target;
                Bank bank = (Bank) obj;
                DepositSelectListener depositListener = (DepositSelectListener) bankAdapter.onItemClickListener;
                View cpDepositSelector = (CpDepositSelector) depositListener.selector;
                DepositFeatureFragment depositFeatureFragment = (DepositFeatureFragment) depositListener.fragment;
                // The selected bank is stored before the sheet is closed and the selector view is
                // redrawn.
                depositFeatureFragment.bank = bank;
                DialogFragment depositSheet = depositFeatureFragment.methodSheet;
                if (depositSheet != null) {
                    depositSheet.dismiss();
                }
                String vendorPayment = null;
                String vendor = bank.getVendor_payment();
                if (vendor != null) {
                    vendorPayment = vendor.toLowerCase(Locale.ROOT);
                }
                String logoUrl;
                // Lower-casing with Locale.ROOT keeps the "internal" comparison independent of the
                // device language; a null vendor uses the logo value as given.
                if (Objects.equals(vendorPayment, "internal")) {
                    Object paymentOptions = NetworkConfig.requestOptions;
                    Context depositContext = cpDepositSelector.getContext();
                    // Internal payment logos are relative names joined to the configured base URL;
                    // other vendors supply a full logo URL.
                    logoUrl = NetworkConfig.getApiBaseUrl(depositContext) + "img/payment/" + bank.getLogo();
                } else {
                    logoUrl = bank.getLogo();
                }
                ImageView imageView = (ImageView) cpDepositSelector.findViewById(R.id.ivBankLogo);
                if (imageView != null) {
                    RequestManager requestManager = Glide.with(imageView.getContext());
                    requestManager.applyDefaultRequestOptions(NetworkConfig.requestOptions);
                    requestManager.load(logoUrl).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.ic_deposit_placeholder).into(imageView);
                }
                TextView txvDepositTitle = (TextView) cpDepositSelector.findViewById(R.id.txvDepositTitle);
                TextView txvDepositDescription = (TextView) cpDepositSelector.findViewById(R.id.txvDepositDescription);
                if (txvDepositDescription != null) {
                    txvDepositDescription.setText(bank.getPayment_name());
                    RequestOptions descriptionOptions = NetworkConfig.requestOptions;
                    Context descriptionContext = txvDepositDescription.getContext();
                    txvDepositDescription.setTextColor(descriptionContext.getColor(R.color.black));
                }
                return unit;
            case 10:
                OptionListAdapter optionAdapter = (OptionListAdapter) this.target;
                Pascabayar pascabayar = (Pascabayar) obj;
                ComponentHolder pascabayarListener = (ComponentHolder) optionAdapter.onItemClickListener;
                pascabayarListener.onItemClick(pascabayar);
                return unit;
            case 11:
                OptionListAdapter operatorAdapter = (OptionListAdapter) this.target;
                Operator operator = (Operator) obj;
                OperatorPickListener operatorListener = (OperatorPickListener) operatorAdapter.onItemClickListener;
                operatorListener.onItemClick(operator);
                return unit;
            case 12:
                ProductListSheet transferSheet = (ProductListSheet) this.target;
                BankTransfer bankTransfer = (BankTransfer) obj;
                SheetItemAction sheetListener = transferSheet.presenter;
                CpTransferSelector selector = (CpTransferSelector) sheetListener.selector;
                TransferPickListener itemListener = selector.onItemClickListener;
                ((TransferBankFragment) ((ItemClickListener) itemListener).target).bankTransfer = bankTransfer;
                DialogFragment selectorSheet = selector.getCpDfDepositSheet();
                if (selectorSheet != null) {
                    selectorSheet.dismiss();
                }
                ImageView bankLogoView = (ImageView) selector.findViewById(R.id.ivBankLogo);
                if (bankLogoView != null) {
                    RequestManager transferRequestManager = Glide.with(bankLogoView.getContext());
                    transferRequestManager.applyDefaultRequestOptions(NetworkConfig.requestOptions);
                    transferRequestManager.load(bankTransfer.getLogo()).placeholder(R.drawable.ic_deposit_placeholder)
                            .into(bankLogoView);
                }
                TextView txvTransferTitle = (TextView) selector.findViewById(R.id.txvTransferTitle);
                TextView txvTransferDescription = (TextView) selector.findViewById(R.id.txvTransferDescription);
                if (txvTransferDescription != null) {
                    txvTransferDescription.setText(bankTransfer.getProduct_name());
                    RequestOptions transferOptions = NetworkConfig.requestOptions;
                    Context transferContext = txvTransferDescription.getContext();
                    txvTransferDescription.setTextColor(transferContext.getColor(R.color.black));
                }
                return unit;
            case 13:
                View lottieAnimationView = (LottieAnimationView) this.target;
                Collection resultList = (ArrayList) obj;
                // The animation view stays visible while the result list is empty.
                if (!resultList.isEmpty() && lottieAnimationView != null) {
                    lottieAnimationView.setVisibility(8);
                }
                return unit;
            case 14:
                TransactionSheet transferAdapter = (TransactionSheet) this.target;
                Transfer transfer = (Transfer) obj;
                TransferPickListener transferPickListener = transferAdapter.transferPickListener;
                transferPickListener.onTransferPicked(transfer);
                return unit;
            case 15:
                Function1 callback = (Function1) this.target;
                callback.invoke((String) obj);
                return unit;
            case 16:
                return unit;
            case 17:
                SignPinFragment signPinFragment = (SignPinFragment) this.target;
                // The mode is set before going back so the previous screen sees it.
                signPinFragment.getViewModel().token = "sign";
                NavHostFragment.findNavController(signPinFragment).popBackStack();
                return unit;
            case 18:
                MultiTypeAdapter refreshAdapter = (MultiTypeAdapter) this.target;
                ArrayList freshItems = (ArrayList) obj;
                ArrayList shownItems = (ArrayList) refreshAdapter.items;
                // The removal is announced only when something was shown, so an empty list sends
                // no zero-length event.
                if (!shownItems.isEmpty()) {
                    int removedSize = shownItems.size();
                    shownItems.clear();
                    refreshAdapter.notifyItemRangeRemoved(0, removedSize);
                }
                if (!freshItems.isEmpty()) {
                    shownItems.addAll(freshItems);
                    // New items fill the list from position 0, since it is empty at this point.
                    refreshAdapter.notifyItemRangeInserted(0, freshItems.size());
                }
                return unit;
            case 19:
                /* Left out: Room 2.7's generated alarm-by-id query on its statement API, which the build's Room 2.6.1 lacks; nothing in the app makes kind 19.
                Long alarmId = (Long) this.target;
                DatabaseConnection connection = (DatabaseConnection) obj;
                Statement statement = connection.prepare("SELECT * FROM alarms WHERE id = ?");
                try {
                    // A null id binds SQL NULL, and "id = NULL" matches no row, so a null id
                    // always ends in the exception below.
                    if (alarmId == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, alarmId.longValue());
                    }
                    // Column positions are looked up by name, so the SELECT * order does not
                    // matter.
                    int idIndex = Columns.indexOf(statement, "id");
                    int nameIndex = Columns.indexOf(statement, "name");
                    int timeIndex = Columns.indexOf(statement, "time");
                    int activeIndex = Columns.indexOf(statement, "is_active");
                    int soundIndex = Columns.indexOf(statement, "sound");
                    int locationIndex = Columns.indexOf(statement, "location");
                    int idLocationIndex = Columns.indexOf(statement, "id_location");
                    int dateIndex = Columns.indexOf(statement, "date");
                    if (statement.step()) {
                        Long alarmRowId = statement.isNull(idIndex) ? null : Long.valueOf(statement.getLong(idIndex));
                        String alarmName = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                        String alarmTime = statement.isNull(timeIndex) ? null : statement.getText(timeIndex);
                        // Stored as an integer; any non-zero value reads as true.
                        Boolean isActive = statement.isNull(activeIndex) ? null : Boolean.valueOf(((int) statement.getLong(activeIndex)) != 0);
                        String sound = statement.isNull(soundIndex) ? null : statement.getText(soundIndex);
                        String location = statement.isNull(locationIndex) ? null : statement.getText(locationIndex);
                        String idLocation = statement.isNull(idLocationIndex) ? null : statement.getText(idLocationIndex);
                        String alarmDate = null;
                        if (!statement.isNull(dateIndex)) {
                            alarmDate = statement.getText(dateIndex);
                        }
                        return new Alarm(alarmRowId, alarmName, alarmTime, isActive, sound, location, idLocation, alarmDate);
                    }
                    // Reached only when step() finds no row; callers get an exception instead of a
                    // null Alarm.
                    throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'id.lanmerio.whitelabel.`data`.entities.Alarm'.");
                } finally {
                    // The statement is closed on every path, including the early return of the
                    // Alarm and the exception above.
                    statement.close();
                }
*/
                return unit;
            case 20:
                CpTransferSelector transferSelector = (CpTransferSelector) this.target;
                ArrayList transferItems = (ArrayList) obj;
                ProductListSheet cpDfDepositSheet = transferSelector.getCpDfDepositSheet();
                if (cpDfDepositSheet != null) {
                    // The items are stored on the sheet first, and the adapter is then fed from
                    // that field.
                    cpDfDepositSheet.items = transferItems;
                    View shimmer = (ShimmerFrameLayout) cpDfDepositSheet.dialog.findViewById(R.id.shimmer);
                    if (shimmer != null) {
                        shimmer.setVisibility(8);
                    }
                    // The search view is shown only when more than 20 items arrive; it is not
                    // hidden again for 20 or fewer.
                    if (transferItems.size() > 20) {
                        View searchView = cpDfDepositSheet.inputLayout;
                        if (searchView != null) {
                            searchView.setVisibility(0);
                        }
                    }
                    MultiTypeAdapter sheetAdapter = cpDfDepositSheet.adapter;
                    if (sheetAdapter != null) {
                        sheetAdapter.updateItems(cpDfDepositSheet.items);
                    }
                }
                return unit;
            case 21:
                Function0 fetchChallengeBlock = (Function0) this.target;
                return fetchChallengeBlock.invoke();
            case 22:
                return ((MatchGroupCollection) this.target).get((Integer) obj);
            case 23:
                // Prefixes the line with the indent; a blank line becomes the longer of the two.
                String indent = (String) this.target;
                String line = (String) obj;
                // Example: indent "  " with line "\t\t\t" keeps the line (length 3 is at least 2);
                // with line "" the result is "  "; with line "x" the result is "  x".
                return StringsKt.isBlank(line) ? line.length() >= indent.length() ? line : indent : indent.concat(line);
            case 24:
                /* Left out: a library's internal snapshot holder merged here by R8; nothing in the app makes kind 24.
                StateHolder stateHolder = (StateHolder) this.target;
                Snapshot snapshot = (Snapshot) obj;
                stateHolder.current = snapshot;
*/
                return unit;
            case 25:
                // A collection that contains itself prints a placeholder instead of recursing
                // without end.
                return obj == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
            case 26:
                return unit;
            case 27:
                AccountActivity accountActivity = (AccountActivity) this.target;
                int defaultPage = AccountActivity.DEFAULT_PAGE;
                // The result is set only when the view model holds an intent; otherwise the
                // activity finishes without one.
                if (accountActivity.getViewModel().resultIntent != null) {
                    accountActivity.setResult(-1, accountActivity.getViewModel().resultIntent);
                }
                accountActivity.finish();
                return unit;
            case 28:
                AccountUpgradeFragment accountUpgradeFragment = (AccountUpgradeFragment) this.target;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AppCompatDialog infoDialog = accountUpgradeFragment.upgradeState;
                if (infoDialog != null) {
                    infoDialog.dismiss();
                }
                // The info dialog is dismissed for both values, but the upgrade starts only on
                // true.
                if (booleanValue) {
                    Fragment upgradeLoading = accountUpgradeFragment.loadingSheet;
                    // The loading sheet is shown and the upgrade task launched only if it is not
                    // already showing, so repeated callbacks do not start a second run.
                    if (upgradeLoading != null && !upgradeLoading.isAdded()) {
                        accountUpgradeFragment.loadingSheet.showLoading();
                        accountUpgradeFragment.loadingSheet.show(accountUpgradeFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(accountUpgradeFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CoroutineTask(9, accountUpgradeFragment).run((kotlin.coroutines.Continuation) continuation));
                    }
                }
                return unit;
            default:
                AccountVerifyMethodFragment accountVerifyMethodFragment = (AccountVerifyMethodFragment) this.target;
                // The code is joined from the six single-digit fields in order; an empty field
                // shortens the code rather than failing.
                StringBuilder codeBuilder = new StringBuilder();
                EditText editText = accountVerifyMethodFragment.editTextNumber1;
                codeBuilder.append(editText.getText());
                EditText editText2 = accountVerifyMethodFragment.editTextNumber2;
                codeBuilder.append(editText2.getText());
                EditText editText3 = accountVerifyMethodFragment.editTextNumber3;
                codeBuilder.append(editText3.getText());
                EditText editText4 = accountVerifyMethodFragment.editTextNumber4;
                codeBuilder.append(editText4.getText());
                EditText editText5 = accountVerifyMethodFragment.editTextNumber5;
                codeBuilder.append(editText5.getText());
                EditText editText6 = accountVerifyMethodFragment.editTextNumber6;
                codeBuilder.append(editText6.getText());
                String code = codeBuilder.toString();
                ApplicationClient userData = (ApplicationClient) accountVerifyMethodFragment.getAuthViewModel().getClientLiveData().getValue();
                // The user data may be null; it is still passed to the task as it stands.
                if (userData != null) {
                    UserClient userInfo = userData.getUserInfo();
                    if (userInfo != null) {
                        userInfo.getPhoneNumber();
                    }
                }
                Fragment verifyLoading = accountVerifyMethodFragment.loadingSheet;
                // The same guard as the upgrade path keeps a second verify request from starting
                // while the loading sheet is showing.
                if (verifyLoading != null && !verifyLoading.isAdded()) {
                    accountVerifyMethodFragment.loadingSheet.showLoading();
                    accountVerifyMethodFragment.loadingSheet.show(accountVerifyMethodFragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(accountVerifyMethodFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PrayerWorkTask(accountVerifyMethodFragment, userData, code, null, 16));
                }
                return unit;
        }
    }
}
