/*
 * One provider class that builds every service and view model in the graph, choosing the binding
 * from two integers. The case selects singleton bindings (0) or view model bindings (any other
 * value), and the index selects the binding within that group. Singleton bindings pull their
 * dependencies from DataComponent's provider fields; for example, the account API asks
 * baseRetrofit, which asks loggingClient, gson and baseUrl. View model bindings do the same and
 * construct a fresh view model on each call. An index outside its group's range throws
 * AssertionError.
 */
package app.account;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import api.AccountApi;
import api.RadioApi;
import api.ScheduleApi;
import api.TransactionApi;

import app.alarm.AlarmDao;
import app.di.ScopedProvider;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.payment.ResourcePair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.data.db.LanmerioDatabase;

import interceptors.ContextInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import app.auth.challenge.AuthChallengeViewModel;
import app.auth.challenge.ChallengeViewModel;
import app.auth.challenge.GoogleAuthViewModel;
import app.auth.challenge.JadwalViewModel;
import app.auth.challenge.NotificationViewModel;
import app.auth.challenge.ReferralForm;

import dagger.internal.Preconditions;


import retrofit2.Retrofit;

public final class ServiceFactory implements ScopedProvider {
    public final DataComponent component;
    /**
     * 0 selects the singleton bindings; MainComponent passes 1 for view models.
     */
    public final int caseId;
    /**
     * Binding number within the case: 0 to 15 for case 0 and 0 to 6 for the view model branch.
     */
    public final int index;

