/*
 * Server side of ResultReceiverInterface, bound to one ResultReceiver. It registers itself under
 * the descriptor so in-process callers get it directly, decodes incoming transactions, and passes
 * each result to that receiver's onReceiveResult.
 */
package resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultReceiverStub extends Binder implements ResultReceiverInterface {

    public static final int TRANSACTION_CODE = 0;

    public final ResultReceiver impl;

    public ResultReceiverStub(ResultReceiver resultReceiver) {
        impl = resultReceiver;
        // Registering under the descriptor is what lets queryLocalInterface in
        // ResultReceiver(Parcel) return this object instead of building a proxy.
        attachInterface(this, ResultReceiverInterface.descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, parcel, reply, flags);
    }

    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        String descriptor = ResultReceiverInterface.descriptor;

        // Codes 1 to 16777215 form the user call range, so those must carry the interface token; a
        // mismatching token makes enforceInterface throw.
        if (code >= 1 && code <= 16777215) {
            parcel.enforceInterface(descriptor);
        }

        // INTERFACE_TRANSACTION lies above that range, so it skips the token check and just
        // answers with the descriptor.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        } else if (code != 1) {
            return super.onTransact(code, parcel, reply, flags);
        } else {
            // Reads in the order the proxy writes: the result code, then a presence flag, then the
            // Bundle only when the flag is non-zero.
            int resultCode = parcel.readInt();
            Bundle resultData = parcel.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(parcel) : null;
            sendResult(resultCode, resultData);
            return true;
        }
    }

    @Override
    public final void sendResult(int resultCode, Bundle resultData) {
        ResultReceiver rr = impl;
        rr.onReceiveResult(resultCode, resultData);
    }
}
