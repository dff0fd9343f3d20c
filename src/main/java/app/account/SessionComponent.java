package app.account;

import app.di.MemoizedProvider;
import app.di.ScopedProvider;
import app.entrypoints.RetainedComponentEntryPoint;
import app.entrypoints.RetainedLifecycleEntryPoint;
import app.generated.GeneratedComponentMarker;

/**
 * Retained component tied to its singleton parent.
 */
public final class SessionComponent implements RetainedComponentEntryPoint, RetainedLifecycleEntryPoint, GeneratedComponentMarker {
    public final DataComponent parent;
    public final ScopedProvider sessionProvider;
    public final SessionComponent self = this;

    public SessionComponent(DataComponent parent) {
        this.parent = parent;
        // Memoized so every request in this component shares one RetainedLifecycle.
        this.sessionProvider = MemoizedProvider.of(new DefaultProvider());
    }
}
