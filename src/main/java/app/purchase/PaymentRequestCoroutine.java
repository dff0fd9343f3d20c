/*
 * Runs one of six network requests as a Kotlin coroutine body, chosen by caseIndex, each against a
 * base URL read from the calling fragment's auth view model. A fragment builds an instance with
 * its inputs. The coroutine machinery then calls invoke, which uses create to copy those inputs
 * into a fresh instance bound to the completion continuation and runs invokeSuspend once.
 * invokeSuspend casts fragment and extra back to the types its case expects, builds the request
 * and returns what ApiClient.execute yields as the coroutine result. caseIndex and the runtime
 * types of fragment and extra must agree, or a cast throws ClassCastException.
 */
package app.purchase;

import api.AccountApi;
import api.ApiClientFactory;
import api.TransactionApi;

import app.account2.AuthFragment;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import id.lanmerio.whitelabel.modelnetwork.BankTransfer;
import id.lanmerio.whitelabel.view.deposit.DepositDetailFragment;
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

import network.ApiClient;

import kotlin.ResultKt;

import kotlin.Unit;

import java.io.Serializable;
import java.util.Locale;

public final class PaymentRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the request: 0 getTransactionById, 1 payPascabayarBill, 2 setPin, 3
     * validateSendMoney and 4 checkTransfer. Any other value runs the getDepositById branch, and
     * create turns every value outside 0 to 4 into 5.
     */
    public final int caseIndex;

    /**
     * Held as the AuthFragment supertype; each case casts it to its own fragment class and reads
     * getAuthViewModel().baseUrl when the coroutine runs, not at construction.
     */
    public final AuthFragment fragment;

    /**
     * Second argument of ApiClient.createService in every case except 2, where it is sent in the
     * body as "phone_number".
     */
    public final String phoneNumber;

    /**
     * Feeds the first argument of getTransactionById (0), "pin" (1), "code" (2), "no_rekening" (3)
     * or "nominal" (4), or the deposit status (default).
     */
    public final String code;

    /**
     * A Number for cases 0, 1 and the default branch and a String for cases 2 to 4, so one
     * Serializable field can hold either.
     */
    public final Serializable extra;

    /**
     * Deposit constructor: always sets caseIndex to 5, stores depositId in extra and status in
     * code, where the default branch of invokeSuspend reads them.
     */
    public PaymentRequestCoroutine(DepositDetailFragment fragment, String phoneNumber, Number depositId, String status, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 5;
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
        this.extra = depositId;
        this.code = status;
    }

    /**
     * Stores it in phoneNumber, kasirId in code and amount in extra whatever caseIndex is; what
     * each value means depends on the case that later reads it.
     */
    public PaymentRequestCoroutine(AuthFragment fragment, String it, String kasirId, Serializable amount, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.phoneNumber = it;
        this.code = kasirId;
        this.extra = amount;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.caseIndex) {
            case 0: {
                DetailPurchaseFragment purchaseFragment = (DetailPurchaseFragment) this.fragment;
                Number amount = (Number) this.extra;
                return new PaymentRequestCoroutine(purchaseFragment, this.phoneNumber, this.code, amount, completion, 0);
            }
            case 1: {
                PurchasePascabayarFragment pascabayarFragment = (PurchasePascabayarFragment) this.fragment;
                Number invoice = (Number) this.extra;
                return new PaymentRequestCoroutine(pascabayarFragment, this.phoneNumber, this.code, invoice, completion, 1);
            }
            case 2: {
                SignPinFragment signPinFragment = (SignPinFragment) this.fragment;
                String pin = (String) this.extra;
                return new PaymentRequestCoroutine(signPinFragment, this.phoneNumber, this.code, pin, completion, 2);
            }
            case 3: {
                TransferBankFragment transferFragment = (TransferBankFragment) this.fragment;
                String nominal = (String) this.extra;
                return new PaymentRequestCoroutine(transferFragment, this.phoneNumber, this.code, nominal, completion, 3);
            }
            case 4: {
                TransferSesamaFragment transferFragment = (TransferSesamaFragment) this.fragment;
                String phone = (String) this.extra;
                return new PaymentRequestCoroutine(transferFragment, this.phoneNumber, this.code, phone, completion, 4);
            }
            default: {
                DepositDetailFragment depositFragment = (DepositDetailFragment) this.fragment;
                Number depositId = (Number) this.extra;
                String status = this.code;
                return new PaymentRequestCoroutine(depositFragment, this.phoneNumber, depositId, status, completion);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.caseIndex) {
            case 1:
                return ((PaymentRequestCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((PaymentRequestCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((PaymentRequestCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((PaymentRequestCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
        return ((PaymentRequestCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0: {
                // Rethrows if result holds a failure; the Unit passed by invoke lets execution
                // continue.
                ResultKt.throwOnFailure(result);
                AuthFragment purchaseFragment = (DetailPurchaseFragment) this.fragment;
                Number amount = (Number) this.extra;
                String baseUrl = purchaseFragment.getAuthViewModel().baseUrl;
                return ApiClient.execute(((TransactionApi) ApiClient.createService(baseUrl, this.phoneNumber, true, TransactionApi.class)).getTransactionById(this.code, amount));
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                AuthFragment pascabayarFragment = (PurchasePascabayarFragment) this.fragment;
                Number invoice = (Number) this.extra;
                String baseUrl = pascabayarFragment.getAuthViewModel().baseUrl;
                TransactionApi api = (TransactionApi) ApiClient.createService(baseUrl, this.phoneNumber, true, TransactionApi.class);
                JsonObject jsonObject = new JsonObject();
                // Body is {"pin": code, "invoice": invoice}. addProperty keeps a Number numeric,
                // so invoice 42 is sent as 42, not "42".
                jsonObject.addProperty("pin", this.code);
                jsonObject.addProperty("invoice", invoice);
                return ApiClient.execute(api.payPascabayarBill(jsonObject));
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                SignPinFragment signPinFragment = (SignPinFragment) this.fragment;
                // Builds AccountApi through ApiClientFactory with requireContext(), which throws
                // IllegalStateException if the fragment is detached.
                AccountApi accountApi = ApiClientFactory.createAccountApi(signPinFragment.requireContext(), signPinFragment.getAuthViewModel().baseUrl, null, 12);
                String pin = (String) this.extra;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("phone_number", this.phoneNumber);
                jsonObject.addProperty("code", this.code);
                jsonObject.addProperty("pin", pin);
                return ApiClient.execute(accountApi.setPin(jsonObject));
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                TransferBankFragment transferFragment = (TransferBankFragment) this.fragment;
                String nominal = (String) this.extra;
                String baseUrl = transferFragment.getAuthViewModel().baseUrl;
                TransactionApi api = (TransactionApi) ApiClient.createService(baseUrl, this.phoneNumber, true, TransactionApi.class);
                JsonObject payload = new JsonObject();
                payload.addProperty("no_rekening", this.code);
                BankTransfer transfer = transferFragment.bankTransfer;
                // A null bankTransfer on the fragment sends product_id as JSON null instead of
                // failing; the field is read when the request runs.
                payload.addProperty("product_id", transfer != null ? transfer.getProduct_id() : null);
                payload.addProperty("nominal", nominal);
                return ApiClient.execute(api.validateSendMoney(payload));
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                AuthFragment transferFragment = (TransferSesamaFragment) this.fragment;
                String phone = (String) this.extra;
                String baseUrl = transferFragment.getAuthViewModel().baseUrl;
                TransactionApi api = (TransactionApi) ApiClient.createService(baseUrl, this.phoneNumber, true, TransactionApi.class);
                JsonObject payload = new JsonObject();
                payload.addProperty("nominal", this.code);
                payload.addProperty("phone", phone);
                return ApiClient.execute(api.checkTransfer(payload));
            }
            default: {
                ResultKt.throwOnFailure(result);
                AuthFragment depositFragment = (DepositDetailFragment) this.fragment;
                Number depositId = (Number) this.extra;
                String baseUrl = depositFragment.getAuthViewModel().baseUrl;
                TransactionApi depositApi = (TransactionApi) ApiClient.createService(baseUrl, this.phoneNumber, true, TransactionApi.class);
                // Lowercased with Locale.ROOT so the result does not depend on the device
                // language, e.g. "PAID" becomes "paid". A null code throws NullPointerException
                // here, before any request.
                String status = this.code.toLowerCase(Locale.ROOT);
                return ApiClient.execute(depositApi.getDepositById(depositId, status));
            }
        }
    }
}
