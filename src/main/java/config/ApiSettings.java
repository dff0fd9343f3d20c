/*
 * Holds only static mutable fields, and its private constructor keeps it from being instantiated.
 * The strings token, authorization, apiKey and clientId start null, and every flag starts true
 * until a caller assigns it.
 */
package config;

/**
 * Shared session values the request jobs write just before building a client with
 * network.ApiClient: the base URL, the authorization token and whether the JSON content type is
 * forced. The last value written wins for every later reader.
 */
public final class ApiSettings {
    public static String baseUrl = "";
    public static String token;
    public static String authorization;
    public static String apiKey;
    public static String clientId;

    /** True makes the client send Content-Type: application/json; multipart uploads clear it. */
    public static boolean secure = true;
    public static boolean useInterceptor = true;
    public static boolean authorized = true;
    public static boolean apiSecret = true;
    public static boolean sendAuthToken = true;
    public static boolean authEnabled = true;

    private ApiSettings() {
    }
}
