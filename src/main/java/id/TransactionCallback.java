/*
 * Receives the result of one transaction-summary request. It reads the integer data member, using
 * 0 when absent, pairs it with the request's type and sets the pair on historyData on the main
 * thread. A missing response only logs the throwable's message. The overall total has a null type
 * and is posted with an empty-string key.
 */
package id;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TransactionCallback implements Function2 {
    public final String type;
    public final TransactionViewModel viewModel;

    public TransactionCallback(String str, TransactionViewModel viewModel) {
        this.type = str;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        // historyData is shared by every summary request, so it receives totals of different
        // types.
        MutableLiveData historyData = this.viewModel.historyData;
        JsonObject jsonObject = (JsonObject) obj;
        Throwable th = (Throwable) obj2;
        if (jsonObject != null) {
            JsonElement jsonElement = jsonObject.get("data");
            if (jsonElement != null) {
                // getAsInt throws if the element is not a single number-like value.
                i = jsonElement.getAsInt();
            } else {
                i = 0;
            }
            String str = type;
            if (str != null) {
                // The three known types post exactly what the fallback below would post. A hash
                // match without an equal string also falls through to the fallback, so every
                // non-null type gives the same result.
                switch (str.hashCode()) {
                    case -1406991732:
                        if (str.equals("prabayar")) {
                            post(historyData, new Pair(str, Integer.valueOf(i)));
                            return Unit.INSTANCE;
                        }
                        break;
                    case -665281205:
                        if (str.equals("pascabayar")) {
                            post(historyData, new Pair(str, Integer.valueOf(i)));
                            return Unit.INSTANCE;
                        }
                        break;
                    case 821988681:
                        if (str.equals("send_money")) {
                            post(historyData, new Pair(str, Integer.valueOf(i)));
                            return Unit.INSTANCE;
                        }
                        break;
                }
            }
            // A null type becomes "", so data 12 posts ("", 12).
            if (str == null) {
                str = "";
            }
            post(historyData, new Pair(str, Integer.valueOf(i)));
        } else {
            // The throwable may also be null, in which case the log ends with "null".
            Log.e("TAG", "getHistoryTransaction: " + (th != null ? th.getMessage() : null));
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands one total to the main thread. The totals of one page arrive together and share
     * historyData, so each is set in its own main-thread task: postValue keeps only the last
     * value posted before the main thread runs, and the other totals would be lost.
     */
    private static void post(MutableLiveData historyData, Pair total) {
        // A new Handler on the main looper is made for each total.
        new Handler(Looper.getMainLooper()).post(() -> historyData.setValue(total));
    }
}
