/*
 * Turns an executor registered in a component container into a coroutine dispatcher, choosing the
 * registration by an integer kind. Four shared instances cover kinds 0 to 3. For its kind, create
 * builds a ClassKey from a qualifier class and Executor.class, fetches the executor from the
 * container, checks that it is non-null and wraps it with asDispatcher.
 */
package app.executor;

import app.parcel.ComponentContainer;
import coroutines.CoroutineUtilsKt;
import java.util.concurrent.Executor;
import app.keys.ClassKey;
import app.keys.ValueFunction;
import qualifiers.BackgroundQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.MainQualifier;
import qualifiers.ResourceConstants;

public final class ExecutorProvider implements ValueFunction {
    public static final ExecutorProvider BACKGROUND = new ExecutorProvider(2);
    public static final ExecutorProvider BLOCKING = new ExecutorProvider(0);
    public static final ExecutorProvider LIGHTWEIGHT = new ExecutorProvider(1);
    public static final ExecutorProvider MAIN = new ExecutorProvider(3);
    /**
     * Selects the qualifier used in create: 0 uses ResourceConstants, 1 uses LightweightQualifier,
     * 2 uses BackgroundQualifier, and any other value falls to MainQualifier.
     */
    public final int kind;

    public ExecutorProvider(int kind) {
        this.kind = kind;
    }

    // Looks up the executor registered under the qualifier for this kind and wraps it.
    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                Object blockingExecutor = componentContainer.get(new ClassKey(ResourceConstants.class, Executor.class));
                // getClass() throws NullPointerException when the container returns null, so a
                // missing registration fails here rather than inside the dispatcher; the same
                // check repeats in every branch.
                blockingExecutor.getClass();
                return CoroutineUtilsKt.asDispatcher((Executor) blockingExecutor);
            case 1:
                Object lightweightExecutor = componentContainer.get(new ClassKey(LightweightQualifier.class, Executor.class));
                lightweightExecutor.getClass();
                return CoroutineUtilsKt.asDispatcher((Executor) lightweightExecutor);
            case 2:
                Object backgroundExecutor = componentContainer.get(new ClassKey(BackgroundQualifier.class, Executor.class));
                backgroundExecutor.getClass();
                return CoroutineUtilsKt.asDispatcher((Executor) backgroundExecutor);
            default:
                Object mainExecutor = componentContainer.get(new ClassKey(MainQualifier.class, Executor.class));
                mainExecutor.getClass();
                return CoroutineUtilsKt.asDispatcher((Executor) mainExecutor);
        }
    }
}
