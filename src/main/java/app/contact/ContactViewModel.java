/*
 * Holds the state of the contact screens as LiveData: the save result and its message, loading
 * flags, the contact list and emptiness, plus plain paging and search fields. loadContacts moves
 * to a requested page and starts the fetch in the view model's scope, leaving the request itself
 * to ApiRequestLambda.
 */
package app.contact;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.account.AccountViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.request.ApiRequestLambda;

public final class ContactViewModel extends ViewModel {

    public String source;

    /** Navigation destination last opened by ContactActivity for its page extra. */
    public Integer selectedId;

    public Integer lastPage;

    public Integer page;

    public String keyword = "";

    public final MutableLiveData successData = new MutableLiveData();

    /**
     * Same object as successData, and message likewise is messageData, so a write through either
     * name is seen through both.
     */
    public final MutableLiveData success = successData;

    public final MutableLiveData messageData = new MutableLiveData();

    public final MutableLiveData message = messageData;

    public final MutableLiveData loading;

    public final MutableLiveData loadingList;

    public final MutableLiveData loaded;

    public final MutableLiveData contacts;

    public final MutableLiveData empty;

    public final MutableLiveData visible = new MutableLiveData(Boolean.FALSE);

    public ContactViewModel() {
        Boolean boolValueOf = Boolean.FALSE;
        this.loading = new MutableLiveData(boolValueOf);
        this.loadingList = new MutableLiveData(boolValueOf);
        this.loaded = new MutableLiveData(boolValueOf);
        this.contacts = new MutableLiveData();
        this.empty = new MutableLiveData(boolValueOf);
    }

    /**
     * Skips when the requested page equals the current one. A null request is checked before it
     * becomes 1, so on page 1 a null still reloads page 1, while page 2 with a request of 2 does
     * nothing.
     */
    public final void loadContacts(AccountViewModel accountViewModel, Integer num) {
        Integer num2 = this.page;
        if (num2 == null || !num2.equals(num)) {
            if (num == null) {
                num = 1;
            }
            this.page = num;
            // postValue lets the call come from any thread; loaded is reset before the fetch
            // starts.
            this.loaded.postValue(Boolean.FALSE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> new ApiRequestLambda(this, accountViewModel, 8).invoke(null, (Continuation) cont));
        }
    }
}
