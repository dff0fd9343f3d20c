/*
 * Acts as the application-wide dependency container. It holds one ScopedProvider per service, each
 * a case-0 ServiceFactory wrapped by MemoizedProvider.of, and it hands out retained components
 * that build on it. The providers reach one another only through this object's fields, which
 * ServiceFactory reads when get() is called. Resolution is therefore lazy: URL, client and Gson
 * lead to a Retrofit, which leads to an API interface, and the context leads to the database,
 * which leads to the DAO. Retained components get this instance as their parent, so every activity
 * reaches the same provider fields.
 */
package app.account;

import app.application.AppInjector;
import app.di.MemoizedProvider;
import app.di.ScopedProvider;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

public final class DataComponent implements AppInjector, SingletonComponent, GeneratedComponent, ApplyChallengeContinuation, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * Source of the application context. ServiceFactory passes it to
     * ApplicationContextModule_ProvideContextFactory whenever a binding needs a Context.
     */
    public final ApplicationContextModule moduleProvider;
    public final ScopedProvider database;
    public final ScopedProvider sholatUrl;
    public final ScopedProvider sholatApi;
    public final ScopedProvider loggingClient;
    public final ScopedProvider platformUrl;
    public final ScopedProvider platformApi;
    public final ScopedProvider appContext;
    public final ScopedProvider dao;
    public final ScopedProvider baseUrl;
    public final ScopedProvider baseApi;
    public final ScopedProvider sholatRetrofit;
    public final ScopedProvider platformRetrofit;
    public final ScopedProvider tokenApi;
    public final ScopedProvider gson;
    public final ScopedProvider baseRetrofit;
    public final ScopedProvider repository;
    public final DataComponent self = this;

    /**
     * Providers are assigned with dependencies first, for example loggingClient, gson and
     * sholatUrl before sholatRetrofit, and sholatRetrofit before sholatApi. ServiceFactory reads
     * sibling fields only inside get(), so no provider may be resolved before this constructor
     * returns, or it would read a field that is still null.
     */
    public DataComponent(ApplicationContextModule moduleProvider) {
        this.moduleProvider = moduleProvider;
        // The second argument is the binding index and the third is the case. Case 0 selects the
        // singleton bindings, so index 2 here yields the logging OkHttpClient and index 3 below
        // yields Gson.
        this.loggingClient = MemoizedProvider.of(new ServiceFactory(this, 2, 0));
        this.gson = MemoizedProvider.of(new ServiceFactory(this, 3, 0));
        this.sholatUrl = MemoizedProvider.of(new ServiceFactory(this, 4, 0));
        this.sholatRetrofit = MemoizedProvider.of(new ServiceFactory(this, 1, 0));
        this.sholatApi = MemoizedProvider.of(new ServiceFactory(this, 0, 0));
        this.database = MemoizedProvider.of(new ServiceFactory(this, 6, 0));
        this.dao = MemoizedProvider.of(new ServiceFactory(this, 5, 0));
        this.platformUrl = MemoizedProvider.of(new ServiceFactory(this, 9, 0));
        this.platformRetrofit = MemoizedProvider.of(new ServiceFactory(this, 8, 0));
        this.platformApi = MemoizedProvider.of(new ServiceFactory(this, 7, 0));
        this.appContext = MemoizedProvider.of(new ServiceFactory(this, 10, 0));
        this.baseUrl = MemoizedProvider.of(new ServiceFactory(this, 13, 0));
        this.baseRetrofit = MemoizedProvider.of(new ServiceFactory(this, 12, 0));
        this.baseApi = MemoizedProvider.of(new ServiceFactory(this, 11, 0));
        this.tokenApi = MemoizedProvider.of(new ServiceFactory(this, 15, 0));
        this.repository = MemoizedProvider.of(new ServiceFactory(this, 14, 0));
    }

    /** Builds the retained component of an activity; nothing is taken from the saved state. */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Captured so the anonymous builder can hand this singleton to each SessionComponent it
        // builds.
        DataComponent singleton = this;
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored, and the builder returns itself so calls can be chained.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each build() makes a new SessionComponent. Every retained scope therefore gets
                // its own lifecycle provider while reading the same provider fields of this
                // singleton.
                return new SessionComponent(singleton);
            }
        };
    }

    /** No module disables the Fragment.getContext fix. */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
