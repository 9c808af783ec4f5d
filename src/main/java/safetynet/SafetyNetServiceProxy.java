/*
 * Thin wrapper over the service binder; AttestRequestCall transacts on remote directly, and
 * asBinder returns that same binder.
 */
package safetynet;

import android.os.IBinder;
import android.os.IInterface;

public final class SafetyNetServiceProxy implements IInterface {
    public final IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public SafetyNetServiceProxy(IBinder remote) {
        super();
        this.remote = remote;
    }
}
