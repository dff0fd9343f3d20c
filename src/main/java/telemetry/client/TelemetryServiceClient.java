package telemetry.client;

import com.google.android.gms.internal.base.zad;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * Client of the client telemetry service.
 */
public final class TelemetryServiceClient extends com.google.android.gms.common.internal.GmsClient {
    public final TelemetryLoggingOptions options;

    public TelemetryServiceClient(Context ctx,
                                  Looper lpr,
                                  ClientSettings pobj,
                                  TelemetryLoggingOptions en,
                                  ConnectionCallbacks connectedListener,
                                  OnConnectionFailedListener failedListener) {
        // options is assigned only after super returns, so it is still null if the base class
        // calls p() during construction.
        super(ctx, lpr, 270, pobj, connectedListener, failedListener);
        options = en;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    /**
     * Returns the service interface for the given binder, or null without one.
     */
    @Override
    public final IInterface createServiceInterface(IBinder data) {
        // A null binder gives null instead of a proxy.
        if (data == null) {
            return null;
        }

        // A local binder may return its own implementation. Only a ClientTelemetryProxy is reused;
        // anything else is wrapped in a new proxy.
        IInterface o = data.queryLocalInterface
                ("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return (o instanceof ClientTelemetryProxy)
                ? (ClientTelemetryProxy) o
                : new ClientTelemetryProxy(data, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zad.zab;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // getClass() throws NullPointerException when options is null, so p() fails early. The
        // returned Bundle is always empty.
        options.getClass();
        return new Bundle();
    }

    @Override
    public final String getServiceDescriptor() {
        // This must stay equal to the descriptor used in m(), or the local lookup and the proxy
        // use different names.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
