/*
 * A 500 ms countdown that acts once on finish. Its kind picks both what the owner is and what
 * finishing does. Kind 0 launches syncItems for a HistoryListFragment. Kinds 1 and 2 filter an
 * InfoSheet's Pascabayar or Operator rows by product name. Kind 3 filters a ProductListSheet's
 * BankTransfer rows by name, falling back to capital-letter initials. Kind 4 refreshes a
 * TransferHistoryFragment, and any other kind reloads a ListContactsFragment's contacts from the
 * first page. The owner is cast to the type its kind expects, so a mismatched pair fails with
 * ClassCastException at finish.
 */
package app.contacts;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatDialog;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.modelnetwork.BankTransfer;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.view.contact.ListContactsFragment;
import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

import app.account2.AuthFragment;
import app.account2.StatusBottomSheet;
import app.adapters2.MultiTypeAdapter;
import app.contact.ContactViewModel;
import app.sheet.InfoSheet;
import app.sheet.ProductListSheet;
import app.payment.NetworkConfig;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.request.RequestOptions;

public final class SearchTimer extends CountDownTimer {
    public final int kind;
    public final Fragment owner;

    /**
     * Dialog owners count 500 ms with a 1 s tick interval. onTick does nothing, so only the
     * duration matters.
     */
    public SearchTimer(StatusBottomSheet baseDialogFragment, int kind) {
        super(500L, 1000L);
        this.kind = kind;
        this.owner = baseDialogFragment;
    }

    /**
     * Fragment owners also count 500 ms. The 2 s tick interval is longer than the countdown, and
     * onTick does nothing anyway.
     */
    public SearchTimer(AuthFragment authFragment, int kind) {
        super(500L, 2000L);
        this.kind = kind;
        this.owner = authFragment;
    }

