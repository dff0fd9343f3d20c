/*
 * Runs one backend request as the body of a coroutine, picked by the mode. Mode 0 fetches prepaid
 * operators, mode 1 fetches postpaid products and any other mode fetches prepaid products, each
 * posting the same JSON body. Kotlin's coroutine runtime calls invoke, which makes a fresh copy
 * through create and runs invokeSuspend on that copy. Before building the API client, each branch
 * writes the base URL and the baseUrl field into config.ApiSettings, so that shared holder keeps
 * the values of the most recent request.
 */
package app.purchase;

import app.account.AccountViewModel;
import api.PrepaidPostpaidApi;
import network.ApiClient;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.google.gson.JsonObject;

public final class PurchaseRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final int mode;
    /**
     * Only its baseUrl is read, and this is the URL the API client is built against.
     */
    public final AccountViewModel request;
    /**
     * This value is written to ApiSettings.token and passed to ApiClient.create right after the
     * URL; it is never used as a URL here.
     */
    public final String baseUrl;
    public final JsonObject body;
    
    public PurchaseRequestCoroutine(final AccountViewModel request, final String baseUrl, final JsonObject body, final Continuation continuation, final int n) {
        // The 2 is the function's arity, matching Function2's scope and continuation arguments.
        super(2, continuation);
        this.mode = n;
        this.request = request;
        this.baseUrl = baseUrl;
        this.body = body;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        Continuation continuation2 = null;
        switch (this.mode) {
            default: {
                continuation2 = new PurchaseRequestCoroutine(this.request, this.baseUrl, this.body, continuation, 2);
                break;
            }
            case 1: {
                continuation2 = new PurchaseRequestCoroutine(this.request, this.baseUrl, this.body, continuation, 1);
                break;
            }
            case 0: {
                continuation2 = new PurchaseRequestCoroutine(this.request, this.baseUrl, this.body, continuation, 0);
                break;
            }
        }
        return continuation2;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            case 0: {
                return ((PurchaseRequestCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((PurchaseRequestCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((PurchaseRequestCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.mode) {
            case 1: {
                // throwOnFailure rethrows when the resume value is a failed Result, so the request
                // starts only after a normal resume.
                ResultKt.throwOnFailure(o);
                final String url2 = this.request.baseUrl;
                // keep the current values in the shared holder
                config.ApiSettings.baseUrl = url2;
                config.ApiSettings.token = this.baseUrl;
                // The result of ApiClient.create is cast to PrepaidPostpaidApi. The postpaid
                // products call is then passed to ApiClient.execute, and whatever execute returns
                // becomes the coroutine's result.
                final PrepaidPostpaidApi prepaidPostpaidApi2 = (PrepaidPostpaidApi)ApiClient.create(url2, this.baseUrl, true, PrepaidPostpaidApi.class);
                return ApiClient.execute(prepaidPostpaidApi2.getPostpaidProducts(this.body));
            }
            case 0: {
                ResultKt.throwOnFailure(o);
                final String url3 = this.request.baseUrl;
                // keep the current values in the shared holder
                config.ApiSettings.baseUrl = url3;
                config.ApiSettings.token = this.baseUrl;
                // Both the URL and the baseUrl field reach the client exactly as they were stored
                // in ApiSettings above.
                final PrepaidPostpaidApi prepaidPostpaidApi3 = (PrepaidPostpaidApi)ApiClient.create(url3, this.baseUrl, true, PrepaidPostpaidApi.class);
                return ApiClient.execute(prepaidPostpaidApi3.getPrepaidOperators(this.body));
            }
            default: {
                // This branch is reached for every mode other than 0 and 1, including the 2 that
                // create assigns.
                ResultKt.throwOnFailure(o);
                final String url = this.request.baseUrl;
                // keep the current values in the shared holder
                config.ApiSettings.baseUrl = url;
                config.ApiSettings.token = this.baseUrl;
                final PrepaidPostpaidApi prepaidPostpaidApi = (PrepaidPostpaidApi)ApiClient.create(url, this.baseUrl, true, PrepaidPostpaidApi.class);
                // The body is sent unchanged to getPrepaidProducts.
                return ApiClient.execute(prepaidPostpaidApi.getPrepaidProducts(this.body));
            }
        }
    }
}
