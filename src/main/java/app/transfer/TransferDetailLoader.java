/*
 * Coroutine body that fetches a single transfer's details by id for a TransferDetailFragment. It
 * builds a TransactionApi client from the fragment's auth view model base URL and the captured
 * token. It then calls one of two by-id endpoints, chosen by kind, and returns ApiClient.execute's
 * result. create copies the captured fields onto a fresh instance bound to the new continuation,
 * and invoke runs that copy.
 */
package app.transfer;

import api.TransactionApi;

import kotlin.ResultKt;

import id.lanmerio.whitelabel.view.transfer.TransferDetailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import network.ApiClient;

public final class TransferDetailLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final TransferDetailFragment fragment;
    public final String token;
    public final String transferId;

    public TransferDetailLoader(TransferDetailFragment transferDetailFragment, String token, String transferId, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = transferDetailFragment;
        this.token = token;
        this.transferId = transferId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                String id = this.transferId;
                return new TransferDetailLoader(this.fragment, this.token, id, continuation, 0);
            default:
                String otherId = this.transferId;
                return new TransferDetailLoader(this.fragment, this.token, otherId, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                // Each start works on a fresh copy, so this instance can be launched more than
                // once.
                return ((TransferDetailLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TransferDetailLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The auth view model is read when the body runs, not when the loader is built. A
                // null base URL throws NullPointerException.
                String baseUrl = this.fragment.getAuthViewModel().baseUrl;
                Intrinsics.checkNotNull(baseUrl);
                TransactionApi transactionApi = (TransactionApi) ApiClient.create(baseUrl, this.token, true, TransactionApi.class);
                // transferId must be decimal text: "42" becomes 42L. Null or non-numeric text
                // throws NumberFormatException before any request is sent.
                return ApiClient.execute(transactionApi.getTransferById(new Long(Long.parseLong(this.transferId))));
            default:
                ResultKt.throwOnFailure(obj);
                String otherBaseUrl = this.fragment.getAuthViewModel().baseUrl;
                Intrinsics.checkNotNull(otherBaseUrl);
                TransactionApi otherApi = (TransactionApi) ApiClient.create(otherBaseUrl, this.token, true, TransactionApi.class);
                // Same as kind 0, but queries the send-money history record with that id.
                return ApiClient.execute(otherApi.getSendMoneyHistoryById(new Long(Long.parseLong(this.transferId))));
        }
    }
}
