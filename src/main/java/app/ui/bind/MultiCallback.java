package app.ui.bind;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.p_2;
import androidx.lifecycle.r0_2;

import app.adapters2.MultiTypeAdapter;
import adapter.ProductDiffCallback;

import block.FetchChallengeBlock;

import cache.CachePolicy;

import check.SettingsCheck;

import collections.BaseCollection;
import collections.CollectionUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.n_2;
import com.facebook.shimmer.ShimmerFrameLayout;

import common.ResponseErrorHandler;

import app.payment.NetworkConfig;

import core.Unit;

import coroutine.CoroutineUtilsKt;

import database.Columns;

import deposit.DepositSelectListener;

import dialog.InfoDialog;

import format.StringFormat;
import format.ValueConsumer;

import function.BooleanCallback;

import helper.Errors;
import helper.NavigationCallback;

import holder.StateHolder;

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

import image.ImageOptions;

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

import list.DiffCalculator;
import list.ItemStore;
import list.ListDiff;

import app.mainmenu.CategoryCallback;

import navhost.FragmentNavigator;

import navigation.BackStackEntry;
import navigation.Navigator;

import org.json.JSONObject;

import picker.TransferItemListener;

import prefs.MutablePrefs;
import prefs.PrefKey;

import reminder.ShowDateTracker;

import result.ResultHolder;

import selection.SelectionCallback;

import sheet.OptionListAdapter;
import app.sheet.ProductListSheet;
import sheet.SelectableListAdapter;
import app.sheet.TransferPickListener;

import snapshot.Snapshot;

import sqlite.DatabaseConnection;
import sqlite.Statement;

import strings.MatchGroups;
import strings.StringChecks;

import app.tasks.CoroutineTask;

import transfer.TransferSheetListener;

import app.util.ComponentHolder;

import ads.PrayerWorkTask;

