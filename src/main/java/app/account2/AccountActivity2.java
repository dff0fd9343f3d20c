/*
 * Base activity for account screens. It lazily gets an AccountViewModel kept in this activity's
 * own view model store. Before super.onCreate runs, it gives that model the API base URL and the
 * token saved under "token" in the "account" preferences, then observes the model's response
 * LiveData. Subclasses call observeLogin so that LoginResultListener reacts to the loggedIn
 * LiveData.
 */
package app.account2;

import ads.DelegatingObserver;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import app.account.AccountViewModel;

import app.payment.NetworkConfig;

import app.ui.bind.MultiCallback;

import kotlin.jvm.internal.Reflection;


import kotlin.reflect.KClass;

public abstract class AccountActivity2 extends AppCompatActivity {

    public NavController binding;
    public int retryCount;
    public final ViewModelLazy viewModel;

    public AccountActivity2() {
        ViewModelSource factorySupplier = new ViewModelSource(this, 0);
        KClass modelClass = Reflection.getOrCreateKotlinClass(AccountViewModel.class);
        // ViewModelLazy takes the store, factory and extras suppliers in that order, so
        // ViewModelSource kinds 1, 0 and 2 supply them. The model is built on the first getValue.
        this.viewModel = new ViewModelLazy(modelClass, new ViewModelSource(this, 1), factorySupplier, new ViewModelSource(this, 2));
    }

    public final AccountViewModel getAuthViewModel() {
        return (AccountViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AccountViewModel viewModel = getAuthViewModel();
        Object requestOptions = NetworkConfig.requestOptions;
        viewModel.baseUrl = NetworkConfig.getApiBaseUrl(this);
        SharedPreferences pref = getSharedPreferences("account", 0);
        getAuthViewModel();
        // Null when no token has been saved yet.
        String token = pref.getString("token", null);
        getAuthViewModel().token = token;

        LiveData response = getAuthViewModel().response;
        MultiCallback multiCallback = new MultiCallback(1, this);
        // Observing with this activity as lifecycle owner ties delivery to the activity's started
        // state.
        response.observe(this, new DelegatingObserver(multiCallback, 7));
        super.onCreate(savedInstanceState);
    }

    /**
     * The listener ignores values equal to allowLogin and acts only on the opposite, non-null
     * value.
     */
    public final void observeLogin(boolean allowLogin) {
        LiveData loggedIn = getAuthViewModel().loggedIn;
        LoginResultListener listener = new LoginResultListener(allowLogin, this);
        loggedIn.observe(this, new DelegatingObserver(listener, 7));
    }
}
