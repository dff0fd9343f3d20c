/*
 * View model component produced by MainComponent's builder. It holds seven providers backed by
 * ServiceFactory and exposes them to Hilt's view model factory as a map from view model class name
 * to provider. The builder fills the fields after construction, so the map is meaningful only once
 * build() has returned.
 */
package app.account;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

public final class ProviderHolder implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Filled by MainComponent's builder from ServiceFactory indexes 0 to 6 with case 1. The
     * declaration order differs from the fill order, but each field's name gives its position in
     * the key list.
     */
    public ServiceFactory firstProvider;
    public ServiceFactory secondProvider;
    public ServiceFactory fourthProvider;
    public ServiceFactory fifthProvider;
    public ServiceFactory thirdProvider;
    public ServiceFactory sixthProvider;
    public ServiceFactory seventhProvider;

    /** Providers keyed by view model class, in the order of MainComponent's key set. */
    @Override
    public final Map getHiltViewModelMap() {
        MapBuilder builder = MapBuilder.newMapBuilder(7);
        builder.put("app.auth.challenge.JadwalViewModel", this.firstProvider);
        builder.put("app.auth.challenge.NotificationViewModel", this.secondProvider);
        builder.put("app.auth.challenge.AuthChallengeViewModel", this.thirdProvider);
        builder.put("app.auth.challenge.ChallengeViewModel", this.fourthProvider);
        builder.put("app.auth.challenge.GoogleAuthViewModel", this.fifthProvider);
        builder.put("app.auth.challenge.ReferralForm", this.sixthProvider);
        builder.put("id.TransactionViewModel", this.seventhProvider);
        // A new map is built on every call, and its keys are matched lazily against
        // Class.getName() of the requested view model.
        return LazyClassKeyMap.of(builder.build());
    }

    /** No view model takes assisted arguments. */
    @Override
    public final Map getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
