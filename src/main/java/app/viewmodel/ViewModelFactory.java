package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.r0_2;

import app.account.DataComponent;
import app.account.ProviderHolder;
import app.account.ServiceFactory;
import app.account.SessionComponent;

import app.bridge.SettingsCheck;

import checks.Errors;

import components.ComponentManager2;
import components.ComponentOptions;
import components.ComponentViewModelFactory;

import app.executor.StreamUtils;

import extras.MapBuilder;
import extras.ProviderEntry;
import extras.ViewModelExtras;

import functions.BooleanCallback;

import id.lanmerio.whitelabel.MainActivity;

import inject.Provider;

import reflect.ClassInfo;
import reflect.KotlinClassKeys;

import util.ApiSettings;
import util.StringFormat;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * Each instance serves one creation path, chosen by kind: 0 builds from the registered provider
 * map, 1 returns a component-backed factory, and any other value scans an initializer array.
 */
public final class ViewModelFactory implements b1_2 {
    public final int kind;
    public final Object payload;

    /**
     * The payload type must match kind: a SettingsCheck for 0, a MainActivity for 1, and a
     * ProviderEntry[] otherwise. A mismatch fails with ClassCastException when b is called.
     */
    public ViewModelFactory(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final ViewModel b(Class modelClass, ViewModelExtras extras) {
        ViewModel t9 = null;
        switch (this.kind) {
            case 0:
                RequestTracker requestTracker = new RequestTracker();
                SettingsCheck hiltFactory = (SettingsCheck) this.payload;
                DataComponent dataComponent = (DataComponent) hiltFactory.value;
                r0_2.c(extras);

                // Index n selects the nth provider. The order must match the keys below: 0 goes to
                // "md.d" and 6 goes to "id.e". Reordering either list binds a class name to the
                // wrong provider.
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

                // The providers actually used are the holder returned by ApiSettings.get, not the
                // local one, so fields may differ from the seven built above.
                ProviderHolder dataProviders2 = (ProviderHolder) ApiSettings.get(
                        ViewModelEntryPoint.class, dataProviders
                );
                dataProviders2.getClass();
                MapBuilder mapBuilder = new MapBuilder(1);
                mapBuilder.put("md.d", dataProviders2.firstProvider);
                mapBuilder.put("md.e", dataProviders2.secondProvider);
                mapBuilder.put("md.k", dataProviders2.thirdProvider);
                mapBuilder.put("md.m", dataProviders2.fourthProvider);
                mapBuilder.put("md.v", dataProviders2.fifthProvider);
                mapBuilder.put("md.x", dataProviders2.sixthProvider);
                mapBuilder.put("id.e", dataProviders2.seventhProvider);
                // Keys are class names, because the lookup below uses modelClass.getName(). A
                // class with no entry yields a null provider.
                Map values = mapBuilder.entries;

                Provider provider = (Provider) (values.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(values))
                        .get(modelClass.getName());
                // A creation callback is optional. Its presence only matters for choosing and
                // validating between the plain and assisted paths.
                BooleanCallback booleanCallback = (BooleanCallback) extras.map.get(
                        MultiViewModelFactory.assistedKey
                );

                ProviderHolder dataProviders3 = (ProviderHolder) ApiSettings.get(
                        ViewModelEntryPoint.class, dataProviders
                );
                dataProviders3.getClass();
                // No assisted factories are registered, so this lookup always misses.
                Object obj = Collections.EMPTY_MAP.get(modelClass);
                // Four outcomes, each reporting its error and returning null on failure: a
                // callback with no assisted factory, no provider at all, a class in both maps, or
                // assisted without a callback.
                if (obj == null) {
                    if (booleanCallback != null) {
                        Errors.fail(StringFormat.format(
                                modelClass,
                                new StringBuilder("Found creation callback but class "),
                                " does not have an assisted factory specified in @HiltViewModel."
                        ));
                        return t9;
                    } else {
                        if (provider == null) {
                            Errors.fail(StringFormat.format(
                                    modelClass,
                                    new StringBuilder("Expected the @HiltViewModel-annotated class "),
                                    " to be available in the multi-binding of @HiltViewModelMap but none was found."
                            ));
                            return t9;
                        } else {
                            t9 = (ViewModel) provider.get();
                        }
                    }
                } else {
                    if (provider != null) {
                        Errors.failAmbiguous(StringFormat.format(
                                modelClass,
                                new StringBuilder("Found the @HiltViewModel-annotated class "),
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        ));
                        return t9;
                    } else {
                        if (booleanCallback == null) {
                            Errors.fail(StringFormat.format(
                                    modelClass,
                                    new StringBuilder("Found @HiltViewModel-annotated class "),
                                    " using @AssistedInject but no creation callback was provided in CreationExtras."
                            ));
                            return t9;
                        } else {
                            t9 = (ViewModel) booleanCallback.create(obj);
                        }
                    }
                }

                // The tracker is attached as a closeable, so its idle check runs when the
                // ViewModel is cleared. It is reached only when t9 was created.
                t9.addCloseable((Closeable) requestTracker::assertIdle);
                return t9;

            case 1:
                // Options carry the incoming extras so the component factory can pass them on.
                ComponentOptions options = new ComponentOptions();
                options.enabled = true;
                options.extras = extras;

                MainActivity singleton = (MainActivity) this.payload;
                // The object found must also be a DataComponent. Otherwise the cast below throws
                // before any session is built.
                ComponentManager2 component2 = (ComponentManager2) StreamUtils.find(
                        singleton, ComponentManager2.class
                );
                DataComponent dataComponent3 = ((DataComponent) component2).parentComponent;
                SessionComponent sessionComponent = new SessionComponent(dataComponent3);
                ComponentViewModelFactory factory = new ComponentViewModelFactory(
                        sessionComponent, options
                );
                return factory;

            default:
                ClassInfo classInfo = KotlinClassKeys.of(modelClass);
                ProviderEntry[] initializers = (ProviderEntry[]) this.payload;
                // The scan runs over a shallow copy of the payload array. It is linear, and the
                // first entry whose key equals classInfo wins, so a later duplicate is never used.
                ProviderEntry[] array = Arrays.copyOf(initializers, initializers.length);
                ProviderEntry entry = null;
                int totalLen = array.length;
                for (int i = 0; i < totalLen; i++) {
                    ProviderEntry entry2 = array[i];
                    if (entry2.key.equals(classInfo)) {
                        entry = entry2;
                        break;
                    }
                }
                ViewModel created;
                if (entry != null) {
                    created = (ViewModel) entry.provider.create(extras);
                } else {
                    created = null;
                }
                // A matching entry whose provider returns null is reported the same way as no
                // entry at all.
                if (created != null) {
                    t9 = created;
                } else {
                    Errors.failWithName(
                            "No initializer set for given class ", classInfo.name()
                    );
                    t9 = null;
                }
                return t9;
        }
    }

    @Override
    public final ViewModel a(Class modelClass) {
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

    @Override
    public final ViewModel c(ClassInfo cls, ViewModelExtras extras) {
        switch (this.kind) {
            default:
                return b((Class) cls.type, extras);
        }
    }
}