    /**
     * The arguments come in the order (component, index, caseId). Swapping the two integers
     * selects a different binding: (c, 1, 0) is the schedule Retrofit, while (c, 0, 1) is
     * JadwalViewModel.
     */
    public ServiceFactory(DataComponent component, int index, int caseId) {
        this.caseId = caseId;
        this.component = component;
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0:
                {
                    // Singleton bindings
                    int index = this.index;
                    Object value;
                    switch (index) {
                        case 0:
                            {
                                Retrofit restAdapter = (Retrofit) this.component.sholatRetrofit.get();
                                // Each getClass() call in this method serves only as a null check,
                                // throwing NullPointerException when the value is null.
                                restAdapter.getClass();
                                // Retrofit.create returns a proxy that implements ScheduleApi,
                                // with its endpoints resolved against this Retrofit's base URL.
                                Object api = restAdapter.create(ScheduleApi.class);
                                api.getClass();
                                value = (ScheduleApi) api;
                                break;
                            }
                        case 1:
                            {
                                // Cases 1, 8 and 12 differ only in the URL provider they read, so
                                // all three Retrofit instances take their client and Gson from the
                                // same two provider fields.
                                OkHttpClient client = (OkHttpClient) this.component.loggingClient.get();
                                Gson gson = (Gson) this.component.gson.get();
                                String url = (String) this.component.sholatUrl.get();
                                client.getClass();
                                gson.getClass();
                                url.getClass();
                                Retrofit.Builder builder = new Retrofit.Builder();
                                // Retrofit rejects a base URL whose path does not end in '/'. The
                                // URL bindings in cases 4, 9 and 13 all end that way.
                                builder.baseUrl(url);
                                builder.client(client);
                                // Request and response bodies are converted with the lenient Gson
                                // from case 3.
                                builder.addConverterFactory(GsonConverterFactory.create(gson));
                                value = builder.build();
                                break;
                            }
                        case 2:
                            {
                                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.moduleProvider);
                                HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
                                logger.setLevel(HttpLoggingInterceptor.Level.BODY);
                                // OkHttp runs application interceptors in the order they are
                                // added, so the logger sees each request before this interceptor
                                // and each response after it.
                                ContextInterceptor contextInterceptor = new ContextInterceptor(0, context);
                                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                                builder.addInterceptor(logger);
                                builder.addInterceptor(contextInterceptor);
                                TimeUnit unit = TimeUnit.SECONDS;
                                unit.getClass();
                                // The connect, read and write timeouts are each set to 40 seconds.
                                builder.connectTimeout(40L, unit);
                                unit.getClass();
                                builder.readTimeout(40L, unit);
                                unit.getClass();
                                builder.writeTimeout(40L, unit);
                                value = builder.build();
                                break;
                            }
                        case 3:
                            {
                                // A lenient Gson accepts malformed JSON, such as unquoted names or
                                // single-quoted strings, instead of failing.
                                value = new GsonBuilder().setLenient().create();
                                value.getClass();
                                break;
                            }
                        case 4:
                            {
                                ApplicationContextModule module = this.component.moduleProvider;
                                // A fixed constant; nothing from the context is read for this URL.
                                value = "https://api.myquran.com/v2/sholat/";
                                break;
                            }
                        case 5:
                            {
                                LanmerioDatabase database = (LanmerioDatabase) this.component.database.get();
                                database.getClass();
                                value = database.alarmDao();
                                // A non-null DAO breaks out here. A null DAO reaches
                                // checkNotNullFromProvides, which throws NullPointerException.
                                if (value != null) {
                                    break;
                                }
                                Preconditions.checkNotNullFromProvides(value);
                                break;
                            }
                        case 6:
                            {
                                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.moduleProvider);
                                value = LanmerioDatabase.Companion.getInstance(context);
                                break;
                            }
                        case 7:
                            {
                                Retrofit restAdapter = (Retrofit) this.component.platformRetrofit.get();
                                restAdapter.getClass();
                                Object api = restAdapter.create(RadioApi.class);
                                api.getClass();
                                value = (RadioApi) api;
                                break;
                            }
                        case 8:
                            {
                                OkHttpClient client = (OkHttpClient) this.component.loggingClient.get();
                                Gson gson = (Gson) this.component.gson.get();
                                String url = (String) this.component.platformUrl.get();
                                client.getClass();
                                gson.getClass();
                                url.getClass();
                                Retrofit.Builder builder = new Retrofit.Builder();
                                builder.baseUrl(url);
                                builder.client(client);
                                builder.addConverterFactory(GsonConverterFactory.create(gson));
                                value = builder.build();
                                break;
                            }
                        case 9:
                            {
                                ApplicationContextModule module = this.component.moduleProvider;
                                value = "https://api.provider.example/";
                                break;
                            }
                        case 10:
                            // The plain application context, exposed through appContext for the
                            // view models at indexes 2 to 4 of the view model branch.
                            value = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.moduleProvider);
                            break;
                        case 11:
                            {
                                Retrofit restAdapter = (Retrofit) this.component.baseRetrofit.get();
                                restAdapter.getClass();
                                Object api = restAdapter.create(AccountApi.class);
                                api.getClass();
                                value = (AccountApi) api;
                                break;
                            }
                        case 12:
                            {
                                OkHttpClient client = (OkHttpClient) this.component.loggingClient.get();
                                Gson gson = (Gson) this.component.gson.get();
                                String url = (String) this.component.baseUrl.get();
                                client.getClass();
                                gson.getClass();
                                url.getClass();
                                Retrofit.Builder builder = new Retrofit.Builder();
                                builder.baseUrl(url);
                                builder.client(client);
                                builder.addConverterFactory(GsonConverterFactory.create(gson));
                                value = builder.build();
                                break;
                            }
                        case 13:
                            {
                                // Base URL assembled from the white-label resources
                                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.moduleProvider);
                                // The host is the prefix and app id joined directly, then '-api.'
                                // and the domain. The URL ends in '/', as Retrofit requires.
                                value = new StringBuilder("https://").append(context.getString(R.string.whitelabel_prefix)).append(
                                        context.getString(R.string.app_id)).append("-api.").append(
                                        context.getString(R.string.whitelabel_domain)).append("/").toString();
                                break;
                            }
                        case 14:
                            {
                                AccountApi accountApi = (AccountApi) this.component.baseApi.get();
                                TransactionApi transactionApi = (TransactionApi) this.component.tokenApi.get();
                                accountApi.getClass();
                                transactionApi.getClass();
                                // AccountApi goes first and TransactionApi second; both are built
                                // from the same baseRetrofit provider.
                                value = new ResourcePair(accountApi, transactionApi);
                                break;
                            }
                        case 15:
                            {
                                Retrofit restAdapter = (Retrofit) this.component.baseRetrofit.get();
                                restAdapter.getClass();
                                Object api = restAdapter.create(TransactionApi.class);
                                api.getClass();
                                value = (TransactionApi) api;
                                break;
                            }
                        default:
                            // Reached for any index below 0 or above 15, with the index as the
                            // message.
                            throw new AssertionError(index);
                    }
                    return value;
                }
            default:
                {
                    // View model bindings
                    DataComponent component = this.component;
                    int index = this.index;
                    ViewModel viewModel;
                    switch (index) {
                        case 0:
                            // Indexes 0 to 6 follow the order of the view model keys in
                            // MainComponent and ProviderHolder.
                            viewModel = new JadwalViewModel((ScheduleApi) component.sholatApi.get(), (AlarmDao) component.dao.get());
                            break;
                        case 1:
                            viewModel = new NotificationViewModel((RadioApi) component.platformApi.get(), (AlarmDao) component.dao.get());
                            break;
                        case 2:
                            viewModel = new AuthChallengeViewModel((Context) component.appContext.get(), (AccountApi) component.baseApi.get());
                            break;
                        case 3:
                            viewModel = new ChallengeViewModel((Context) component.appContext.get(), (AccountApi) component.baseApi.get());
                            break;
                        case 4:
                            viewModel = new GoogleAuthViewModel((Context) component.appContext.get(), (AccountApi) component.baseApi.get());
                            break;
                        case 5:
                            viewModel = new ReferralForm((AccountApi) component.baseApi.get());
                            break;
                        case 6:
                            // The context comes from the module directly rather than from
                            // appContext; both go through
                            // ApplicationContextModule_ProvideContextFactory.
                            viewModel = new id.TransactionViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.moduleProvider), (ResourcePair) component.repository.get());
                            break;
                        default:
                            throw new AssertionError(index);
                    }
                    return viewModel;
                }
        }
    }
}
