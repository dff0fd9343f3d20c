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
    /** The payment methods (bank groups) the method sheet lists; same LiveData as statusLiveData. */
    public final MutableLiveData banks = statusLiveData;
    /**
     * Starts with an explicit null value, unlike statusLiveData, which starts with no value set.
     */
    public final MutableLiveData messageLiveData = new MutableLiveData(null);
    public boolean isLoading;
    public String customer;
    public Integer currentPage;
    public final MutableLiveData depositResult = new MutableLiveData();
    /** Set once a deposit has been submitted successfully. */
    public boolean isSubmitted;
    /** Set once a deposit is submitted: customer then holds the Deposit JSON the server returned. */
    public boolean isDeposit;

    public final String getDepositData() {
        return this.customer;
    }

    public final void setDepositData(String data) {
        this.customer = data;
    }

    public final boolean isSubmitted() {
        return this.isDeposit;
    }

    public final void setSubmitted(boolean submitted) {
        this.isDeposit = submitted;
    }

    public DepositViewModel() {
    }
}
