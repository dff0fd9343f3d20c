package app.deposit;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds deposit screen state; the plain fields are not observable, only the two LiveData are.
 */
public final class DepositViewModel extends ViewModel {
    public Intent intent;
    public String errorMessage;
    public Integer statusCode;
    public final MutableLiveData statusLiveData = new MutableLiveData();
    /**
     * Starts with an explicit null value, unlike statusLiveData, which starts with no value set.
     */
    public final MutableLiveData messageLiveData = new MutableLiveData(null);
    public boolean isLoading;
    public String customer;
    public Integer currentPage;
    public final MutableLiveData depositResult = new MutableLiveData();

    public DepositViewModel() {
    }
}