    @Override
    public final void onFinish() {
        ArrayList matches;
        ArrayList items;
        int kind = this.kind;
        Fragment owner = this.owner;
        switch (kind) {
            case 0:
                // Launched on GlobalScope, so the sync is not cancelled if the fragment is gone
                // when the timer ends.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ContactSyncContinuationKt.syncItems((HistoryListFragment) owner, (Continuation) cont));
                return;
            case 1:
                int index = 0;
                // itemList holds the full list and is only read here, never changed. Clearing the
                // query therefore restores every row.
                items = (ArrayList) ((InfoSheet) owner).itemList;
                AppCompatDialog infoDialog = ((InfoSheet) owner).dialog;
                TextInputLayout textInputLayout = (TextInputLayout) infoDialog.findViewById(R.id.pencarian_label);
                TextInputEditText textInputEditText = (TextInputEditText) infoDialog.findViewById(R.id.pencarian_text);
                // The query counts as empty when the text is null or has no characters; all three
                // tests lead to the same branch.
                if ((textInputEditText != null ? textInputEditText.getText() : null) == null || TextUtils.isEmpty(textInputEditText.getText()) || String.valueOf(textInputEditText != null ? textInputEditText.getText() : null).length() <= 0) {
                    if (textInputLayout != null) {
                        // 0 is View.VISIBLE: the search label is shown again while the query is
                        // empty.
                        textInputLayout.setVisibility(0);
                    }
                    MultiTypeAdapter adapter = (MultiTypeAdapter) ((InfoSheet) owner).adapter;
                    if (adapter != null) {
                        adapter.updateItems(items);
                    }
                } else {
                    String query = String.valueOf(textInputEditText != null ? textInputEditText.getText() : null);
                    ArrayList pascabayarMatches = new ArrayList();
                    // The index only guards against the count overflowing past Integer.MAX_VALUE
                    // rows, which throws; it never selects rows.
                    for (Object next : items) {
                        int nextIndex = index + 1;
                        if (index >= 0) {
                            String productName = ((Pascabayar) next).getProduct_name();
                            Locale locale = Locale.ROOT;
                            // Both sides are lowercased with Locale.ROOT, so case is ignored the
                            // same way under any device locale. For example, query "bill" matches
                            // "Water Bill".
                            String lowerName = productName.toLowerCase(locale);
                            String lowerQuery = query.toLowerCase(locale);
                            // Matches the query anywhere in the name, not only at its start. A
                            // name that returns null would fail with NullPointerException on
                            // toLowerCase above.
                            if (StringsKt.contains(lowerName, lowerQuery, false)) {
                                pascabayarMatches.add(next);
                            }
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    MultiTypeAdapter filteredAdapter = (MultiTypeAdapter) ((InfoSheet) owner).adapter;
                    if (filteredAdapter != null) {
                        // The matches replace the adapter contents. With no match the list shows
                        // no rows, since kinds 1 and 2 have no second pass.
                        filteredAdapter.updateItems(pascabayarMatches);
                    }
                }
                return;
            case 2:
                // Same flow as kind 1, except that the rows are cast to Operator.
                items = (ArrayList) ((InfoSheet) owner).itemList;
                int operatorIndex = 0;
                AppCompatDialog operatorDialog = ((InfoSheet) owner).dialog;
                TextInputLayout operatorLayout = (TextInputLayout) operatorDialog.findViewById(R.id.pencarian_label);
                TextInputEditText operatorText = (TextInputEditText) operatorDialog.findViewById(R.id.pencarian_text);
                if ((operatorText != null ? operatorText.getText() : null) == null || TextUtils.isEmpty(operatorText.getText()) || String.valueOf(operatorText != null ? operatorText.getText() : null).length() <= 0) {
                    if (operatorLayout != null) {
                        operatorLayout.setVisibility(0);
                    }
                    MultiTypeAdapter operatorAdapter = (MultiTypeAdapter) ((InfoSheet) owner).adapter;
                    if (operatorAdapter != null) {
                        operatorAdapter.updateItems(items);
                    }
                } else {
                    String operatorQuery = String.valueOf(operatorText != null ? operatorText.getText() : null);
                    ArrayList operatorMatches = new ArrayList();
                    for (Object next : items) {
                        int nextIndex = operatorIndex + 1;
                        if (operatorIndex >= 0) {
                            String productName = ((Operator) next).getProduct_name();
                            Locale locale = Locale.ROOT;
                            String lowerName = productName.toLowerCase(locale);
                            String lowerQuery = operatorQuery.toLowerCase(locale);
                            if (StringsKt.contains(lowerName, lowerQuery, false)) {
                                operatorMatches.add(next);
                            }
                            operatorIndex = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    MultiTypeAdapter filteredOperatorAdapter = (MultiTypeAdapter) ((InfoSheet) owner).adapter;
                    if (filteredOperatorAdapter != null) {
                        filteredOperatorAdapter.updateItems(operatorMatches);
                    }
                }
                return;
            case 3:
                int transferIndex = 0;
                AppCompatDialog transferDialog = ((ProductListSheet) owner).dialog;
                TextInputLayout transferLayout = (TextInputLayout) transferDialog.findViewById(R.id.pencarian_label);
                TextInputEditText transferText = (TextInputEditText) transferDialog.findViewById(R.id.pencarian_text);
                if ((transferText != null ? transferText.getText() : null) == null || TextUtils.isEmpty(transferText.getText()) || String.valueOf(transferText != null ? transferText.getText() : null).length() <= 0) {
                    if (transferLayout != null) {
                        transferLayout.setVisibility(0);
                    }
                    // ProductListSheet keeps its full list in items, which is read afresh on each
                    // finish and never changed.
                    MultiTypeAdapter transferAdapter = ((ProductListSheet) owner).adapter;
                    if (transferAdapter != null) {
                        transferAdapter.updateItems(((ProductListSheet) owner).items);
                    }
                } else {
                    String transferQuery = String.valueOf(transferText != null ? transferText.getText() : null);
                    ArrayList productItems = ((ProductListSheet) owner).items;
                    ArrayList nameMatches = new ArrayList();
                    for (Object next : productItems) {
                        int nextIndex = transferIndex + 1;
                        if (transferIndex >= 0) {
                            String productName = ((BankTransfer) next).getProduct_name();
                            Locale locale = Locale.ROOT;
                            String lowerName = productName.toLowerCase(locale);
                            String lowerQuery = transferQuery.toLowerCase(locale);
                            if (StringsKt.contains(lowerName, lowerQuery, false)) {
                                nameMatches.add(next);
                            }
                            transferIndex = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    if (nameMatches.isEmpty()) {
                        // No name matched: compare the query with the capital-letter initials of each name
                        ArrayList allItems = ((ProductListSheet) owner).items;
                        ArrayList initialsMatches = new ArrayList();
                        int initialsIndex = 0;
                        for (Object next : allItems) {
                            int nextIndex = initialsIndex + 1;
                            if (initialsIndex >= 0) {
                                RequestOptions appConfig = NetworkConfig.requestOptions;
                                String productName = ((BankTransfer) next).getProduct_name();
                                StringBuilder initials = new StringBuilder();
                                // Keeps only the upper-case letters of the name. For example, "Kas
                                // Umum Daerah" gives "KUD", so query "kud" matches here after the
                                // name pass found nothing.
                                for (char ch : productName.toCharArray()) {
                                    if (Character.isUpperCase(ch)) {
                                        initials.append(ch);
                                    }
                                }
                                String initialsText = initials.toString();
                                String compact = StringsKt.replace(initialsText, " ", "", false);
                                Locale locale = Locale.ROOT;
                                String lowerInitials = compact.toLowerCase(locale);
                                String lowerQuery = transferQuery.toLowerCase(locale);
                                if (StringsKt.contains(lowerInitials, lowerQuery, false)) {
                                    initialsMatches.add(next);
                                }
                                initialsIndex = nextIndex;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        // Initials are used only when the name pass matched no row at all. One
                        // name match anywhere skips initials matching for every row.
                        matches = initialsMatches;
                    } else {
                        matches = nameMatches;
                    }
                    MultiTypeAdapter filteredTransferAdapter = ((ProductListSheet) owner).adapter;
                    if (filteredTransferAdapter != null) {
                        filteredTransferAdapter.updateItems(matches);
                    }
                }
                return;
            case 4:
                ((TransferHistoryFragment) owner).refreshTransfers();
                return;
            default:
                // Resets to the first page: page becomes null and the list held in contacts is
                // emptied in place, then loadContacts is called with that null page.
                ListContactsFragment listContactsFragment = (ListContactsFragment) owner;
                listContactsFragment.getViewModel().page = null;
                ArrayList contacts = (ArrayList) listContactsFragment.getViewModel().contacts.getValue();
                if (contacts != null) {
                    contacts.clear();
                }
                ContactViewModel viewModel = listContactsFragment.getViewModel();
                viewModel.loadContacts(listContactsFragment.getAuthViewModel(), viewModel.page);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Ticks carry no work for any kind; all effects happen in onFinish.
        switch (this.kind) {
            default:
                return;
        }
    }
}
