/*
 * Runs one of six remote fetches as a coroutine body, chosen by the state number it was built
 * with, and returns whatever ApiClient.execute yields for that request. When the body runs, the
 * view model supplies the base URL and argument supplies the token. ApiClient.createService takes
 * both and builds a typed AccountApi, PrepaidPostpaidApi or TransactionApi service. create copies
 * the three fields into a new instance bound to a new continuation; invoke does the same and then
 * runs invokeSuspend, so each call works on its own copy. States 0 to 3 first write the URL and
 * token into the static ApiSettings fields, where other readers of ApiSettings then see them.
 */
package app.account;

import api.AccountApi;
import api.PrepaidPostpaidApi;
import api.TransactionApi;
import config.ApiSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import network.ApiClient;

public final class AccountSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the request: 0 customer, 1 banner, 2 postpaid categories, 3 prepaid categories, 4
     * send-money products, and any other value payment info.
     */
    public final int state;
    /**
     * Read for baseUrl each time the body runs, so a URL changed after construction is the one
     * used.
     */
    public final AccountViewModel viewModel;

    /**
     * Token passed to createService as its second argument; states 0 to 3 also store it as
     * ApiSettings.token.
     */
    public final String argument;

    public AccountSyncJob(int state, AccountViewModel activity, String argument, Continuation continuation) {
        // The 2 is the lambda's arity, matching the scope and continuation that invoke receives.
        super(2, continuation);

        this.state = state;
        this.viewModel = activity;

        this.argument = argument;
    }

    /**
     * Any state outside 0 to 4 is copied as 5, which invokeSuspend's default branch handles the
     * same way. For example, state 7 becomes 5 in the copy and still requests payment info.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (state) {
            case 0:
                return new AccountSyncJob(0, viewModel, this.argument, completion);
            case 1:
                return new AccountSyncJob(1, viewModel, this.argument, completion);
            case 2:
                return new AccountSyncJob(2, viewModel, this.argument, completion);
            case 3:
                return new AccountSyncJob(3, viewModel, this.argument, completion);
            case 4:
                return new AccountSyncJob(4, viewModel, this.argument, completion);
            default:
                return new AccountSyncJob(5, viewModel, this.argument, completion);
        }
    }

    /**
     * The casts throw ClassCastException if the first argument is not a CoroutineScope or the
     * second is not a Continuation. Every branch does the same thing: it makes a copy through
     * create and runs its invokeSuspend with Unit as the starting result.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        switch (state) {
            case 0:
                return ((AccountSyncJob) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((AccountSyncJob) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((AccountSyncJob) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((AccountSyncJob) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((AccountSyncJob) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AccountSyncJob) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (state) {
            case 0: {
                // Rethrows when the resumed result carries a failure, so a failed start never
                // reaches the request.
                ResultKt.throwOnFailure(result);

                String baseUrl = this.viewModel.baseUrl;
                // These static writes happen before createService, so ApiSettings already holds
                // this URL and token when the service is built.
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = this.argument;

                // Only this state takes the auth flag from ApiSettings.authEnabled; every other
                // state passes true.
                AccountApi service = (AccountApi) ApiClient.createService(
                        baseUrl,
                        this.argument,
                        ApiSettings.authEnabled,
                        AccountApi.class
                );

                // The value from ApiClient.execute is returned unchanged as the coroutine's
                // result.
                return ApiClient.execute(service.getCustomer());
            }
            case 1: {
                ResultKt.throwOnFailure(result);

                String baseUrl = this.viewModel.baseUrl;
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = this.argument;
                PrepaidPostpaidApi service2 = (PrepaidPostpaidApi) ApiClient.createService(
                        baseUrl,
                        this.argument,
                        true,
                        PrepaidPostpaidApi.class
                );

                return ApiClient.execute(service2.getBanner());
            }
            case 2: {
                ResultKt.throwOnFailure(result);

                String baseUrl = this.viewModel.baseUrl;
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = this.argument;
                PrepaidPostpaidApi service3 = (PrepaidPostpaidApi) ApiClient.createService(
                        baseUrl,
                        this.argument,
                        true,
                        PrepaidPostpaidApi.class
                );

                return ApiClient.execute(service3.getPostpaidCategories());
            }
            case 3: {
                ResultKt.throwOnFailure(result);

                String baseUrl = this.viewModel.baseUrl;
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = this.argument;
                PrepaidPostpaidApi service4 = (PrepaidPostpaidApi) ApiClient.createService(
                        baseUrl,
                        this.argument,
                        true,
                        PrepaidPostpaidApi.class
                );

                return ApiClient.execute(service4.getPrepaidCategories());
            }
            case 4: {
                ResultKt.throwOnFailure(result);

                String baseUrl = this.viewModel.baseUrl;
                // State 4 and the default state leave ApiSettings untouched and build the
                // transaction service from the view model's URL and the token alone.
                TransactionApi apiService = (TransactionApi) ApiClient.createService(
                        baseUrl,
                        this.argument,
                        true,
                        TransactionApi.class
                );

                return ApiClient.execute(apiService.getSendMoneyProducts());
            }
            // Reached for state 5 and for any other number not matched above.
            default: {
                ResultKt.throwOnFailure(result);

                String baseUrl = this.viewModel.baseUrl;
                TransactionApi serviceTransactionApi = (TransactionApi) ApiClient.createService(
                        baseUrl,
                        this.argument,
                        true,
                        TransactionApi.class
                );

                return ApiClient.execute(serviceTransactionApi.getPaymentInfo());
            }
        }
    }

}
