/*
 * Connects to the SafetyNet service through the ServiceClient base, supplying its descriptor,
 * start action and minimum version, and wraps the connected binder in a SafetyNetServiceProxy. It
 * keeps the Context so attestation calls can read the app's manifest meta-data.
 */
package safetynet;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import gmsapi.ConnectionFailedListener;
import gmsapi.ConnectionListener;

import gmsclient.ClientConfig;
import gmsclient.ServiceClient;

public final class SafetyNetClient extends ServiceClient {
    public final Context context;

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface; a local object that is already a proxy is reused, and
        // anything else, including a remote binder whose query returns null, gets a new proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.safetynet.internal.ISafetyNetService");

        return localInterface instanceof SafetyNetServiceProxy ? (SafetyNetServiceProxy) localInterface : new SafetyNetServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.safetynet.internal.ISafetyNetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.safetynet.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12200000;
    }


    public SafetyNetClient(Context context, Looper looper, ClientConfig clientConfig, ConnectionListener callback, ConnectionFailedListener failedListener) {
        super(context, looper, 45, clientConfig, callback, failedListener);
        this.context = context;
    }

}
