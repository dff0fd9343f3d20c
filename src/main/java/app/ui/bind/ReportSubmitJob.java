/*
 * Wraps two report-screen network calls as a Kotlin suspend lambda selected by kind: 0 fetches the
 * report categories, and any other value posts a new report. Both paths read the base URL from the
 * fragment's account view model and write it, along with a token, into the static ApiSettings
 * fields. They then build a PrepaidPostpaidApi client through ApiClient and return what
 * ApiClient.execute yields. The query field serves as the token for kind 0 and as the report text
 * for other kinds.
 */
package app.ui.bind;

import api.PrepaidPostpaidApi;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.view.helper.ReportFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import network.ApiClient;

import kotlin.ResultKt;

import config.ApiSettings;

/**
 * The arity of 2 passed to super matches Function2: the coroutine machinery calls invoke with a
 * scope and a continuation.
 */
public final class ReportSubmitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportFragment fragment;
    public final int kind;
    public final String query;

    public ReportSubmitJob(ReportFragment fragment, String query, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the job for a new continuation, keeping fragment and query. Kind 0 stays 0, and
        // any other kind becomes 1, which lands in the same default branches.
        switch (this.kind) {
            case 0:
                {
                    String query = this.query;
                    return new ReportSubmitJob(this.fragment, query, continuation, 0);
                }
            default:
                {
                    String query = this.query;
                    return new ReportSubmitJob(this.fragment, query, continuation, 1);
                }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;
        switch (kind) {
            case 0:
                return ((ReportSubmitJob) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ReportSubmitJob) create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                {
                    // Rethrows if the resumed result holds a failure, before any request is made.
                    ResultKt.throwOnFailure(result);
                    String baseUrl = this.fragment.getAuthViewModel().baseUrl;
                    ApiSettings.baseUrl = baseUrl;
                    // query is stored in ApiSettings.authorization and used as the token for the
                    // categories request.
                    return ApiClient.execute(((PrepaidPostpaidApi) ApiClient.create(baseUrl, ApiSettings.authorization = this.query, true, PrepaidPostpaidApi.class)).getReportCategories());
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    ReportFragment reportFragment = this.fragment;
                    String baseUrl = reportFragment.getAuthViewModel().baseUrl;
                    ApiSettings.baseUrl = baseUrl;
                    // Kind 1 takes the token from the account view model instead, which leaves
                    // query free to be the report text.
                    String authorization = ApiSettings.authorization = reportFragment.getAuthViewModel().authorization();
                    PrepaidPostpaidApi client = (PrepaidPostpaidApi) ApiClient.create(ApiSettings.baseUrl, authorization, true, PrepaidPostpaidApi.class);
                    JsonObject jsonObject = new JsonObject();
                    Detail detail = reportFragment.detail;
                    // If no detail has been chosen, the category is sent as JSON null. The report
                    // body is query, sent as content.
                    jsonObject.addProperty("category", detail != null ? detail.getKey() : null);
                    jsonObject.addProperty("content", this.query);
                    return ApiClient.execute(client.createReport(jsonObject));
                }
        }
    }
}
