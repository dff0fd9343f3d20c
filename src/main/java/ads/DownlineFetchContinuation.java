/*
 * A coroutine body that fetches one page of referral data, where kind picks the list: 0 fetches
 * "downline" at selectedId, 1 fetches "komisi" at selectedTabId, and any other value fetches
 * "withdrawal" at selectedSortId. Each run first writes the account's base URL and the token into
 * the static ApiSettings, so that global state holds whichever fetch started last. It then builds
 * a PrepaidPostpaidApi client and returns the executed call's result as the coroutine's value. The
 * caller must set the matching page field on DownlineViewModel before launching, since a null page
 * throws.
 */
package ads;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import results.ResultKt;
*/
import kotlin.ResultKt;

import config.ApiSettings;
import network.ApiClient;
import app.account.AccountViewModel;
import api.PrepaidPostpaidApi;
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import functions.SuspendFunction2;
import coroutines.CoroutineScope;
import core.Unit;
import continuations.Continuation;
import suspending.SuspendLambda;
*/
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DownlineFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Holds the value written to ApiSettings.token and passed to ApiClient.create right after the
     * base URL.
     */
    public final String baseUrl;
    public final DownlineViewModel viewModel;
    public final AccountViewModel wrapper;

    public DownlineFetchContinuation(AccountViewModel accountViewModel, String str, DownlineViewModel downlineViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.wrapper = accountViewModel;
        this.baseUrl = str;
        this.viewModel = downlineViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Continuation continuation2;
        // The copy keeps the same kind and captured values, so the new instance runs the same
        // branch; the scope argument obj is not kept.
        switch (this.kind) {
            case 0:
                DownlineViewModel downlineViewModel = this.viewModel;
                continuation2 = new DownlineFetchContinuation(this.wrapper, this.baseUrl, downlineViewModel, continuation, 0);
                break;
            case 1:
                DownlineViewModel downlineViewModel2 = this.viewModel;
                continuation2 = new DownlineFetchContinuation(this.wrapper, this.baseUrl, downlineViewModel2, continuation, 1);
                break;
            default:
                DownlineViewModel downlineViewModel3 = this.viewModel;
                continuation2 = new DownlineFetchContinuation(this.wrapper, this.baseUrl, downlineViewModel3, continuation, 2);
                break;
        }
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // For every kind, invoke builds a new instance bound to the caller's continuation
                // and then starts it with Unit as the resumed value.
                return ((DownlineFetchContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((DownlineFetchContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DownlineFetchContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure instead of running the
                // request.
                ResultKt.throwOnFailure(obj);
                String baseURL = this.wrapper.baseUrl;
                // getClass serves as a null check and throws NullPointerException when the account
                // has no base URL.
                baseURL.getClass();
                ApiSettings.baseUrl = baseURL;
                String str = this.baseUrl;
                ApiSettings.token = str;
                PrepaidPostpaidApi prepaidPostpaidApi = (PrepaidPostpaidApi) ApiClient.create(baseURL, str, true, PrepaidPostpaidApi.class);
                DownlineViewModel downlineViewModel = this.viewModel;
                Integer page = downlineViewModel.selectedId;
                // A null page throws here, before any request is sent.
                page.getClass();
                return ApiClient.execute(prepaidPostpaidApi.getReferral("downline", page));
            case 1:
                ResultKt.throwOnFailure(obj);
                String baseURL2 = this.wrapper.baseUrl;
                baseURL2.getClass();
                ApiSettings.baseUrl = baseURL2;
                String str2 = this.baseUrl;
                ApiSettings.token = str2;
                PrepaidPostpaidApi prepaidPostpaidApi2 = (PrepaidPostpaidApi) ApiClient.create(baseURL2, str2, true, PrepaidPostpaidApi.class);
                DownlineViewModel downlineViewModel2 = this.viewModel;
                Integer page2 = downlineViewModel2.selectedTabId;
                page2.getClass();
                // This branch takes the same steps as kind 0, but with the "komisi" list and
                // selectedTabId as the page.
                return ApiClient.execute(prepaidPostpaidApi2.getReferral("komisi", page2));
            default:
                ResultKt.throwOnFailure(obj);
                String baseURL3 = this.wrapper.baseUrl;
                baseURL3.getClass();
                ApiSettings.baseUrl = baseURL3;
                String str3 = this.baseUrl;
                ApiSettings.token = str3;
                PrepaidPostpaidApi prepaidPostpaidApi3 = (PrepaidPostpaidApi) ApiClient.create(baseURL3, str3, true, PrepaidPostpaidApi.class);
                DownlineViewModel downlineViewModel3 = this.viewModel;
                Integer page3 = downlineViewModel3.selectedSortId;
                page3.getClass();
                return ApiClient.execute(prepaidPostpaidApi3.getReferral("withdrawal", page3));
        }
    }
}
