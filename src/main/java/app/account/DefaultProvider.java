/*
 * Creates a new RetainedLifecycleImpl on every get(); SessionComponent wraps it with
 * MemoizedProvider.of as its retained lifecycle source.
 */
package app.account;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import app.di.ScopedProvider;

public final class DefaultProvider implements ScopedProvider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
