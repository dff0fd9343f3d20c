package telemetry.client;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

/**
 * Proxy for the client telemetry service binder.
 */
public final class ClientTelemetryProxy extends zaa {
    /**
     * Descriptor and code go unchanged to the base class.
     */
    public ClientTelemetryProxy(IBinder binder,
            String descriptor,
            int code) {
        super(binder, descriptor);
    }
}
