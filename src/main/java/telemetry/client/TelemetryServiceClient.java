/*
 * Connects to the client telemetry service. The base class drives the binding, and these overrides
 * supply the start action, the interface descriptor, the required features, a version constant and
 * the wrapper for the returned binder. The same descriptor string appears in r() and twice in m(),
 * so all three must change together.
 */
package telemetry.client;

import binder.ServiceFeatures;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.camera.ClientRequest;

import features.FeatureSpec;

import connection.ConnectionListener;

import settings.ClientSettingsHolder;

/**
 * Client of the client telemetry service.
 */
public final class TelemetryServiceClient extends com.google.android.gms.common.internal.a_2 {
    public final ClientSettingsHolder options;

    public TelemetryServiceClient(Context ctx,
                                  Looper lpr,
                                  ClientRequest pobj,
                                  ClientSettingsHolder en,
                                  ConnectionListener connectedListener,
                                  ConnectionListener failedListener) {
        // The options holder is not passed to the base class; only p() reads it.
        super(ctx, lpr, 270, pobj, connectedListener, failedListener, 0);
        options = en;
    }

    @Override
    public final int e() {
        return 203400000;
    }

    /**
     * Returns the service interface for the given binder, or null without one.
     */
    @Override
    public final IInterface m(IBinder data) {
        if (data == null) {
            return null;
        }

        // A binder living in this process can return its local interface and reuse it; any other
        // result, including null for a remote binder, gets a new proxy around the binder.
        IInterface o = data.queryLocalInterface
                ("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return (o instanceof ClientTelemetryProxy)
                ? (ClientTelemetryProxy) o
                : new ClientTelemetryProxy(data, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final FeatureSpec[] o() {
        return ServiceFeatures.telemetryFeatures;
    }

    @Override
    public final Bundle p() {
        // getClass throws NullPointerException when options is null, before an empty extras Bundle
        // is returned.
        options.getClass();
        return new Bundle();
    }

    @Override
    public final String r() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean t() {
        return true;
    }
}
