package app.di;

/**
 * Wraps a ScopedProvider so its delegate runs once and the result is cached; UNINITIALIZED marks
 * "not yet computed", so a delegate returning null is still cached.
 */
public final class MemoizedProvider implements ScopedProvider {
  public static final Object UNINITIALIZED = new Object();

  public volatile ScopedProvider delegate;
  public volatile Object value;

  /**
   * Returns memoized version of the given Provider, unless Provider is already memoized in which
   * case it is returned.
   */
  public static ScopedProvider of(ScopedProvider delegate) {
    if (delegate instanceof MemoizedProvider) {
      return delegate;
    }
    MemoizedProvider provider = new MemoizedProvider();
    provider.value = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }

  @Override
  public final Object get() {
    Object result = value;
    // Unsynchronized read first so calls after initialization take no lock; volatile fields make
    // the stored value visible to other threads.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock: another thread may have stored the value while this one waited.
        result = value;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // A value stored in the meantime means the delegate called back into this provider.
          Object value1 = value;
          // A recursive call that produced the same instance is tolerated; only a different result
          // is an error.
          if (value1 != UNINITIALIZED && value1 != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                + "different results: " + value1 + " & " + result + ". This is likely due to a "
                + "circular dependency.");
          }
          value = result;
          // The delegate is no longer needed once the value is stored.
          delegate = null;
        }
      }
    }
    return result;
  }
}
