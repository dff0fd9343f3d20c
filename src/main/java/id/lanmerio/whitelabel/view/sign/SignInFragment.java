/*
 * Shows the sign-in form and, when the stored app configuration allows it, a Google sign-in
 * option. onCreate parses the configuration from the "assets" JSON string in the "application"
 * shared preferences. Its MOBILE_SIGNIN_GOOGLE entry decides whether a Google credential request
 * is built and whether the Google layout is shown, both under the same condition. onViewCreated
 * connects five GoogleAuthViewModel streams to SignInEventObserver handlers and routes text input
 * and clicks to InputWatcher and SignInClickListener, each of which receives this fragment. Both
 * view models are created lazily and are resolved only on first use.
 */
package id.lanmerio.whitelabel.view.sign;

import app.adapters.ProviderLambda;
import app.adapters.ViewModelFactoryLambda;
import app.adapters.ViewModelStoreLambda;

import ads.DelegatingObserver;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelLazy;

import app.auth.challenge.GoogleAuthViewModel;


import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import androidx.credentials.GetCredentialRequest;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;

import app.input.InputWatcher;

import java.util.ArrayList;
import java.util.Objects;



import shape.AppHelpers;

import app.sheet.SimpleSheet;

import app.sign.hilt.HiltSignInFragment;
import app.sign.hilt.SignInClickListener;
import app.sign.hilt.SignInEventObserver;
import app.sign.hilt.SignInStoreProvider;
import app.sign.hilt.SignSharedViewModel;

public final class SignInFragment extends HiltSignInFragment {

    public SimpleSheet googleSignInClient;
    /**
     * Stays null unless the Google configuration entry is ACTIVE with a non-empty client id.
     */
    public GetCredentialRequest credentialRequest;
    public Application appInfo;
    public LinearLayoutCompat linearlayoutGoogleSync;
    /**
     * Built in the constructor but resolved only on first getValue. SignInStoreProvider indices 0,
     * 2 and 1 supply the store, factory and extras, in that argument order.
     */
    public final ViewModelLazy sharedViewModel;
    public final ViewModelLazy viewModel;
    public AppHelpers loadingDialog;

