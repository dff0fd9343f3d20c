package app.account;

import app.di.MemoizedProvider;
import app.di.ScopedProvider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Retained component tied to its singleton parent.
 */
public final class SessionComponent implements ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final DataComponent parent;
    public final ScopedProvider sessionProvider;
    public final SessionComponent self = this;

    public SessionComponent(DataComponent parent) {
        this.parent = parent;
        // Memoized so every request in this component shares one RetainedLifecycle.
        this.sessionProvider = MemoizedProvider.of(new DefaultProvider());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.sessionProvider.get();
    }
}