/** Single-argument callback whose behaviour is chosen by {@code kind}, acting on {@code target}. */
public final class MultiCallback implements BooleanCallback {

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
                    contactUsFragment.R().startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(url)));
                } catch (Exception ignored) {
                }
                return unit;
            case 1:
                ResponseErrorHandler errorHandler = (ResponseErrorHandler) this.target;
                // Navigation to the error page happens only for a non-null response body, and only
                // when a navigator is set.
                if ((JSONObject) obj != null) {
                    Navigator navigator = errorHandler.navigator;
                    if (navigator != null) {
                        navigator.navigate(R.id.navigate_to_pageErrorFragment, null, null);
                    }
                }
                return unit;
            case 2:
                InformationFragment informationFragment = (InformationFragment) this.target;
                Info info = (Info) obj;
                CategoryCallback categoryCallback = informationFragment.getCategoryCallback();
                Number infoId = info.getId();
                categoryCallback.selectedInfoId.setValue(infoId);
                return unit;
            case 3:
                ValueConsumer valueConsumer = (ValueConsumer) this.target;
                valueConsumer.accept(obj);
                return unit;
            case 4:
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
                return null;
            case 5:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.target;
                ArrayList addedItems = (ArrayList) obj;
                ((ItemStore) multiTypeAdapter.store).addAll(addedItems);
                multiTypeAdapter.notifyRangeInserted(addedItems.size());
                return unit;
            case 6:
                MultiTypeAdapter productAdapter = (MultiTypeAdapter) this.target;
                List products = (List) obj;
                int productCount = products.size();
                ArrayList productIds = new ArrayList<>(CollectionUtils.sizeOrDefault(products, 10));
                Iterator productIterator = products.iterator();
                while (productIterator.hasNext()) {
                    productIds.add(((Product) productIterator.next()).getProduct_id());
                }
                Log.e("TAG", "product : " + productCount + " / " + productIds);
                ArrayList currentProducts = (ArrayList) productAdapter.items;
                // The diff is computed against the old contents before the list is replaced;
                // clearing first would diff the new list against itself.
                ListDiff diff = DiffCalculator.calculate(new ProductDiffCallback(currentProducts, products));
                currentProducts.clear();
                currentProducts.addAll(products);
                // Change notifications go out only after the backing list already holds the new
                // products.
                diff.dispatchTo(new SettingsCheck(26, productAdapter));
                return unit;
            case 7:
                MultiTypeAdapter replaceAdapter = (MultiTypeAdapter) this.target;
                Collection newItems = (ArrayList) obj;
                ArrayList replacedItems = (ArrayList) replaceAdapter.items;
                // The size is read before clear(), since afterwards it is always zero.
                int oldSize = replacedItems.size();
                replacedItems.clear();
                replaceAdapter.notifyRangeRemoved(0, oldSize);
                if (!newItems.isEmpty()) {
                    replacedItems.addAll(newItems);
                    // Inserted count equals the new size because the list was emptied just before.
                    replaceAdapter.notifyRangeInserted(replacedItems.size());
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
                depositFeatureFragment.selectedBank = bank;
                p_2 depositSheet = depositFeatureFragment.depositSheet;
                if (depositSheet != null) {
                    depositSheet.Z(false, false);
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
                    Object paymentOptions = NetworkConfig.imageOptions;
                    Context depositContext = cpDepositSelector.getContext();
                    // Internal payment logos are relative names joined to the configured base URL;
                    // other vendors supply a full logo URL.
                    logoUrl = StringFormat.concat(NetworkConfig.baseUrl(depositContext), "img/payment/", bank.getLogo());
                } else {
                    logoUrl = bank.getLogo();
                }
                ImageView imageView = (ImageView) cpDepositSelector.findViewById(R.id.ivBankLogo);
                if (imageView != null) {
                    n_2 requestManager = com.bumptech.glide.b_2.d(imageView.getContext());
                    requestManager.l(NetworkConfig.imageOptions);
                    ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) requestManager.r(logoUrl).e(CachePolicy.imageCache))
                            .m(R.drawable.ic_deposit_placeholder)).E(imageView);
                }
                TextView txvDepositTitle = (TextView) cpDepositSelector.findViewById(R.id.txvDepositTitle);
                TextView txvDepositDescription = (TextView) cpDepositSelector.findViewById(R.id.txvDepositDescription);
                if (txvDepositDescription != null) {
                    txvDepositDescription.setText(bank.getPayment_name());
                    ImageOptions descriptionOptions = NetworkConfig.imageOptions;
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
                SelectionCallback operatorListener = (SelectionCallback) operatorAdapter.onItemClickListener;
                operatorListener.onItemClick(operator);
                return unit;
            case 12:
                ProductListSheet transferSheet = (ProductListSheet) this.target;
                BankTransfer bankTransfer = (BankTransfer) obj;
                TransferSheetListener sheetListener = transferSheet.onItemClickListener;
                CpTransferSelector selector = (CpTransferSelector) sheetListener.selector;
                TransferItemListener itemListener = selector.onItemClickListener;
                ((TransferBankFragment) ((SelectionCallback) itemListener).target).selectedTransfer = bankTransfer;
                p_2 selectorSheet = selector.getCpDfDepositSheet();
                if (selectorSheet != null) {
                    selectorSheet.Z(false, false);
                }
                ImageView bankLogoView = (ImageView) selector.findViewById(R.id.ivBankLogo);
                if (bankLogoView != null) {
                    n_2 transferRequestManager = com.bumptech.glide.b_2.d(bankLogoView.getContext());
                    transferRequestManager.l(NetworkConfig.imageOptions);
                    ((com.bumptech.glide.l_2) transferRequestManager.r(bankTransfer.getLogo()).m(R.drawable.ic_deposit_placeholder))
                            .E(bankLogoView);
                }
                TextView txvTransferTitle = (TextView) selector.findViewById(R.id.txvTransferTitle);
                TextView txvTransferDescription = (TextView) selector.findViewById(R.id.txvTransferDescription);
                if (txvTransferDescription != null) {
                    txvTransferDescription.setText(bankTransfer.getProduct_name());
                    ImageOptions transferOptions = NetworkConfig.imageOptions;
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
                SelectableListAdapter transferAdapter = (SelectableListAdapter) this.target;
                Transfer transfer = (Transfer) obj;
                TransferPickListener transferPickListener = (TransferPickListener) transferAdapter.onItemClickListener;
                transferPickListener.onTransferPicked(transfer);
                return unit;
            case 15:
                BooleanCallback callback = (BooleanCallback) this.target;
                callback.invoke((String) obj);
                return unit;
            case 16:
                FragmentNavigator navigatorHost = (FragmentNavigator) this.target;
                BackStackEntry backStackEntry = (BackStackEntry) obj;
                return new NavigationCallback(2, navigatorHost, backStackEntry);
            case 17:
                SignPinFragment signPinFragment = (SignPinFragment) this.target;
                // The mode is set before going back so the previous screen sees it.
                signPinFragment.getViewModel().mode = "sign";
                com.bumptech.glide.c_2.d(signPinFragment).b();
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
                    refreshAdapter.notifyRangeRemoved(0, removedSize);
                }
                if (!freshItems.isEmpty()) {
                    shownItems.addAll(freshItems);
                    // New items fill the list from position 0, since it is empty at this point.
                    refreshAdapter.notifyRangeInsertedAt(0, freshItems.size());
                }
                return unit;
            case 19:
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
            case 20:
                CpTransferSelector transferSelector = (CpTransferSelector) this.target;
                ArrayList transferItems = (ArrayList) obj;
                ProductListSheet cpDfDepositSheet = transferSelector.getCpDfDepositSheet();
                if (cpDfDepositSheet != null) {
                    // The items are stored on the sheet first, and the adapter is then fed from
                    // that field.
                    cpDfDepositSheet.items = transferItems;
                    View shimmer = (ShimmerFrameLayout) cpDfDepositSheet.contentView.findViewById(R.id.shimmer);
                    if (shimmer != null) {
                        shimmer.setVisibility(8);
                    }
                    // The search view is shown only when more than 20 items arrive; it is not
                    // hidden again for 20 or fewer.
                    if (transferItems.size() > 20) {
                        View searchView = cpDfDepositSheet.searchView;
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
                FetchChallengeBlock fetchChallengeBlock = (FetchChallengeBlock) this.target;
                return fetchChallengeBlock.invoke();
            case 22:
                return ((MatchGroups) this.target).get((Integer) obj);
            case 23:
                // Prefixes the line with the indent; a blank line becomes the longer of the two.
                String indent = (String) this.target;
                String line = (String) obj;
                // Example: indent "  " with line "\t\t\t" keeps the line (length 3 is at least 2);
                // with line "" the result is "  "; with line "x" the result is "  x".
                return StringChecks.isBlank(line) ? line.length() >= indent.length() ? line : indent : indent.concat(line);
            case 24:
                StateHolder stateHolder = (StateHolder) this.target;
                Snapshot snapshot = (Snapshot) obj;
                stateHolder.current = snapshot;
                return unit;
            case 25:
                // A collection that contains itself prints a placeholder instead of recursing
                // without end.
                return obj == ((BaseCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
            case 26:
                ResultHolder resultHolder = (ResultHolder) this.target;
                return resultHolder.result;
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
                InfoDialog infoDialog = accountUpgradeFragment.infoDialog;
                if (infoDialog != null) {
                    infoDialog.dismiss();
                }
                // The info dialog is dismissed for both values, but the upgrade starts only on
                // true.
                if (booleanValue) {
                    a0_2 upgradeLoading = accountUpgradeFragment.loadingSheet;
                    // The loading sheet is shown and the upgrade task launched only if it is not
                    // already showing, so repeated callbacks do not start a second run.
                    if (upgradeLoading != null && !upgradeLoading.t()) {
                        accountUpgradeFragment.loadingSheet.showLoading();
                        accountUpgradeFragment.loadingSheet.c0(accountUpgradeFragment.R().getSupportFragmentManager(), "sheet_loading");
                        CoroutineUtilsKt.launch(r0_2.f(accountUpgradeFragment), null, new CoroutineTask(accountUpgradeFragment, null, 9), 3);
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
                ApplicationClient userData = (ApplicationClient) accountVerifyMethodFragment.getViewModel().getApplicationClient().getValue();
                // The user data may be null; it is still passed to the task as it stands.
                if (userData != null) {
                    UserClient userInfo = userData.getUserInfo();
                    if (userInfo != null) {
                        userInfo.getPhoneNumber();
                    }
                }
                a0_2 verifyLoading = accountVerifyMethodFragment.loadingSheet;
                // The same guard as the upgrade path keeps a second verify request from starting
                // while the loading sheet is showing.
                if (verifyLoading != null && !verifyLoading.t()) {
                    accountVerifyMethodFragment.loadingSheet.showLoading();
                    accountVerifyMethodFragment.loadingSheet.c0(accountVerifyMethodFragment.R().getSupportFragmentManager(), "sheet_loading");
                    CoroutineUtilsKt.launch(r0_2.f(accountVerifyMethodFragment), null, new PrayerWorkTask(accountVerifyMethodFragment, userData, code, null, 16), 3);
                }
                return unit;
        }
    }
}
