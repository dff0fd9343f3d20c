/*
 * Builds view models in one of three ways, chosen by kind, and each way expects its own payload
 * type. Kind 0 takes a SettingsCheck holding a DataComponent, wires seven ServiceFactory providers
 * into a name-keyed map, and picks the provider for the requested class. It also ties the new view
 * model's clearing to a RetainedLifecycleImpl. Kind 1 takes a MainActivity, builds a
 * SessionComponent and returns null. Any other kind takes a ViewModelInitializer array and runs
 * the initializer whose class matches. Creating without extras always throws.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;

import app.account.DataComponent;
import app.account.ProviderHolder;
import app.account.ServiceFactory;
import app.account.SessionComponent;

import app.bridge.SettingsCheck;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.MapBuilder;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import id.lanmerio.whitelabel.MainActivity;


import javax.inject.Provider;


import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Kinds 0 and 1 each have their own branch in create, and every other value uses the
     * initializer search. A payload of the wrong type fails with ClassCastException at that
     * branch's cast.
     */
    public final int kind;
    public final Object payload;

    public ViewModelFactory(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        ViewModel t9 = null;
        switch (this.kind) {
            case 0:
                // Its dispatchOnCleared is registered on the result at the end, so it runs when
                // that view model is cleared.
                RetainedLifecycleImpl requestTracker = new RetainedLifecycleImpl();
                SettingsCheck hiltFactory = (SettingsCheck) this.payload;
                DataComponent dataComponent = (DataComponent) hiltFactory.value;
                // Extras must carry the owner entries the library needs for a saved-state handle.
                // Without them this throws IllegalArgumentException before anything is built.
                SavedStateHandleSupport.createSavedStateHandle(extras);

                // The seven factories share one DataComponent and differ only in index 0 to 6.
                // Each one fills the ProviderHolder slot at the same position, first through
                // seventh.
                ServiceFactory serviceFactory = new ServiceFactory(dataComponent, 0, 1);
                ServiceFactory serviceFactory2 = new ServiceFactory(dataComponent, 1, 1);
                ServiceFactory serviceFactory3 = new ServiceFactory(dataComponent, 2, 1);
                ServiceFactory serviceFactory4 = new ServiceFactory(dataComponent, 3, 1);
                ServiceFactory serviceFactory5 = new ServiceFactory(dataComponent, 4, 1);
                ServiceFactory serviceFactory6 = new ServiceFactory(dataComponent, 5, 1);
                ServiceFactory serviceFactory7 = new ServiceFactory(dataComponent, 6, 1);
                ProviderHolder dataProviders = new ProviderHolder();
                dataProviders.firstProvider = serviceFactory;
                dataProviders.secondProvider = serviceFactory2;
                dataProviders.thirdProvider = serviceFactory3;
                dataProviders.fourthProvider = serviceFactory4;
                dataProviders.fifthProvider = serviceFactory5;
                dataProviders.sixthProvider = serviceFactory6;
                dataProviders.seventhProvider = serviceFactory7;

                ProviderHolder dataProviders2 = (ProviderHolder) EntryPoints.get(
                        dataProviders, HiltViewModelFactory.ViewModelFactoriesEntryPoint.class
                );
                dataProviders2.getClass();
                // Lookup uses modelClass.getName(), so a class resolves only when its full name
                // equals one of these seven keys exactly. The map is never empty here, so the
                // unmodifiable view is the one read.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(7);
                mapBuilder.put("md.d", dataProviders2.firstProvider);
                mapBuilder.put("md.e", dataProviders2.secondProvider);
                mapBuilder.put("md.k", dataProviders2.thirdProvider);
                mapBuilder.put("md.m", dataProviders2.fourthProvider);
                mapBuilder.put("md.v", dataProviders2.fifthProvider);
                mapBuilder.put("md.x", dataProviders2.sixthProvider);
                mapBuilder.put("id.e", dataProviders2.seventhProvider);
                Map values = mapBuilder.build();

                Provider provider = (Provider) (values.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(values))
                        .get(modelClass.getName());
                // Null when the caller put no callback under MultiViewModelFactory.assistedKey.
                Function1 booleanCallback = (Function1) extras.get(
                        MultiViewModelFactory.assistedKey
                );

                ProviderHolder dataProviders3 = (ProviderHolder) EntryPoints.get(
                        dataProviders, HiltViewModelFactory.ViewModelFactoriesEntryPoint.class
                );
                dataProviders3.getClass();
                // No assisted factories are registered, so this lookup always misses.
                Object obj = Collections.EMPTY_MAP.get(modelClass);
                // If a callback is present, this throws IllegalStateException. With no callback
                // and no provider it also throws. With no callback and a provider it calls
                // provider.get(). For example, a class whose name equals the third key gets its
                // instance from the factory with index 2.
                if (obj == null) {
                    if (booleanCallback != null) {
                        Intrinsics.throwIllegalState("Found creation callback but class " + modelClass.getName()
                                + " does not have an assisted factory specified in @HiltViewModel.");
                        return t9;
                    } else {
                        if (provider == null) {
                            Intrinsics.throwIllegalState("Expected the @HiltViewModel-annotated class " + modelClass.getName()
                                    + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                            return t9;
                        } else {
                            t9 = (ViewModel) provider.get();
                        }
                    }
                } else {
                    // An assisted entry combined with a provider throws, as does an assisted entry
                    // with no callback. Otherwise the callback receives the entry.
                    if (provider != null) {
                        Intrinsics.throwIllegalState("Found the @HiltViewModel-annotated class " + modelClass.getName()
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                        return t9;
                    } else {
                        if (booleanCallback == null) {
                            Intrinsics.throwIllegalState("Found @HiltViewModel-annotated class " + modelClass.getName()
                                    + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                            return t9;
                        } else {
                            t9 = (ViewModel) booleanCallback.invoke(obj);
                        }
                    }
                }

                // The view model closes this when it is cleared, which runs dispatchOnCleared.
                t9.addCloseable((Closeable) requestTracker::dispatchOnCleared);
                return t9;

            case 1:
                CreationExtras options = extras;

                // The payload must be a MainActivity. Its Application is passed to
                // EntryPoints.get, and that result is cast to DataComponent.
                MainActivity singleton = (MainActivity) this.payload;
                GeneratedComponent component2 = EntryPoints.get(
                        singleton.getApplication(), GeneratedComponent.class
                );
                DataComponent dataComponent3 = (DataComponent) component2;
                SessionComponent sessionComponent = new SessionComponent(dataComponent3);
                // The retained-component view model of Hilt is not public; nothing is built here.
                return null;

            default:
                KClass classInfo = JvmClassMappingKt.getKotlinClass(modelClass);
                ViewModelInitializer[] initializers = (ViewModelInitializer[]) this.payload;
                // Searches a copy, so the payload array is only read. With initializers for A and
                // B and modelClass B, A is skipped and B's lambda is invoked with extras. If B has
                // two entries, the first one wins.
                ViewModelInitializer[] array = Arrays.copyOf(initializers, initializers.length);
                ViewModelInitializer entry = null;
                int totalLen = array.length;
                for (int i = 0; i < totalLen; i++) {
                    ViewModelInitializer entry2 = array[i];
                    if (entry2.getClazz$lifecycle_viewmodel_release().equals(classInfo)) {
                        entry = entry2;
                        break;
                    }
                }
                ViewModel created;
                if (entry != null) {
                    created = (ViewModel) entry.getInitializer$lifecycle_viewmodel_release().invoke(extras);
                } else {
                    created = null;
                }
                // A missing entry and an initializer that returns null both end in
                // IllegalArgumentException naming the class's qualified name.
                if (created != null) {
                    t9 = created;
                } else {
                    Intrinsics.throwIllegalArgument(
                            "No initializer set for given class " + classInfo.getQualifiedName()
                    );
                    t9 = null;
                }
                return t9;
        }
    }

    /**
     * Every kind rejects creation without extras with UnsupportedOperationException, so callers
     * must use a form that passes CreationExtras.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                throw new UnsupportedOperationException(
                        "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
                );
            default:
                throw new UnsupportedOperationException(
                        "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
                );
        }
    }

    /**
     * Converts to the Java class and uses the Class-and-extras form, so all kinds follow its
     * rules.
     */
    @Override
    public final ViewModel create(KClass cls, CreationExtras extras) {
        switch (this.kind) {
            default:
                return create(JvmClassMappingKt.getJavaClass(cls), extras);
        }
    }
}
