/*
 * Holds sign-flow values in plain fields plus one LiveData stream, kept across configuration
 * changes because it is a ViewModel.
 */
package app.sign.hilt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.click.ResendCountdownTimer;

public final class SignSharedViewModel extends ViewModel {
    public String phone;
    public String token;
    public ResendCountdownTimer session;
    public final MutableLiveData events = new MutableLiveData();
}
