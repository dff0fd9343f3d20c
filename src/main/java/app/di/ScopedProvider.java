package app.di;

import app.inject.InstanceProvider;

/**
 * Marker type for providers that MemoizedProvider can wrap.
 */
public interface ScopedProvider extends InstanceProvider {
}
