/*
 * Holds the context, the repository and the LiveData holders for the home web screen.
 * parseTransactions scans page HTML for id values that start with MOBILE_TOTAL_TRANSACTION and
 * starts one summary request for each id it recognises through loadTransactions. Each answer
 * returns through TransactionCallback into historyData, while PageCacheCallback posts cached pages
 * to errorData.
 */
package id;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ads.DispatchFunction;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.payment.ResourcePair;

import v4.CallbackDispatcher;

public final class TransactionViewModel extends ViewModel {
    public final Context context;
    public final ResourcePair repository;
    /**
     * The three holders below are each shared by both names, so a value set under one name is seen
     * under the other.
     */
    public final MutableLiveData pendingData;
    public final MutableLiveData errorData;
    public final MutableLiveData historyData;
    // The same three holders under the names WebViewHomeFragment observes them by.
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData callback;
    public final MutableLiveData resultLiveData;

    public TransactionViewModel(Context context, ResourcePair repository) {
        this.context = context;
        this.repository = repository;
        this.pendingData = new MutableLiveData();
        this.errorData = new MutableLiveData();
        this.historyData = new MutableLiveData();
        this.loadingLiveData = this.pendingData;
        this.callback = this.errorData;
        this.resultLiveData = this.historyData;
    }

    public final void parseTransactions(String str) {
        String str2 = str;
        // Captures the value of each id attribute, for example MOBILE_TOTAL_TRANSACTION_PRABAYAR
        // from id="MOBILE_TOTAL_TRANSACTION_PRABAYAR"; the mapped items are treated as strings
        // below.
        Regex regex = new Regex("(id)=\"([^\"]+)\"");
        Sequence findAll = regex.findAll(str2, 0);
        DispatchFunction dispatchFunction = new DispatchFunction(8);
        Iterable iterable = SequencesKt.toList(SequencesKt.map(findAll, dispatchFunction));
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String str3 = (String) next;
            String str4 = "MOBILE_TOTAL_TRANSACTION";
            // The prefix test is case-sensitive, so lower-case ids are dropped.
            if (StringsKt.startsWith(str3, str4, false)) {
                arrayList.add(next);
            }
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            String str5 = (String) next2;
            if (str5.length() > 0) {
                // An id with the prefix but no matching case, such as MOBILE_TOTAL_TRANSACTION_X,
                // does nothing. An id that appears twice in the page starts two requests.
                switch (str5) {
                    case "MOBILE_TOTAL_TRANSACTION":
                        // A null type asks for the overall total, which TransactionCallback posts
                        // under an empty key.
                        loadTransactions(null);
                        break;
                    case "MOBILE_TOTAL_TRANSACTION_PRABAYAR":
                        loadTransactions("prabayar");
                        break;
                    case "MOBILE_TOTAL_TRANSACTION_PASCABAYAR":
                        loadTransactions("pascabayar");
                        break;
                    case "MOBILE_TOTAL_TRANSACTION_TRANSFER_BANK":
                        loadTransactions("send_money");
                        break;
                }
            }
        }
    }

    public final void loadTransactions(final String str) {
        // Each request gets its own callback carrying its type, so answers that arrive out of
        // order are still labelled correctly.
        TransactionCallback transactionCallback = new TransactionCallback(str, this);
        ResourcePair wethodChannel = this.repository;
        // getClass acts as a null check on the repository.
        wethodChannel.getClass();
        // The request is enqueued rather than run here, so this method returns before any total
        // arrives.
        wethodChannel.second.getTransactionSummary(str).enqueue(new CallbackDispatcher(28, transactionCallback));
    }
}
