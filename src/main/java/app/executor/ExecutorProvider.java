package app.executor;

import com.google.firebase.components.ComponentContainer;
import kotlinx.coroutines.ExecutorsKt;
import java.util.concurrent.Executor;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

/**
 * Each constant fixes one kind code, and create maps that code to an Executor registered under a
 * qualifier. Codes 0 to 2 are matched exactly; any other code, including 3, falls to the main
 * executor.
 */
public final class ExecutorProvider implements ComponentFactory {
    public static final ExecutorProvider BACKGROUND = new ExecutorProvider(2);
    public static final ExecutorProvider BLOCKING = new ExecutorProvider(0);
    public static final ExecutorProvider LIGHTWEIGHT = new ExecutorProvider(1);
    public static final ExecutorProvider MAIN = new ExecutorProvider(3);
    public final int kind;

    public ExecutorProvider(int kind) {
        this.kind = kind;
    }

    // Looks up the executor registered under the qualifier for this kind and wraps it.
    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                // Kind 0 (BLOCKING) is keyed by ResourceConstants, not by a blocking qualifier, so
                // registrations must use that class.
                Object blockingExecutor = componentContainer.get(Qualified.qualified(Blocking.class, Executor.class));
                // Fails fast with a NullPointerException if the container has no executor under
                // this key, before the cast and wrap.
                blockingExecutor.getClass();
                return ExecutorsKt.from((Executor) blockingExecutor);
            case 1:
                Object lightweightExecutor = componentContainer.get(Qualified.qualified(Lightweight.class, Executor.class));
                lightweightExecutor.getClass();
                return ExecutorsKt.from((Executor) lightweightExecutor);
            case 2:
                Object backgroundExecutor = componentContainer.get(Qualified.qualified(Background.class, Executor.class));
                backgroundExecutor.getClass();
                return ExecutorsKt.from((Executor) backgroundExecutor);
            default:
                Object mainExecutor = componentContainer.get(Qualified.qualified(UiThread.class, Executor.class));
                mainExecutor.getClass();
                return ExecutorsKt.from((Executor) mainExecutor);
        }
    }
}
