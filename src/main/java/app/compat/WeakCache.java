/*
 * Global map with weak keys; an entry disappears once its key becomes unreachable.
 */
package app.compat;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakCache {

    public static final Map cache = Collections.synchronizedMap(new WeakHashMap<>());

}
