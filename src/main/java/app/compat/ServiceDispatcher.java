package app.compat;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/* Left out: imports of library internals under shrunk names that the left-out factory bodies below use.
import components.InstanceFactory;
import components.LazyValue;
import app.parcel.ComponentContainer;
import executors.DefaultExecutor;
import app.keys.ValueFunction;
import startup.StartupState;
import startup.StartupStates;
*/

/**
 * One class serves several factory interfaces; the kind value chosen at construction selects which
 * branch each interface method takes.
 */
public final class ServiceDispatcher {
    public final int kind;

    public ServiceDispatcher(int kind) {
        this.kind = kind;
    }

    /* Left out: library-internal factory bodies (Firebase registrar lazies, Gson constructor internals, startup states) under shrunk names no public API offers; nothing in the app constructs a ServiceDispatcher, callers use only the static throw helpers below.
    @Override
    public Object create(ComponentContainer container) {
        // Kinds 4 to 6 hand out the shared scheduled executors held by the registrar's lazy
        // values, so every caller gets the same instance rather than a new pool.
        switch (kind) {
            case 4:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 5:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 6:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            // Kind 7 returns the default executor singleton; the lazy value read here is not used.
            case 7: {
                LazyValue lazy = ExecutorsRegistrar.a;
                return DefaultExecutor.INSTANCE;
            }
            case 17:
                return TransportRegistrar.c(container);
            case 18:
                return TransportRegistrar.b(container);
            // Any kind other than 4 to 7, 17 and 18 falls through to the first transport factory,
            // so an unexpected kind does not fail here.
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 28:
                return ConstructorConstructor.p();
            // Every kind other than 28 builds through the same default constructor path.
            default:
                return ConstructorConstructor.c();
        }
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        StartupState state = StartupStates.INITIAL;
        return null;
    }
    */

    /**
     * The helpers below only ever throw; each builds its message by appending the arguments in
     * parameter order, with no separator added.
     */
    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwNegativeSize(int length, int i) {
        // The length argument is only the builder's initial capacity; it does not appear in the
        // message.
        throw new IllegalArgumentException(new StringBuilder(length).append("negative size: ").append(i).toString());
    }

    public static void throwWithIndex(int length, String message) {
        // Here the int is appended after the message text, so it does appear in the message.
        throw new IllegalArgumentException(new StringBuilder(message).append(length).toString());
    }

    public static void throwIllegalState(Object previous, Object current, String message) {
        throw new IllegalStateException(
                new StringBuilder(message).append(previous).append(current).toString());
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIoException(String prefix, Object value) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentWith4(String message, Object a, Object b, Object c, Object d) {
        throw new IllegalArgumentException(
                new StringBuilder(message).append(a).append(b).append(c).append(d).toString());
    }

    public static void throwIllegalArgumentWith5(
            String message, Object a, Object b, Object c, Object d, Object e) {
        throw new IllegalArgumentException(new StringBuilder(message)
                .append(a)
                .append(b)
                .append(c)
                .append(d)
                .append(e)
                .toString());
    }

    public static void throwIllegalArgumentWith7(
            String message, Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        throw new IllegalArgumentException(new StringBuilder(message)
                .append(a)
                .append(b)
                .append(c)
                .append(d)
                .append(e)
                .append(f)
                .append(g)
                .toString());
    }

    public static void throwRuntime(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    /**
     * Placeholders in the message are filled from args; a mismatch between them raises a format
     * error instead of this exception.
     */
    public static void throwFormatted(String message, Object[] args) {
        throw new IllegalArgumentException(String.format(message, args));
    }

    public static void throwIllegalArgumentCombined(Object a, Object b, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(a).append(b).toString());
    }

    public static void throwIllegalArgument(String prefix, Object value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentPair(Object a, Object b, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(a).append(b).toString());
    }

    public static void throwFileNotFound(String prefix, Object value) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalArgumentValue(String message, Object value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalStateValue(String message, Object value) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwJsonIo(String message, Object value) {
        // The value is converted with toString before appending, so a null value throws
        // NullPointerException instead of the JSON exception.
        throw new JsonIOException(new StringBuilder(message).append(value.toString()).toString());
    }

}
