package telemetry.client;

import com.google.android.gms.common.api.Api;

import android.content.Context;

import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.api.GoogleApi;

/**
 * Client for the "ClientTelemetry.API".
 */
public final class TelemetryClient extends GoogleApi {
  /**
   * This is built once, when the class loads, and shared by every user of the API name.
   */
  public static final Api API;

  static {
      Api.ClientKey key = new Api.ClientKey();
      Api.AbstractClientBuilder builder = new Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryLoggingOptions>() {
          @Override
          public TelemetryServiceClient buildClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options, ConnectionCallbacks connected, OnConnectionFailedListener failed) {
              return new TelemetryServiceClient(context, looper, settings, options, connected, failed);
          }
      };
      API = new Api("ClientTelemetry.API", builder, key);
  }

    /**
     * All arguments are passed unchanged to the base class.
     */
    public TelemetryClient(Context context, Api dialogUtils, GoogleApi.Settings clientSettingsDefaults, TelemetryLoggingOptions apiKey) {
        super(context,
            dialogUtils, apiKey,
            clientSettingsDefaults);
    }
}
