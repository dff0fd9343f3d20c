/*
 * Holds the purchase screens' state as LiveData plus plain fields, and starts product requests in
 * viewModelScope. Many LiveData fields alias one object: selectedPascabayar, selectedProduct,
 * bills, balance and pascabayar are inquiries; isLoading and pascabayarLoading are operators;
 * isLoadingOperator is products; results is filteredOperators; intentEvent is selectedContact. A
 * value posted under one name therefore reaches observers of all its aliases. Operator lists
 * arrive through onOperatorsLoaded and updateOperatorList, which post to the operator LiveData and
 * call sendRequest when exactly one operator is chosen. openHistory builds the resultIntent that
 * the activity returns when it closes.
 */
package app.purchase;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import androidx.activity.result.ActivityResultLauncher;

import app.account.AccountViewModel;
import app.adapters2.DetailAdapter;

import kotlin.collections.CollectionsKt;

import com.google.gson.JsonObject;

import kotlinx.coroutines.BuildersKt;

import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Pascabayarinquiry;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PurchaseViewModel extends ViewModel {

    /**
     * Set by the activity; PurchaseActivityCallback launches these and skips the launch while they
     * are null.
     */
    public ActivityResultLauncher contactsPermissionLauncher;
    public ActivityResultLauncher contactPickerLauncher;

    /**
     * 8 is the value of View.GONE.
     */
    public int visibility = 8;

    /**
     * Starts as the empty string and receives the cleaned phone number of a picked contact.
     */
    public final MutableLiveData<String> phoneInput = new MutableLiveData<>("");
    public final MutableLiveData selectedContact = new MutableLiveData<>(null);
    public final MutableLiveData errorMessage = new MutableLiveData<>(null);
    public final MutableLiveData loading = new MutableLiveData<>(null);

    public final MutableLiveData operators = new MutableLiveData<>();
    public final MutableLiveData products = new MutableLiveData<>();
    public final MutableLiveData inquiries = new MutableLiveData<>();
    /** The chosen product (postpaid: a Pascabayar; BILL: a Product), as the number watchers read it (inquiries). */
    public final MutableLiveData selectedPascabayar = inquiries;
    public final MutableLiveData selectedOperator = new MutableLiveData<>();
    /**
     * Same object as inquiries, so posting a product here also changes bills, balance and the
     * Pascabayar aliases.
     */
    public final MutableLiveData selectedProduct = inquiries;
    public final MutableLiveData selectedItem = new MutableLiveData<>();
    public final MutableLiveData itemState = new MutableLiveData<>();
    public final MutableLiveData priceData = new MutableLiveData<>();
    public String voucherCode;

    public final MutableLiveData operatorList = new MutableLiveData<>();
    public final MutableLiveData filteredOperators = new MutableLiveData<>();
    public final MutableLiveData operatorOptions = new MutableLiveData<>();
    /** The operators to pick from, as the BILL screen reads them. */
    public final MutableLiveData results = filteredOperators;


    public final MutableLiveData bills = inquiries;
    public final MutableLiveData transactions = new MutableLiveData();
    public final MutableLiveData balance = inquiries;
    public final DetailAdapter operatorItems = new DetailAdapter(new ArrayList<>());
    public Pascabayarinquiry postpaidInquiry;

    public final MutableLiveData isBusy = new MutableLiveData<>();
    /**
     * Same object as products; whatever is posted here is seen by products observers, and the
     * other way round.
     */
    public final MutableLiveData isLoadingOperator = products;
    /** The postpaid products' loading flag, which the postpaid selector watches as operators. */
    public final MutableLiveData isLoading = operators;
    /**
     * pascabayarLoading shares operators and pascabayar shares inquiries, like the aliases above.
     */
    public final MutableLiveData pascabayarLoading = operators;
    public final MutableLiveData pascabayar = selectedPascabayar;
    /** Carries the intent the screen hands back (verification, history); same LiveData as selectedContact. */
    public final MutableLiveData intentEvent = selectedContact;
    public String operatorName;

    public String nominal;
    public String customerId;
    public String invoiceNumber;
    public Integer quantity;
    public String productName;
    public Number amount;
    public String phoneNumber;
    /**
     * Null until openHistory runs; PurchaseResultHandler returns it with RESULT_OK once set.
     */
    public android.content.Intent resultIntent;
    /** The operator picked on the prepaid screen. */
    public final MutableLiveData<Object> selected = new MutableLiveData<>();
    /** After a paid purchase: points the result at the history tab of its kind (0 prabayar, 1 pascabayar); see openHistory. */
    public final void setStep(int tab) {
        openHistory(tab);
    }

    public final void setOperators(AccountViewModel authViewModel, List<Operator> list) {
        onOperatorsLoaded(authViewModel, list);
    }

    /** Requests the products of the operator named in the payload. */
    public final void loadByOperator(AccountViewModel authViewModel, JsonObject payload) {
        sendRequest(authViewModel, payload);
    }

    /**
     * Each call launches its own coroutine with a new PascabayarProductLoader of kind 1. Earlier
     * requests are not cancelled here, and all of them end when viewModelScope is cancelled with
     * the ViewModel.
     */
    public final void sendRequest(AccountViewModel authViewModel, JsonObject payload) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new PascabayarProductLoader(1, this, authViewModel, payload).load(continuation));
    }

    public final void onOperatorsLoaded(AccountViewModel authViewModel, List<Operator> list) {
        // operatorOptions is reset to an empty list whenever a new operator list arrives.
        ArrayList<Operator> options = new ArrayList<>();
        this.operatorOptions.postValue(options);
        this.filteredOperators.postValue(list);
        this.operatorList.postValue(list);

        // A single operator selects itself and is requested at once, e.g. a list holding only the
        // operator with id 7 sends {"operator_id": 7}.
        if (!list.isEmpty() && list.size() == 1) {
            JsonObject payload = new JsonObject();
            payload.addProperty("operator_id", ((Operator) list.get(0)).getId());
            this.sendRequest(authViewModel, payload);
        }

    }

    /**
     * it is the new selection and operator the list it was drawn from; the two indices only decide
     * whether operatorOptions is cleared. An empty operator list only clears operatorOptions, and
     * a null selection posts operator unchanged.
     */
    public final void updateOperatorList(ArrayList<Operator> it, List<Operator> operator, AccountViewModel authViewModel, int prevSelectedIndex, int selectedIndex) {
        if (!operator.isEmpty()) {
            if (it == null) {
                this.operatorList.postValue(operator);
                return;
            }
            // A single selection only triggers a new request when its product differs from the current one
            sameSelection: {
                if (it.size() == 1) {
                    // getValue returns the last applied value; a postValue still pending on the
                    // main thread is not visible yet.
                    List<Operator> list = (List<Operator>) this.operatorList.getValue();
                    if (list != null && it.size() == list.size()) {
                        String selectedName = ((Operator) CollectionsKt.first(it)).getProduct_name();
                        List<Operator> operators = (List<Operator>) this.operatorList.getValue();
                        Operator first = operators != null ? (Operator) CollectionsKt.first(operators) : null;
                        // If operatorList holds one operator and the new single selection has the
                        // same product_name, no request is sent and the general path below runs; a
                        // different name requests the new operator's id and replaces operatorList.
                        if (Intrinsics.areEqual(selectedName, first != null ? first.getProduct_name() : null)) {
                            break sameSelection;
                        }
                    }
                    JsonObject payload = new JsonObject();
                    payload.addProperty("operator_id", ((Operator) CollectionsKt.first(it)).getId());
                    this.sendRequest(authViewModel, payload);
                    this.operatorList.postValue(it);
                    return;
                }
            }
            // Moving to a later index always clears operatorOptions. Otherwise options are cleared
            // when already empty or null, or when the selection has more than one entry; a
            // one-entry selection keeps non-empty options.
            if (prevSelectedIndex < selectedIndex) {
                this.operatorOptions.postValue(new ArrayList());
            } else {
                Collection options = (Collection) this.operatorOptions.getValue();
                if (options != null && !options.isEmpty()) {
                    if (it.size() > 1) {
                        this.operatorOptions.postValue(new ArrayList());
                    }
                } else {
                    this.operatorOptions.postValue(new ArrayList());
                }
            }

            this.operatorList.postValue(it);
        } else {
            this.operatorOptions.postValue(new ArrayList());
        }
    }

    /**
     * Stores an intent with "menu" set to R.id.historyFragment and "tab" set to tab, so setStep(1)
     * gives tab 1. Nothing is sent until the activity closes through PurchaseResultHandler.
     */
    public final void openHistory(int tab) {
        try {
            Intent intent = new Intent();
            intent.putExtra("menu", id.lanmerio.astipayagen.R.id.historyFragment);
            intent.putExtra("tab", tab);
            resultIntent = intent;
        } catch (Exception ignore) {
        }
    }
}
