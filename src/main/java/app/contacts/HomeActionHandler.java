/*
 * Implements a Kotlin Function1 callback for a HistoryListFragment, with the behaviour chosen by
 * the kind value given to the constructor. Kinds 0 and 3 take a clicked row index. They look up
 * that prabayar or pascabayar item in the fragment's view model, serialize it with Gson and start
 * PurchaseActivity with the auth token, account JSON and category as extras. Kinds 1, 4 and 6 take
 * a Boolean and set the show-more card's visibility. Kinds 2, 5 and every other value take a
 * loading flag and switch between the loader and the empty view for the pascabayar, deposit or
 * prabayar list. The fragment's views must be assigned before the callback runs, or a Kotlin
 * uninitialized-property exception is thrown.
 */
package app.contacts;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar;
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * One class serves as several callbacks through the switch in invoke, so a kind value outside 0 to
 * 6 lands in the default branch, which handles the prabayar loading flag.
 */
public final class HomeActionHandler implements Function1 {
    /**
     * Picks the branch in invoke and is fixed for the object's lifetime.
     */
    public final int kind;
    /**
     * Fragment whose view model, auth view model, category and views every branch reads or
     * changes.
     */
    public final HistoryListFragment screen;

    public HomeActionHandler(HistoryListFragment historyListFragment, int i) {
        this.kind = i;
        this.screen = historyListFragment;
    }

