/*
 * A two-argument suspend block that makes one page request for a transaction history list; type
 * picks the list (0 deposits, 1 pascabayar, any other value prabayar). create copies the block
 * onto a new continuation with the same request, category, owner and type. invoke builds that copy
 * and runs it at once with Unit. invokeSuspend takes the base URL from the request and builds a
 * TransactionApi service for the category. It then returns ApiClient.execute of the call made with
 * the owner's current page and keyword for that list.
 */
package app.contacts;

import api.TransactionApi;

import app.account.AccountViewModel;
import network.ApiClient;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FetchSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the list for every method here. It is carried into each copy made by create, so a
     * copy queries the same list as its source.
     */
    public final int type;
    public final AccountViewModel request;
    public final String category;
    public final TransactionHistoryViewModel owner;

    public FetchSuspendLambda(AccountViewModel accountViewModel, String category, TransactionHistoryViewModel transactionHistoryViewModel, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.request = accountViewModel;
        this.category = category;
        this.owner = transactionHistoryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The branches differ only in the type they pass on. Any value other than 0 or 1 becomes
        // 2, which still selects the prabayar list.
        switch (this.type) {
            case 0:
                TransactionHistoryViewModel depositViewModel = this.owner;
                return new FetchSuspendLambda(this.request, this.category, depositViewModel, continuation, 0);
            case 1:
                TransactionHistoryViewModel pascabayarViewModel = this.owner;
                return new FetchSuspendLambda(this.request, this.category, pascabayarViewModel, continuation, 1);
            default:
                TransactionHistoryViewModel prabayarViewModel = this.owner;
                return new FetchSuspendLambda(this.request, this.category, prabayarViewModel, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Casts the two arguments to scope and continuation, so passing other types fails
                // with ClassCastException before any request is made.
                return ((FetchSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((FetchSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FetchSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.type) {
            case 0:
                // Rethrows when the value passed in on resume is a failure result, so no request
                // is built after an earlier failure.
                ResultKt.throwOnFailure(obj);
                String depositUrl = this.request.baseUrl;
                TransactionApi depositApi = (TransactionApi) ApiClient.createService(depositUrl, this.category, true, TransactionApi.class);
                TransactionHistoryViewModel depositViewModel = this.owner;
                // Page and keyword are read from the owner when the block runs, not when it is
                // created, so values set on the view model before launch are the ones sent.
                Integer depositPage = depositViewModel.depositPage;
                return ApiClient.execute(depositApi.getDeposits(depositPage, depositViewModel.depositKeyword));
            case 1:
                ResultKt.throwOnFailure(obj);
                String pascabayarUrl = this.request.baseUrl;
                TransactionApi pascabayarApi = (TransactionApi) ApiClient.createService(pascabayarUrl, this.category, true, TransactionApi.class);
                TransactionHistoryViewModel pascabayarViewModel = this.owner;
                Integer pascabayarPage = pascabayarViewModel.pascabayarPage;
                // Pascabayar and prabayar share getTransactionDetail and differ only by the
                // literal first argument; deposits use getDeposits, which takes no such argument.
                return ApiClient.execute(pascabayarApi.getTransactionDetail("pascabayar", pascabayarPage, pascabayarViewModel.pascabayarKeyword));
            default:
                ResultKt.throwOnFailure(obj);
                String prabayarUrl = this.request.baseUrl;
                TransactionApi prabayarApi = (TransactionApi) ApiClient.createService(prabayarUrl, this.category, true, TransactionApi.class);
                TransactionHistoryViewModel prabayarViewModel = this.owner;
                Integer prabayarPage = prabayarViewModel.prabayarPage;
                return ApiClient.execute(prabayarApi.getTransactionDetail("prabayar", prabayarPage, prabayarViewModel.prabayarKeyword));
        }
    }
}
