/*
 * Two-argument callbacks selected by a tag, each with its own owner type. Tags 0 and 1 handle taps
 * on account-menu entries and home products, and tag 2 stores or logs a fetched JsonObject. Tags 3
 * and 4 find the first of several strings or characters in a text and return its index and match
 * length. Any other tag checks one element of a flow emission context against the collector's
 * context, so the tag and owner must always be created as a matching pair.
 */
package app.mainmenu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.gson.JsonObject;

import ads.UiBindingLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import id.TransactionViewModel;
import id.lanmerio.whitelabel.model.Account;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.ListAccount;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;

import app.sheet.TransactionSheet;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;


import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.internal.ScopeCoroutine;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Two-argument callbacks shared by the main menu screens, selected by tag.
 */
public final class MainMenuActionHandler implements Function2 {

    /**
     * Chooses the branch of invoke. Every value above 4 takes the flow-context check.
     */
    public final int $tag;
    /**
     * The owner is, in tag order, an AccountFragment, a HomeFragment, a TransactionViewModel, a
     * List of String, a char array, or a SafeCollector for the remaining tags. A mismatch fails
     * with ClassCastException.
     */
    public final Object owner;

    public MainMenuActionHandler(int tag, Object owner) {
        this.$tag = tag;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch ($tag) {
            case 0: {
                AccountFragment accountFragment = (AccountFragment) owner;
                ListAccount it = (ListAccount) p0;
                Account account = (Account) p1;
                // These getClass calls serve only to throw on null arguments.
                it.getClass();
                account.getClass();
                // Menu entries are matched by their exact key text. The first three keys get
                // special handling, and any other entry falls through to a generic activity
                // launch.
                if (Intrinsics.areEqual(account.getKey(), "Review Playstore")) {
                    Intent daftarIntent = new Intent("android.intent.action.VIEW");
                    // Opens the Play Store listing of the running app, using its package name.
                    daftarIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                            + accountFragment.requireContext().getPackageName()));
                    accountFragment.requireActivity().startActivity(daftarIntent);
                } else if (Intrinsics.areEqual(account.getKey(), "Hubungkan Akun Google")) {
                    // Runs AccountSignInCoroutine in the fragment's lifecycle scope, so the work
                    // is cancelled once that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(accountFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AccountSignInCoroutine(0, accountFragment).run(continuation));
                } else if (Intrinsics.areEqual(account.getKey(), "Markup Referral")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userInfoString", accountFragment.getAuthViewModel().accountJson);
                    // Navigation needs a destination id, so an entry with no page does nothing.
                    Number page = account.getPage();
                    if (page != null) {
                        int id = page.intValue();
                        androidx.navigation.fragment.NavHostFragment.findNavController(accountFragment).navigate(id, bundle, null);
                    }
                } else {
                    Class class_name = account.getClass_name();
                    // Entries without a target class are ignored. Otherwise the explicit intent
                    // carries the page and the account JSON, and it is posted to the view model
                    // rather than started here.
                    if (class_name != null) {
                        Intent intent = new Intent(accountFragment.getContext(), account.getClass_name());
                        intent.putExtra("page", account.getPage());
                        intent.putExtra("userInfoString", accountFragment.getAuthViewModel().accountJson);
                        ((CategoryCallback) accountFragment.viewModel.getValue()).postIntent(intent);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                HomeFragment homeFragment = (HomeFragment) owner;
                p0.getClass();
                HomeProductGroup group = (HomeProductGroup) p0;
                p1.getClass();
                HomeProduct item = (HomeProduct) p1;
                String product_id = item.getProduct_id();
                // Product ids containing "INJ" (case-sensitive) go through the transaction bottom
                // sheet. Other products, including those with no id, open the purchase flow
                // directly with a null third argument.
                if (product_id != null && StringsKt.contains(product_id, "INJ", false)) {
                    androidx.fragment.app.DialogFragment dialog = homeFragment.bottomSheet;
                    if (dialog != null) {
                        dialog.show(homeFragment.getChildFragmentManager(), "sheet_tranfer");
                    }
                    // The same bottomSheet field is read again. After it is shown, the sheet is
                    // asked to list voucher payment methods with a tag-5 UiBindingLambda that
                    // carries the fragment, group and item.
                    TransactionSheet sheet = homeFragment.bottomSheet;
                    if (sheet != null) {
                        sheet.showVoucherPaymentMethods(new UiBindingLambda(homeFragment, group, item, 5));
                    }
                } else {
                    homeFragment.openPurchase(group, item, null);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                TransactionViewModel transactionViewModel = (TransactionViewModel) owner;
                JsonObject it = (JsonObject) p0;
                Throwable e = (Throwable) p1;
                // Only a non-null result is posted. Otherwise the error message, if any, is logged
                // and pendingData keeps its previous value.
                if (it != null) {
                    transactionViewModel.pendingData.postValue(it);
                } else {
                    Log.e("TAG", "getDataUser: " + it + " / " + (e != null ? e.getMessage() : null));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Finds the first string of the list that occurs at or after the start index
                // and yields its index together with its length.
                List list = (List) owner;
                CharSequence text = (CharSequence) p0;
                int startIndex = (Integer) p1;
                text.getClass();
                Pair match;
                search: {
                    // With a single string the search is a plain indexOf from startIndex. For
                    // example, list ["ab"], text "xxab" and start 0 give index 2, which becomes
                    // the pair (2, 2) below.
                    if (list.size() == 1) {
                        int size = list.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String single = (String) list.get(0);
                        int index = StringsKt.indexOf(text, single, startIndex, false);
                        if (index >= 0) {
                            match = new Pair(Integer.valueOf(index), single);
                        } else {
                            match = null;
                        }
                    } else {
                        // With several strings, a negative start is raised to 0. Every position up
                        // to text.length() inclusive is tried, so an empty string can still match
                        // at the very end.
                        startIndex = startIndex < 0 ? 0 : startIndex;
                        kotlin.ranges.IntProgression indices = new kotlin.ranges.IntRange(startIndex, text.length());
                        // An IntRange has step 1, so the scan moves forward one position at a
                        // time. If the start is past the end, no position is tried and the result
                        // is null.
                        int step = indices.getStep();
                        int last = indices.getLast();
                        // A String text uses String.regionMatches, and any other CharSequence uses
                        // the Kotlin region match; both are case-sensitive.
                        if (text instanceof String) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    // Strings are tried in list order at each position, so the
                                    // earliest position wins, and at a single position the earlier
                                    // string wins. For example, list ["a", "ab"] on text "ab"
                                    // matches "a" at 0, giving (0, 1).
                                    Iterator iterator = list.iterator();
                                    String found = null;
                                    while (iterator.hasNext()) {
                                        String candidate = (String) iterator.next();
                                        if (candidate.regionMatches(0, (String) text, startIndex, candidate.length())) {
                                            found = candidate;
                                            break;
                                        }
                                    }
                                    if (found != null) {
                                        match = new Pair(Integer.valueOf(startIndex), found);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                            }
                            match = null;
                        } else {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    Iterator iterator = list.iterator();
                                    String found = null;
                                    while (iterator.hasNext()) {
                                        String candidate = (String) iterator.next();
                                        if (StringsKt.regionMatchesImpl(candidate, 0, text, startIndex, candidate.length(), false)) {
                                            found = candidate;
                                            break;
                                        }
                                    }
                                    if (found != null) {
                                        match = new Pair(Integer.valueOf(startIndex), found);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                            }
                            match = null;
                        }
                    }
                }
                if (match != null) {
                    // The matched string is replaced by its length, so callers receive (index,
                    // length).
                    return new Pair(match.getFirst(), Integer.valueOf(((String) match.getSecond()).length()));
                }
                return null;
            }
            case 4: {
                // Index of the first of the given chars, paired with a match length of 1.
                char[] chars = (char[]) owner;
                CharSequence text = (CharSequence) p0;
                int startIndex = (Integer) p1;
                text.getClass();
                // Case-sensitive search from startIndex for any of the owner's chars. For example,
                // chars {',', ';'} on "a;b,c" from 0 give (1, 1); no hit gives null.
                int index = StringsKt.indexOfAny(text, chars, startIndex, false);
                if (index >= 0) {
                    return new Pair(Integer.valueOf(index), Integer.valueOf(1));
                }
                return null;
            }
            default: {
                // Counts the context elements and checks that emissions come from the collector's job.
                kotlinx.coroutines.flow.internal.SafeCollector collector = (kotlinx.coroutines.flow.internal.SafeCollector) owner;
                int count = (Integer) p0;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) p1;
                // Looks up the collector's own element under the same key. The result is null when
                // the collector's context has no such element.
                kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                kotlin.coroutines.CoroutineContext.Element collectElement = collector.collectContext.get(key);
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job job = (Job) element;
                    Job emissionParent = null;
                    // Walks up from the emitting job through ScopeCoroutine wrappers until it
                    // reaches the collector's job or a job that is not a scope. If the parent
                    // chain runs out, the result is null.
                    while (job != null) {
                        if (job == collectJob || !(job instanceof ScopeCoroutine)) {
                            emissionParent = job;
                            break;
                        }
                        ScopeCoroutine scope = (ScopeCoroutine) job;
                        Job parentHandle = scope.getParent();
                        if (parentHandle != null) {
                            job = parentHandle;
                            continue;
                        }
                        job = null;
                    }
                    // If the nearest non-scope job differs from the collector's job, the emission
                    // came from another coroutine and is rejected. When neither side has a job,
                    // both values are null and the check passes.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A job element adds to the count only when the collector also has a job.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // Any other element that differs from the collector's marks a mismatch with
                    // Integer.MIN_VALUE, far below any real element count; equal elements add one.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
        }
    }
}
