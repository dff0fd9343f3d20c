/*
 * Casts target to Function2 each time Retrofit reports back, so a target of another type fails
 * only when the call ends. kind is stored and is not read by either method.
 */
package v4;

import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands the result to a two-argument function: the body and no error on
 * success, no body and an error otherwise. Kind 28 serves the transaction totals.
 */
public final class CallbackDispatcher implements Callback {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Function2 callback = (Function2) this.target;
        if (response.isSuccessful()) {
            callback.invoke(response.body(), null);
        } else {
            // Any non-2xx code lands here with a null body; a 404 with the reason Not Found gives
            // the error message Error: Not Found.
            callback.invoke(null, new Throwable("Error: " + response.message()));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        ((Function2) this.target).invoke(null, throwable);
    }
}
