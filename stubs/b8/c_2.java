// Stand-in for Play services SMS Retriever internals (their real package, internal.auth-api-phone,
// cannot be named from source): only what the app calls.
package b8;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The SMS Retriever service proxy: p sends a prepared call to the service binder. */
public class c_2 implements IInterface {
    private final IBinder remote;

    public c_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void p(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
