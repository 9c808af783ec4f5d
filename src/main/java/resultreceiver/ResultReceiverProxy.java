/*
 * Client side of ResultReceiverInterface over a binder from another process. sendResult packs the
 * call into a Parcel in the exact order ResultReceiverStub reads it, and sends it without waiting
 * for a reply.
 */
package resultreceiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultReceiverProxy implements ResultReceiverInterface {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void sendResult(int resultCode, Bundle resultData) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(ResultReceiverInterface.descriptor);
            parcel.writeInt(resultCode);
            // A flag of 1 or 0 tells the stub whether a Bundle follows, so a null bundle arrives
            // as null.
            if (resultData != null) {
                parcel.writeInt(1);
                resultData.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            // FLAG_ONEWAY with a null reply makes transact return without waiting for the other
            // side; code 1 is the one the stub treats as sendResult.
            remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally so the pooled Parcel is returned even if transact throws.
            parcel.recycle();
        }
    }
}
