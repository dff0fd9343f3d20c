package network;

/**
 * Result of an API call, kept in the saved state of the challenge requests; nothing reads it.
 */
public final class ApiResult {
}
