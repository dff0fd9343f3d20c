/*
 * Activity-level component that SessionComponent builds for each activity. It supplies Hilt's view
 * model factory from two parts: a lazy map of view model class names to enabled flags, and a
 * builder whose build() fills a ProviderHolder with seven ServiceFactory providers, one per name.
 * Fragments reach the same factory through the FragmentComponent this component builds. All view
 * model dependencies come from the DataComponent singleton it was given.
 */
package app.account;

import app.bridge.SettingsCheck;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

public final class MainComponent implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ChallengeObserver {
    public final DataComponent dataComponent;
    public final SessionComponent sessionComponent;
    public final MainComponent self = this;

    public MainComponent(DataComponent dataComponent, SessionComponent sessionComponent) {
        this.dataComponent = dataComponent;
        this.sessionComponent = sessionComponent;
    }

    /** Builds the component shared by this activity's Hilt fragments. */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        MainComponent activityComponent = this;
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new FragmentComponent(activityComponent);
            }
        };
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Keys of the view models this component can create
        MapBuilder builder = MapBuilder.newMapBuilder(7);
        Boolean enabled = Boolean.TRUE;
        // Keys are the view models' class names: LazyClassKeyMap matches them against Class.getName().
        builder.put("app.auth.challenge.JadwalViewModel", enabled);
        builder.put("app.auth.challenge.NotificationViewModel", enabled);
        builder.put("app.auth.challenge.AuthChallengeViewModel", enabled);
        builder.put("app.auth.challenge.ChallengeViewModel", enabled);
        builder.put("app.auth.challenge.GoogleAuthViewModel", enabled);
        builder.put("app.auth.challenge.ReferralForm", enabled);
        builder.put("id.TransactionViewModel", enabled);
        Map entries = builder.build();
        Map map;
        // With seven entries the map is never empty here, so the unmodifiable wrapper is always
        // the one used.
        if (entries.isEmpty()) {
            map = Collections.EMPTY_MAP;
        } else {
            map = Collections.unmodifiableMap(entries);
        }

        Map keys = LazyClassKeyMap.of(map);
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder settingsCheck = viewModelComponentBuilder();
        // A new key map and builder are made on every call, including each call that
        // FragmentComponent forwards.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, settingsCheck);
    }

    /**
     * Builds the view model component: one provider per view model, in the order of the keys
     * above (the same holder ViewModelFactory kind 0 builds).
     */
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelComponentBuilder() {
        DataComponent component = this.dataComponent;
        return new dagger.hilt.android.internal.builders.ViewModelComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
                return this;
            }

            @Override
            public dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                // Each build() makes fresh case-1 ServiceFactory objects, and each of their get()
                // calls returns a new view model. The APIs and the DAO passed to those view models
                // come from the singleton's provider fields.
                ProviderHolder providers = new ProviderHolder();
                // Index n must match the n-th key above. For example, index 3 with case 1 builds
                // ChallengeViewModel, which is the fourth key.
                providers.firstProvider = new ServiceFactory(component, 0, 1);
                providers.secondProvider = new ServiceFactory(component, 1, 1);
                providers.thirdProvider = new ServiceFactory(component, 2, 1);
                providers.fourthProvider = new ServiceFactory(component, 3, 1);
                providers.fifthProvider = new ServiceFactory(component, 4, 1);
                providers.sixthProvider = new ServiceFactory(component, 5, 1);
                providers.seventhProvider = new ServiceFactory(component, 6, 1);
                return providers;
            }
        };
    }
}
