/*
 * Extends Robolectric's runner so each test runs with the manifest's content providers installed.
 * In beforeTest, the runner switches the sandbox's test environment to install them before the
 * base runner builds the Application. In finallyAfterTest, it first drains the main looper, then
 * lets the base runner tear down, then switches installation off again. The sandbox captured in
 * beforeTest is the state the later steps share, so settle and installProviders only work after
 * beforeTest has run.
 */
package start;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric starting the app as a device does: the manifest's content providers
 * (FirebaseInitProvider, androidx.startup's InitializationProvider) are created with the
 * Application, which Robolectric only does when its test environment is told to.
 */
public class AppRunner extends RobolectricTestRunner {

    /**
     * Set in beforeTest and read by settle and installProviders; nothing shown clears it, so
     * between tests it still names the last test's sandbox.
     */
    private Sandbox sandbox;

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        this.sandbox = sandbox;
        // Set before the base runner's setup so the switch already applies when that setup creates
        // the Application.
        installProviders(true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        // Runs before the base teardown, while the app still stands, so late answers are handled
        // inside this test.
        settle();
        super.finallyAfterTest(method);
        // The sandbox is shared with later test classes that run without the providers.
        installProviders(false);
    }

    /**
     * Runs the main looper for a moment while the app still stands, so the answers of work still
     * under way at the test's end (calls to the stopped server) land in this test; posted later, one
     * would run in the next test's setup, before Robolectric has made that test's application.
     */
    private void settle() {
        try {
            // Looked up reflectively through the sandbox's class loader, the loader the test's
            // Android classes and shadows come from, rather than the runner's own.
            Method idle = sandbox.getRobolectricClassLoader().loadClass("org.robolectric.shadows.ShadowLooper").getMethod("idleMainLooper", long.class, TimeUnit.class);
            // Ten rounds of a 100 ms looper idle plus a 50 ms real sleep: about half a second of
            // wall time for background threads to post their answers.
            for (int i = 0; i < 10; i++) {
                idle.invoke(null, 100L, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private void installProviders(boolean on) {
        // The cast reaches the environment, and setInstallContentProviders is found on its runtime
        // class, so a lookup failure surfaces as IllegalStateException.
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        try {
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, on);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