    /**
     * The argument's type depends on kind: an Integer row index for kinds 0 and 3, and a Boolean
     * for the rest. A different type fails with ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The index must fall inside the current prabayarItems list, or ArrayList.get
                // throws IndexOutOfBoundsException. When the LiveData holds null, dataPrabayar is
                // null and Gson writes the text "null" as the customer extra.
                int index = ((Integer) obj).intValue();
                HistoryListFragment historyListFragment = this.screen;
                ArrayList arrayList = (ArrayList) historyListFragment.getViewModel().prabayarItems.getValue();
                DataPrabayar dataPrabayar = arrayList != null ? (DataPrabayar) arrayList.get(index) : null;
                Intent intent = new Intent(historyListFragment.getContext(), PurchaseActivity.class);
                // The page extra is a navigation action resource id, and kind 3 sends the same id
                // for pascabayar rows.
                intent.putExtra("page", R.id.action_blankFragment_to_detailPrabayarEnqueueFragment);
                intent.putExtra("customer", new Gson().toJson(dataPrabayar));
                intent.putExtra("token", historyListFragment.getAuthViewModel().token);
                intent.putExtra("userInfoString", historyListFragment.getAuthViewModel().accountJson);
                intent.putExtra("category_name", String.valueOf(historyListFragment.category));
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which lets the activity
                // be started from a context that is not itself an activity.
                intent.addFlags(268435456);
                Context context = historyListFragment.getContext();
                // The activity is started only while the fragment has a context; otherwise the
                // call does nothing more and still returns Unit.
                if (context != null) {
                    context.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 1:
                // The card is hidden first and shown again only for true, so the end state is
                // VISIBLE for true and GONE for false.
                View view7 = this.screen.cardShowMore;
                if (view7 != null) {
                    view7.setVisibility(View.GONE);
                    if (((Boolean) obj).booleanValue()) {
                        View view8 = this.screen.cardShowMore;
                        if (view8 != null) {
                            view8.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cardShowMore");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Reached when cardShowMore was never assigned; the helper throws, so the throw
                // null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("cardShowMore");
                throw null;
            case 2:
                // Here true means loading: the empty view is hidden and the loader shown. False
                // hides the loader and shows the empty view only when the pascabayar list has no
                // items. For example, 3 items leaves it GONE, while 0 items or a null list makes
                // it VISIBLE.
                HistoryListFragment historyListFragment2 = this.screen;
                if (((Boolean) obj).booleanValue()) {
                    View view3 = historyListFragment2.emptyView;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                        historyListFragment2.getLoader().setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("empty");
                        throw null;
                    }
                } else {
                    historyListFragment2.getLoader().setVisibility(View.GONE);
                    ArrayList arrayList2 = (ArrayList) historyListFragment2.getViewModel().pascabayarItems.getValue();
                    // A null list value counts as zero items, so the empty view is shown for it.
                    int size2 = arrayList2 != null ? arrayList2.size() : 0;
                    View view4 = historyListFragment2.emptyView;
                    if (size2 > 0) {
                        if (view4 != null) {
                            view4.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("empty");
                            throw null;
                        }
                    } else if (view4 != null) {
                        view4.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("empty");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Mirrors kind 0 but reads pascabayarItems and serializes a DataPascabayar, with
                // the same page action id and the same index bounds rule.
                int index2 = ((Integer) obj).intValue();
                HistoryListFragment historyListFragment5 = this.screen;
                ArrayList arrayList5 = (ArrayList) historyListFragment5.getViewModel().pascabayarItems.getValue();
                DataPascabayar dataPascabayar = arrayList5 != null ? (DataPascabayar) arrayList5.get(index2) : null;
                Intent intent2 = new Intent(historyListFragment5.getContext(), PurchaseActivity.class);
                intent2.putExtra("page", R.id.action_blankFragment_to_detailPrabayarEnqueueFragment);
                intent2.putExtra("customer", new Gson().toJson(dataPascabayar));
                intent2.putExtra("token", historyListFragment5.getAuthViewModel().token);
                intent2.putExtra("userInfoString", historyListFragment5.getAuthViewModel().accountJson);
                intent2.putExtra("category_name", String.valueOf(historyListFragment5.category));
                intent2.addFlags(268435456);
                Context context2 = historyListFragment5.getContext();
                if (context2 != null) {
                    context2.startActivity(intent2);
                }
                return Unit.INSTANCE;
            case 4:
                // Same show-more logic as kind 1: true leaves the card VISIBLE, and false leaves
                // it GONE.
                View view9 = this.screen.cardShowMore;
                if (view9 != null) {
                    view9.setVisibility(View.GONE);
                    if (((Boolean) obj).booleanValue()) {
                        View view10 = this.screen.cardShowMore;
                        if (view10 != null) {
                            view10.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cardShowMore");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("cardShowMore");
                throw null;
            case 5:
                // Same loading logic as kind 2, but the empty-view decision counts depositItems.
                HistoryListFragment historyListFragment3 = this.screen;
                if (((Boolean) obj).booleanValue()) {
                    View view5 = historyListFragment3.emptyView;
                    if (view5 != null) {
                        view5.setVisibility(View.GONE);
                        historyListFragment3.getLoader().setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("empty");
                        throw null;
                    }
                } else {
                    historyListFragment3.getLoader().setVisibility(View.GONE);
                    ArrayList arrayList3 = (ArrayList) historyListFragment3.getViewModel().depositItems.getValue();
                    int size3 = arrayList3 != null ? arrayList3.size() : 0;
                    View view6 = historyListFragment3.emptyView;
                    if (size3 > 0) {
                        if (view6 != null) {
                            view6.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("empty");
                            throw null;
                        }
                    } else if (view6 != null) {
                        view6.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("empty");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 6:
                // Same show-more logic as kinds 1 and 4.
                View view11 = this.screen.cardShowMore;
                if (view11 != null) {
                    view11.setVisibility(View.GONE);
                    if (((Boolean) obj).booleanValue()) {
                        View view12 = this.screen.cardShowMore;
                        if (view12 != null) {
                            view12.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cardShowMore");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("cardShowMore");
                throw null;
            default:
                // Covers kind 7 and any other value, using the loading logic of kind 2 but
                // counting prabayarItems.
                HistoryListFragment historyListFragment4 = this.screen;
                if (((Boolean) obj).booleanValue()) {
                    View view13 = historyListFragment4.emptyView;
                    if (view13 != null) {
                        view13.setVisibility(View.GONE);
                        historyListFragment4.getLoader().setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("empty");
                        throw null;
                    }
                } else {
                    historyListFragment4.getLoader().setVisibility(View.GONE);
                    ArrayList arrayList4 = (ArrayList) historyListFragment4.getViewModel().prabayarItems.getValue();
                    int size4 = arrayList4 != null ? arrayList4.size() : 0;
                    View view14 = historyListFragment4.emptyView;
                    if (size4 > 0) {
                        if (view14 != null) {
                            view14.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("empty");
                            throw null;
                        }
                    } else if (view14 != null) {
                        view14.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("empty");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
