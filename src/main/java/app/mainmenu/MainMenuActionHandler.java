package app.mainmenu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.r0_2;

import com.google.gson.JsonObject;

import ads.UiBindingLambda;
import ee.Function2;
import fe.Intrinsics;
import id.TransactionViewModel;
import id.lanmerio.whitelabel.model.Account;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.ListAccount;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;

import app.sheet.TransactionSheet;

import me.StringsKt;

import oe.b0_2;
import oe.b1_2;
import oe.j1_2;
import oe.x_2;

import p3.Errors;

import qd.Pair;
import qd.Unit;

import te.q_2;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Two-argument callbacks shared by the main menu screens, selected by tag.
 */
public final class MainMenuActionHandler implements Function2 {

    public final int $tag;
    public final Object owner;

    public MainMenuActionHandler(int tag, Object owner) {
        this.$tag = tag;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The tag is fixed at construction and picks which callback body runs; each tag expects
        // its own owner type and argument types, so a mismatch fails with a ClassCastException.
        switch ($tag) {
            case 0: {
                AccountFragment accountFragment = (AccountFragment) owner;
                ListAccount it = (ListAccount) p0;
                Account account = (Account) p1;
                // These getClass calls dereference both arguments so that a null fails here with a
                // NullPointerException instead of further down.
                it.getClass();
                account.getClass();
                // Keys are matched by exact string equality, so a change in case or spacing sends
                // the item to the generic class-name branch.
                if (Intrinsics.areEqual(account.getKey(), "Review Playstore")) {
                    Intent daftarIntent = new Intent("android.intent.action.VIEW");
                    daftarIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                            + accountFragment.S().getPackageName()));
                    accountFragment.R().startActivity(daftarIntent);
                } else if (Intrinsics.areEqual(account.getKey(), "Hubungkan Akun Google")) {
                    // The final argument 3 is passed as a mask that leaves the first two
                    // parameters at their defaults.
                    b0_2.m(r0_2.f(accountFragment), null, new AccountLaunchBlock(accountFragment, null, 0), 3);
                } else if (Intrinsics.areEqual(account.getKey(), "Markup Referral")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userInfoString", accountFragment.getUserInfo().userInfoString);
                    Number page = account.getPage();
                    // A null page means nothing happens: no destination to navigate to.
                    if (page != null) {
                        int id = page.intValue();
                        com.bumptech.glide.c_2.d(accountFragment).a(id, bundle, null);
                    }
                } else {
                    String class_name = account.getClass_name();
                    // Items with neither a known key nor a class name are silently ignored.
                    if (class_name != null) {
                        Intent intent = new Intent(accountFragment.l(), account.getClass_name());
                        intent.putExtra("page", account.getPage());
                        intent.putExtra("userInfoString", accountFragment.getUserInfo().userInfoString);
                        ((MainMenuViewModel) accountFragment.mainMenuViewModel.getValue()).openActivity(intent);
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
                // Product ids starting with "INJ" go through the bottom sheet and voucher payment
                // picker; all others, including a null id, open the purchase screen directly.
                if (product_id != null && StringsKt.G(product_id, "INJ", false)) {
                    androidx.fragment.app.DialogFragment dialog = homeFragment.bottomSheet;
                    if (dialog != null) {
                        dialog.c0(homeFragment.k(), "sheet_tranfer");
                    }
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
                // A null result is only logged, together with the error message if there is one,
                // and pending data is left unchanged.
                if (it != null) {
                    transactionViewModel.pendingData.l(it);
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
                    // With exactly one candidate a plain indexOf is used; the size checks below
                    // can only pass, since size was just tested as 1.
                    if (list.size() == 1) {
                        int size = list.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            Errors.fail("List has more than one element.");
                            return null;
                        }
                        String single = (String) list.get(0);
                        int index = StringsKt.L(text, single, startIndex, false, 4);
                        if (index >= 0) {
                            match = new Pair(Integer.valueOf(index), single);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0; a start past the text length gives an
                        // empty range, so the result is null.
                        startIndex = startIndex < 0 ? 0 : startIndex;
                        je.a_2 indices = new je.c_2(startIndex, text.length(), 1);
                        int step = indices.M;
                        int last = indices.L;
                        if (text instanceof String) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    Iterator iterator = list.iterator();
                                    String found = null;
                                    while (iterator.hasNext()) {
                                        String candidate = (String) iterator.next();
                                        // Candidates are tried in list order at each position, so
                                        // at a given index the earlier list entry wins, even if a
                                        // later one is longer.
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
                    // The result pairs the match index with the matched string's length, for
                    // example "ab" found at 3 gives (3, 2).
                    return new Pair(match.first, Integer.valueOf(((String) match.second).length()));
                }
                return null;
            }
            case 4: {
                // Index of the first of the given chars, paired with a match length of 1.
                char[] chars = (char[]) owner;
                CharSequence text = (CharSequence) p0;
                int startIndex = (Integer) p1;
                text.getClass();
                // A miss gives a negative index and so a null result.
                int index = StringsKt.indexOfAny(text, chars, startIndex, false);
                if (index >= 0) {
                    return new Pair(Integer.valueOf(index), Integer.valueOf(1));
                }
                return null;
            }
            default: {
                // Counts the context elements and checks that emissions come from the collector's job.
                se.j_2 collector = (se.j_2) owner;
                int count = (Integer) p0;
                ud.e_2 element = (ud.e_2) p1;
                ud.f_2 key = element.getKey();
                ud.e_2 collectElement = collector.L.r(key);
                // The Job element is compared by walking up from the emitting job through scope
                // parents until it reaches the collector's job or a job that is not a scope.
                if (key == x_2.L) {
                    b1_2 collectJob = (b1_2) collectElement;
                    b1_2 job = (b1_2) element;
                    b1_2 emissionParent = null;
                    while (job != null) {
                        if (job == collectJob || !(job instanceof q_2)) {
                            emissionParent = job;
                            break;
                        }
                        q_2 scope = (q_2) job;
                        oe.o_2 parentHandle = (oe.o_2) j1_2.L.get(scope);
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // Emitting from a different coroutine than the collector's is rejected here.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A null collector job does not add to the count, even though the keys
                    // matched.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // Any other context element that differs from the collector's marks the
                    // context as mismatched with MIN_VALUE; later increments cannot bring that
                    // back to a valid count.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
        }
    }
}
