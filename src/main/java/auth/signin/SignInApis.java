package auth.signin;

import app.compat.DialogUtils;

import api.ClientBuilder;

public abstract class SignInApis {
    public static final DialogUtils SIGN_IN_API;

    static {
        ClientBuilder clientBuilder = new ClientBuilder();
        SignInApiFactory apiFactory = new SignInApiFactory(1);
        SIGN_IN_API = new DialogUtils("Auth.GOOGLE_SIGN_IN_API", apiFactory, clientBuilder);
    }
}
