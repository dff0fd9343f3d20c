package telemetry.client;

import android.os.IBinder;

import binder.ServiceProxyBase;

/**
 * Proxy for the client telemetry service binder.
 */
public final class ClientTelemetryProxy extends ServiceProxyBase {
    /**
     * Descriptor and code go unchanged to the base class.
     */
    public ClientTelemetryProxy(IBinder binder,
            String descriptor,
            int code) {
        super(binder, descriptor, code);
    }
}
