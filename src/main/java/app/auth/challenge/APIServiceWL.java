package app.auth.challenge;

import config.ApiSettings;

import network.ApiClient;

/**
 * Builds the white-label OTP service against the base URL and authorization last written to
 * ApiSettings, with the JSON content type.
 */
public final class APIServiceWL {
    private APIServiceWL() {
    }

    public static <T> T build(Class<T> service) {
        // The settings are read at each build, so a service built earlier keeps the URL and
        // authorization that were current then.
        return ApiClient.createService(ApiSettings.baseUrl, ApiSettings.authorization, true, service);
    }
}
