/*
 * Picks the factory that builds each view model. Classes that are keys of the classes map go to a
 * kind-0 ViewModelFactory wrapping the SettingsCheck, and all other classes go to the fallback
 * factory. Only the map's keys are read.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.bridge.SettingsCheck;
import app.compat.ServiceDispatcher;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.reflect.KClass;

public final class MultiViewModelFactory implements ViewModelProvider.Factory {
    // Key under which the assisted creation callback is looked up in the extras.
    public static final CreationExtras.Key assistedKey = HiltViewModelFactory.CREATION_CALLBACK_KEY;

    public final Map classes;
    public final ViewModelProvider.Factory fallbackFactory;
    public final ViewModelFactory hiltFactory;


    public MultiViewModelFactory(
            Map map, ViewModelProvider.Factory factory, SettingsCheck settingsCheck) {
        this.classes = map;
        this.fallbackFactory = factory;
        this.hiltFactory = new ViewModelFactory(0, settingsCheck);
    }

    /**
     * Converts the KClass to its Java class and takes the Class-and-extras path below.
     */
    @Override
    public final ViewModel create(KClass kClass, CreationExtras extras) {
        return create(JvmClassMappingKt.getJavaClass(kClass), extras);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        boolean contains = this.classes.containsKey(modelClass);
        ViewModel value;
        if (contains) {
            value = this.hiltFactory.create(modelClass, extras);
        } else {
            value = this.fallbackFactory.create(modelClass, extras);
        }
        return value;
    }

    /**
     * Without extras, a class in the map is passed to ServiceDispatcher.throwUnsupported with the
     * error text, and null is returned if that call returns. Classes outside the map still go to
     * the fallback.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        boolean contains = this.classes.containsKey(modelClass);
        ViewModel value;
        if (contains) {
            ServiceDispatcher.throwUnsupported(
                    "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
            );
            value = null;
        } else {
            value = this.fallbackFactory.create(modelClass);
        }
        return value;
    }
}
