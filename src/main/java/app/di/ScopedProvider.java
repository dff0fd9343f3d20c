/*
 * A Provider subtype with no added methods; MemoizedProvider implements it.
 */
package app.di;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
