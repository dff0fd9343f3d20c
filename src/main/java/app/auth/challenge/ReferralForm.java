/*
 * Holds the sign-up form as LiveData fields. Every field change re-runs validate, which sets
 * signUpError to true only when all required values are present and both boxes are ticked. Several
 * fields are second names for the same LiveData instance, so an observer of either name sees the
 * same updates. requestOtp sends the current form values to the server's register check and blocks
 * until it answers.
 */
package app.auth.challenge;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.AccountApi;

import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Response;

/**
 * Sign-up form state (name, phone number, e-mail, referral code and the two agreement boxes);
 * submit is enabled once every required value is present.
 */
public final class ReferralForm extends ViewModel {
    public final AccountApi api;

    public final MutableLiveData fullName = new MutableLiveData();
    public final MutableLiveData phoneNumber = new MutableLiveData();
    /**
     * Same instance as phoneNumber, so writing through either name updates both.
     */
    public final MutableLiveData phone = this.phoneNumber;
    public final MutableLiveData email = new MutableLiveData();
    public final MutableLiveData referrerCode = new MutableLiveData();
    public final MutableLiveData firstOptionChecked = new MutableLiveData(false);
    public final MutableLiveData secondOptionChecked = new MutableLiveData(false);

    /** Set by the screen from the app settings. */
    public boolean emailRequired;
    /**
     * These are plain fields rather than LiveData, so changing either one does not re-validate
     * until the next field change or an explicit validate.
     */
    public boolean referralRequired;

    /** A request is running; the sign-up screen observes it as signUpState. */
    public final MutableLiveData loading = new MutableLiveData(false);
    public final MutableLiveData signUpState = this.loading;
    /** Message of a failed request; observed as signUpEvent. */
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData signUpEvent = this.errorMessage;
    /** Navigation event (action, arguments) after a successful request; observed as signUpResult. */
    public final MutableLiveData signUpResult = new MutableLiveData();
    /** Other names of loading and signUpResult, as the coroutine bodies call them. */
    public final MutableLiveData isLoading = this.loading;
    public final MutableLiveData navigation = this.signUpResult;
    /** Whether submit is enabled; observed as signUpError. */
    public final MediatorLiveData signUpError = new MediatorLiveData();

    public ReferralForm(AccountApi api) {
        this.api = api;
        // Kinds 0-2 receive the text fields, 3 and 4 the agreement boxes; each change re-validates.
        this.signUpError.addSource(this.fullName, new ResultCallback(this, 0)::invoke);
        this.signUpError.addSource(this.phoneNumber, new ResultCallback(this, 1)::invoke);
        this.signUpError.addSource(this.email, new ResultCallback(this, 2)::invoke);
        // Referrer code changes call validate directly instead of going through ResultCallback.
        this.signUpError.addSource(this.referrerCode, value -> validate());
        this.signUpError.addSource(this.firstOptionChecked, new ResultCallback(this, 3)::invoke);
        this.signUpError.addSource(this.secondOptionChecked, new ResultCallback(this, 4)::invoke);
        // Starts at false, so submit is disabled before any input.
        this.signUpError.setValue(false);
    }

    public final void validate() {
        // For example, name "A", phone "08", empty email with emailRequired false, no referral
        // requirement and both boxes true gives true. The same values with emailRequired true give
        // false.
        boolean valid = !isEmpty(this.fullName.getValue()) && !isEmpty(this.phoneNumber.getValue())
                && (!this.emailRequired || !isEmpty(this.email.getValue()))
                && (!this.referralRequired || !isEmpty(this.referrerCode.getValue()))
                && Boolean.TRUE.equals(this.firstOptionChecked.getValue())
                && Boolean.TRUE.equals(this.secondOptionChecked.getValue());
        // setValue must run on the main thread, which is where MediatorLiveData source callbacks
        // arrive.
        this.signUpError.setValue(valid);
    }

    /**
     * Checks the sign-up form with the server (POST api/v4/auth/register-check: the number must be
     * free); the account itself is created once, by the PIN screen's register. Run it off the main
     * thread.
     */
    public final Response<JsonObject> requestOtp() throws IOException {
        // Gson's addProperty stores a null String as JSON null, so unset fields are still sent.
        JsonObject object = new JsonObject();
        object.addProperty("full_name", (String) this.fullName.getValue());
        object.addProperty("phone_number", (String) this.phoneNumber.getValue());
        object.addProperty("email", (String) this.email.getValue());
        object.addProperty("referrer_code", (String) this.referrerCode.getValue());
        // execute blocks the calling thread. A network failure throws IOException, while a non-2xx
        // answer comes back as a Response.
        return this.api.checkRegister(object).execute();
    }

    private static boolean isEmpty(Object value) {
        // Only null and "" count as empty, so " " passes.
        return value == null || ((String) value).isEmpty();
    }
}