    public SignInFragment() {
        // View model shared with the hosting screen
        KClass sharedViewModelClass = Reflection.getOrCreateKotlinClass(SignSharedViewModel.class);
        SignInStoreProvider sharedStore = new SignInStoreProvider(this, 0);
        SignInStoreProvider sharedExtras = new SignInStoreProvider(this, 1);
        SignInStoreProvider sharedFactory = new SignInStoreProvider(this, 2);
        sharedViewModel = new ViewModelLazy(sharedViewModelClass, sharedStore, sharedFactory, sharedExtras);

        // View model scoped to this fragment, owner resolved lazily
        SignInStoreProvider ownerProducer = new SignInStoreProvider(this, 3);
        ProviderLambda ownerInitializer = new ProviderLambda(5, ownerProducer);
        // NONE skips locking, so the owner must first be read from a single thread, normally the
        // main thread where the view model is fetched.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerInitializer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(GoogleAuthViewModel.class);
        ViewModelStoreLambda viewModelStore = new ViewModelStoreLambda(owner, 6);
        ViewModelStoreLambda creationExtras = new ViewModelStoreLambda(owner, 7);
        // Store, extras and factory all read the same lazy owner, so the view model is resolved
        // against a single owner instance.
        ViewModelFactoryLambda factory = new ViewModelFactoryLambda(3, this, owner);
        viewModel = new ViewModelLazy(viewModelClass, viewModelStore, factory, creationExtras);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        googleSignInClient = new SimpleSheet(requireContext());
        googleSignInClient.showLoading();

        // The whole app configuration is kept as one JSON string and parsed with Gson into
        // Application each time the fragment is created.
        String assets = requireActivity().getSharedPreferences("application", Context.MODE_PRIVATE).getString("assets", "");
        appInfo = new Gson().fromJson(assets, Application.class);
        if (getActivity() != null) {
            loadingDialog = new AppHelpers(12);
        }

        ApplicationConfiguration item = null;
        if (appInfo.getDataConfiguration() != null) {
            // The first entry with config id MOBILE_SIGNIN_GOOGLE wins, and later duplicates are
            // ignored. A null list leaves item null, so no Google request is built.
            for (ApplicationConfiguration config : appInfo.getDataConfiguration()) {
                if (Objects.equals(config.getConfig_id(), "MOBILE_SIGNIN_GOOGLE")) {
                    item = config;
                    break;
                }
            }
        }

        if(item != null && Objects.equals(item.getStatus(), "ACTIVE")){
            // Requires value, client_id and its string to be present and non-empty; otherwise
            // credentialRequest stays null.
            if(item.getValue() != null && item.getValue().getClient_id() != null && item.getValue().getClient_id().getValue() != null
                    && item.getValue().getClient_id().getValue().length() > 0){

                String serverClientId = item.getValue().getClient_id().getValue();
                if (!(serverClientId.length() > 0)) {
                    throw new IllegalArgumentException("serverClientId should not be empty");
                }

                // Only the server client id is given; the other two arguments are null.
                GetSignInWithGoogleOption googleIdOption = new GetSignInWithGoogleOption(serverClientId, null, null);

                ArrayList<GetSignInWithGoogleOption> requestBuilder = new ArrayList<>();
                requestBuilder.add(googleIdOption);

                // The request carries exactly one option, the Google sign-in option built above.
                credentialRequest = new GetCredentialRequest(CollectionsKt.toList(requestBuilder));
            }

        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_in, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        linearlayoutGoogleSync = view.findViewById(R.id.linearlayout_google_sync);

        // All five observers are bound to the view lifecycle, so they detach when the view is
        // destroyed and are attached again on the next onViewCreated.
        getViewModel().loading.observe(getViewLifecycleOwner(), new DelegatingObserver(new SignInEventObserver(this, 0), 18));
        getViewModel().data.observe(getViewLifecycleOwner(), new DelegatingObserver(new SignInEventObserver(this, 1), 18));
        getViewModel().error.observe(getViewLifecycleOwner(), new DelegatingObserver(new SignInEventObserver(this, 2), 18));
        getViewModel().token.observe(getViewLifecycleOwner(), new DelegatingObserver(new SignInEventObserver(this, 3), 18));
        getViewModel().result.observe(getViewLifecycleOwner(), new DelegatingObserver(new SignInEventObserver(this, 4), 18));

        ((TextView) view.findViewById(R.id.phoneNumber)).addTextChangedListener(new InputWatcher(5, this));
        ((TextView) view.findViewById(R.id.forget_password)).setOnClickListener(new SignInClickListener(this, 0));
        ((MaterialButton) view.findViewById(R.id.submit_sign_in)).setOnClickListener(new SignInClickListener(this, 1));
        // The click listener is set even while the Google layout is not made visible.
        linearlayoutGoogleSync.setOnClickListener(new SignInClickListener(this, 2));

        ApplicationConfiguration findPhoneConfig = null;
        if (appInfo.getDataConfiguration() != null) {
            for (ApplicationConfiguration config : appInfo.getDataConfiguration()) {
                if (Objects.equals(config.getConfig_id(), "MOBILE_SIGNIN_GOOGLE")) {
                    findPhoneConfig = config;
                    break;
                }
            }
        }

        // This is the same first-match lookup and condition that onCreate uses to build
        // credentialRequest, so the layout is made visible only when that request exists.
        if(findPhoneConfig != null && Objects.equals(findPhoneConfig.getStatus(), "ACTIVE")){
            if(findPhoneConfig.getValue() != null && findPhoneConfig.getValue().getClient_id() != null && findPhoneConfig.getValue().getClient_id().getValue() != null &&
                    findPhoneConfig.getValue().getClient_id().getValue().length() > 0
                    && linearlayoutGoogleSync != null)
                linearlayoutGoogleSync.setVisibility(View.VISIBLE);
        }

        // The MOBILE_SIGNIN_PHONE entry is found with the same first-match rule.
        ApplicationConfiguration configuration = null;
        if (appInfo.getDataConfiguration() != null) {
            for (ApplicationConfiguration config : appInfo.getDataConfiguration()) {
                if (Objects.equals(config.getConfig_id(), "MOBILE_SIGNIN_PHONE")) {
                    configuration = config;
                    break;
                }
            }
        }

        ((MaterialButton)view.findViewById(R.id.submit_sign_in)).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.sign_offer_signup)).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.sign_go_signup)).setVisibility(View.VISIBLE);

        ((TextView) view.findViewById(R.id.sign_go_signup)).setOnClickListener(new SignInClickListener(this, 3));

    }

    /**
     * The first call creates or fetches the GoogleAuthViewModel through the lazy owner, so it must
     * run while the fragment is attached.
     */
    public final GoogleAuthViewModel getViewModel() {
        return (GoogleAuthViewModel) viewModel.getValue();
    }
}
