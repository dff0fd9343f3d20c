package ads;

import results.ResultKt;

import network.ApiClient;
import app.account.AccountViewModel;
import api.PrepaidPostpaidApi;
import functions.SuspendFunction2;
import coroutines.CoroutineScope;
import core.Unit;
import continuations.Continuation;
import suspending.SuspendLambda;

/**
 * One coroutine body per list, picked by kind: 0 is downline, 1 is komisi and any other value is
 * withdrawal; each fetches that list's current page.
 */
public final class DownlineFetchContinuation extends SuspendLambda implements SuspendFunction2 {
    public final int kind;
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
        switch (this.kind) {
            case 0:
                DownlineViewModel downlineViewModel = this.viewModel;
                // create keeps the same kind, so a restarted coroutine asks for the same list.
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
                // Each call builds a fresh continuation and runs it with Unit as the starting
                // result.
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
                // Throws again any failure passed in from an earlier step before doing more work.
                ResultKt.throwOnFailure(obj);
                String baseURL = this.wrapper.baseUrl;
                baseURL.getClass();
                // Sets shared static fields before the client is built, so the newest call's URL
                // and second argument win for every later user of those fields.
                com.bumptech.glide.f_2.c = baseURL;
                String str = this.baseUrl;
                com.bumptech.glide.f_2.d = str;
                PrepaidPostpaidApi prepaidPostpaidApi = (PrepaidPostpaidApi) ApiClient.create(baseURL, str, true, PrepaidPostpaidApi.class);
                DownlineViewModel downlineViewModel = this.viewModel;
                Integer page = downlineViewModel.downlinePage;
                // Throws NullPointerException when the page is null, so a page must be set before
                // the fetch.
                page.getClass();
                // c() runs the request on the calling thread and blocks it; this must not run on
                // the main thread.
                return prepaidPostpaidApi.getReferral("downline", page).c();
            case 1:
                ResultKt.throwOnFailure(obj);
                String baseURL2 = this.wrapper.baseUrl;
                baseURL2.getClass();
                com.bumptech.glide.f_2.c = baseURL2;
                String str2 = this.baseUrl;
                com.bumptech.glide.f_2.d = str2;
                PrepaidPostpaidApi prepaidPostpaidApi2 = (PrepaidPostpaidApi) ApiClient.create(baseURL2, str2, true, PrepaidPostpaidApi.class);
                DownlineViewModel downlineViewModel2 = this.viewModel;
                Integer page2 = downlineViewModel2.komisiPage;
                page2.getClass();
                return prepaidPostpaidApi2.getReferral("komisi", page2).c();
            default:
                ResultKt.throwOnFailure(obj);
                String baseURL3 = this.wrapper.baseUrl;
                baseURL3.getClass();
                com.bumptech.glide.f_2.c = baseURL3;
                String str3 = this.baseUrl;
                com.bumptech.glide.f_2.d = str3;
                PrepaidPostpaidApi prepaidPostpaidApi3 = (PrepaidPostpaidApi) ApiClient.create(baseURL3, str3, true, PrepaidPostpaidApi.class);
                DownlineViewModel downlineViewModel3 = this.viewModel;
                Integer page3 = downlineViewModel3.withdrawalPage;
                page3.getClass();
                return prepaidPostpaidApi3.getReferral("withdrawal", page3).c();
        }
    }
}
