/*
 * Retained component that DataComponent creates for each activity retained scope. It owns one
 * lifecycle provider, a MemoizedProvider over DefaultProvider, which answers
 * getActivityRetainedLifecycle. It builds MainComponent instances that share both this object and
 * its DataComponent parent.
 */
package app.account;

import app.di.MemoizedProvider;
import app.di.ScopedProvider;
import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class SessionComponent implements ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    public final DataComponent parent;
    public final ScopedProvider sessionProvider;
    public final SessionComponent self = this;

    public SessionComponent(DataComponent parent) {
        this.parent = parent;
        // Created per SessionComponent, so retained lifecycles are never shared between retained
        // scopes.
        this.sessionProvider = MemoizedProvider.of(new DefaultProvider());
    }

    /** Builds the activity component on top of this retained component and its singleton. */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        SessionComponent retained = this;
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is ignored, since MainComponent takes nothing from it.
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new MainComponent(retained.parent, retained);
            }
        };
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast is needed because the provider returns Object. The RetainedLifecycleImpl from
        // DefaultProvider implements ActivityRetainedLifecycle.
        return (ActivityRetainedLifecycle) this.sessionProvider.get();
    }
}
