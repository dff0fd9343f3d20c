package app.keys;

import com.google.android.gms.common.api.Api;

/**
 * Empty implementation; it adds no state or behaviour of its own.
 */
public final class ServiceMarker implements Api.ApiOptions.NotRequiredOptions {
}
