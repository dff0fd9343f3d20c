package app.account2;

import ads.DelegatingObserver;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.d0_2;

import app.account.AccountViewModel;

import app.payment.NetworkConfig;

import app.ui.bind.MultiCallback;

import fe.d_2;
import fe.q_2;

import h.j_2;

import i3.u_2;

/**
 * Base activity that shares one AccountViewModel for the login flow.
 */
public abstract class AccountActivity2 extends j_2 {

    public u_2 binding;
    public int retryCount;
    public final ViewModelLazy viewModel;

    public AccountActivity2() {
        ViewModelSource factorySupplier = new ViewModelSource(this, 0);
        d_2 modelClass = q_2.a(AccountViewModel.class);
        // The suppliers are passed as store, factory, extras; the kinds must match that order.
        this.viewModel = new ViewModelLazy(modelClass, new ViewModelSource(this, 1), factorySupplier, new ViewModelSource(this, 2));
    }

    public final AccountViewModel getAuthViewModel() {
        return (AccountViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AccountViewModel viewModel = getAuthViewModel();
        Object requestOptions = NetworkConfig.requestOptions;
        // The base URL and the saved token are set on the view model before super.onCreate, so
        // they are ready before any subclass setup runs.
        viewModel.baseUrl = NetworkConfig.getApiBaseUrl(this);
        SharedPreferences pref = getSharedPreferences("account", 0);
        getAuthViewModel();
        String token = pref.getString("token", null);
        getAuthViewModel().token = token;

        d0_2 response = getAuthViewModel().response;
        MultiCallback multiCallback = new MultiCallback(1, this);
        response.f(new DelegatingObserver(multiCallback, 7));
        super.onCreate(savedInstanceState);
    }

    /**
     * allowLogin is the state treated as "no change"; only a different value later on triggers
     * navigation.
     */
    public final void observeLogin(boolean allowLogin) {
        d0_2 loggedIn = getAuthViewModel().loggedIn;
        LoginResultListener listener = new LoginResultListener(allowLogin, this);
        loggedIn.e(this, new DelegatingObserver(listener, 7));
    }
}
