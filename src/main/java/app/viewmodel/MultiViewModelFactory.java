package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b1_2;

import app.bridge.SettingsCheck;
import app.compat.ServiceDispatcher;
import app.di.ViewModelClassMap;

import extras.ViewModelExtras;

import reflect.ClassInfo;

import shape.AppHelpers;

/**
 * Routes each request by membership in classes. Listed types are built by the kind-0 factory, and
 * all others go to the fallback.
 */
public final class MultiViewModelFactory implements b1_2 {
    // Key under which the assisted creation callback is looked up in the extras.
    public static final AppHelpers assistedKey = new AppHelpers(2);

    public final ViewModelClassMap classes;
    public final b1_2 fallbackFactory;
    public final ViewModelFactory hiltFactory;


    public MultiViewModelFactory(
            ViewModelClassMap map, b1_2 factory, SettingsCheck settingsCheck) {
        this.classes = map;
        this.fallbackFactory = factory;
        // Kind 0 expects the SettingsCheck payload that the kind-0 branch of b reads its component
        // from.
        this.hiltFactory = new ViewModelFactory(0, settingsCheck);
    }

    @Override
    public final ViewModel c(ClassInfo kClass, ViewModelExtras extras) {
        return b((Class) kClass.type, extras);
    }

    @Override
    public final ViewModel b(Class modelClass, ViewModelExtras extras) {
        // Only listed classes reach the hilt path. Unlisted ones never see its provider map or
        // callback checks.
        boolean contains = this.classes.containsKey(modelClass);
        ViewModel value;
        if (contains) {
            value = this.hiltFactory.b(modelClass, extras);
        } else {
            value = this.fallbackFactory.b(modelClass, extras);
        }
        return value;
    }

    @Override
    public final ViewModel a(Class modelClass) {
        // For listed classes, creation without extras is unsupported. Unlisted classes may still
        // use the fallback's a.
        boolean contains = this.classes.containsKey(modelClass);
        ViewModel value;
        if (contains) {
            ServiceDispatcher.throwUnsupported(
                    "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
            );
            value = null;
        } else {
            value = this.fallbackFactory.a(modelClass);
        }
        return value;
    }
}
