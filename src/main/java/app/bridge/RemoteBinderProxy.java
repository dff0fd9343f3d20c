/*
 * Wraps a binder together with a string and an int, handing all three unchanged to
 * ServiceProxyBase.
 */
package app.bridge;

import android.os.IBinder;

import binder.ServiceProxyBase;

public final class RemoteBinderProxy extends ServiceProxyBase {
    public RemoteBinderProxy(final IBinder iBinder, final String s, final int n) {
        super(iBinder, s, n);
    }
}
