/*
 * Lets callers give an object an Android Context and read it back.
 */
package app.net.platform;

import android.content.Context;

public interface ContextAware {
    void setContext(Context context);

    Context getContext();
}
