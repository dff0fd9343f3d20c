/*
 * Builds the client telemetry API descriptor once in a static field and passes the constructor's
 * arguments straight to the base client.
 */
package telemetry.client;

import app.compat.DialogUtils;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

import builders.ClientBuilder;

import api.ApiKey;
import api.ClientKey;
import api.ClientSettingsDefaults;
import api.TelemetryBaseClient;

/**
 * Client for the "ClientTelemetry.API".
 */
public final class TelemetryClient extends TelemetryBaseClient {
  /**
   * Created once when the class is initialized and shared by every instance.
   */
  public static final DialogUtils API;

  static {
      ClientKey key = new ClientKey();
      ClientBuilder builder = new ClientBuilder(6);
      // The API name string becomes the descriptor's label, together with its builder and key.
      API = new DialogUtils("ClientTelemetry.API", builder, key);
  }

    public TelemetryClient(Context context, HiddenActivity hiddenActivity, DialogUtils dialogUtils, ClientSettingsDefaults clientSettingsDefaults, ApiKey apiKey) {
        super(context, hiddenActivity,
            dialogUtils, clientSettingsDefaults,
            apiKey);
    }
}
