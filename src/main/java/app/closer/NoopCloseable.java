/*
 * Provides one shared Closeable instance whose close method does nothing.
 */
package app.closer;

import java.io.Closeable;

public final class NoopCloseable implements Closeable {
	public static final NoopCloseable INSTANCE = new NoopCloseable();

	@Override
	public final void close() {}
}
