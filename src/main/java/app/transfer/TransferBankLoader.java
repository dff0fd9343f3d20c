/*
 * Coroutine body that fetches one page of transfer history from the server for a
 * TransferHistoryViewModel. It reads the base URL from the AccountViewModel and builds a
 * TransactionApi client with the captured token. It then passes the view model's current page and
 * filter to one of two endpoints, chosen by kind. create and invoke follow the SuspendLambda
 * contract: each start makes a fresh instance with the same fields and kind, then runs
 * invokeSuspend on it.
 */
package app.transfer;

import app.account.AccountViewModel;

import api.TransactionApi;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import network.ApiClient;

public final class TransferBankLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final AccountViewModel accountViewModel;
    public final String token;
    public final TransferHistoryViewModel historyViewModel;

    public TransferBankLoader(AccountViewModel accountViewModel, String token, TransferHistoryViewModel historyViewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.accountViewModel = accountViewModel;
        this.token = token;
        this.historyViewModel = historyViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                TransferHistoryViewModel viewModel = this.historyViewModel;
                return new TransferBankLoader(this.accountViewModel, this.token, viewModel, continuation, 0);
            default:
                TransferHistoryViewModel otherViewModel = this.historyViewModel;
                return new TransferBankLoader(this.accountViewModel, this.token, otherViewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                // Runs on a copy rather than on this, so one loader can be started many times
                // without sharing per-run state.
                return ((TransferBankLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TransferBankLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Rethrows if the resumed value is a failed Result. On the first run the value is
                // Unit, so nothing is thrown.
                ResultKt.throwOnFailure(obj);
                String baseUrl = this.accountViewModel.baseUrl;
                // checkNotNull throws NullPointerException when the base URL is unset, before any
                // request is built.
                Intrinsics.checkNotNull(baseUrl);
                TransactionApi transactionApi = (TransactionApi) ApiClient.create(baseUrl, this.token, true, TransactionApi.class);
                // The page is read when the body runs, not at construction, so a page change
                // between launch and run is picked up. It must be non-null or the next check
                // throws. For example, page 2 with filter "" asks the send-money history for page
                // 2 unfiltered.
                Integer page = this.historyViewModel.page;
                Intrinsics.checkNotNull(page);
                return ApiClient.execute(transactionApi.getSendMoneyHistory(page, this.historyViewModel.filter));
            default:
                ResultKt.throwOnFailure(obj);
                String otherBaseUrl = this.accountViewModel.baseUrl;
                Intrinsics.checkNotNull(otherBaseUrl);
                TransactionApi otherApi = (TransactionApi) ApiClient.create(otherBaseUrl, this.token, true, TransactionApi.class);
                Integer otherPage = this.historyViewModel.page;
                Intrinsics.checkNotNull(otherPage);
                // Same flow as kind 0, but calls getTransfers. The body never passes this as a
                // continuation, so it cannot suspend and returns the result directly.
                return ApiClient.execute(otherApi.getTransfers(otherPage, this.historyViewModel.filter));
        }
    }
}
