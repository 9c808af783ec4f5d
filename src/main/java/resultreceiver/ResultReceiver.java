/*
 * Parcelable carrier for a binder through which one side reports an int result and an optional
 * Bundle to onReceiveResult on the other. writeToParcel creates a ResultReceiverStub for this
 * object on first use and writes its binder. The Parcel constructor reads that binder back as the
 * local stub when in the same process, or wraps a remote binder in a ResultReceiverProxy. send
 * then routes through whichever interface receiver holds, so results reach the instance that wrote
 * the parcel.
 */
package resultreceiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.media.i_2;

public class ResultReceiver implements Parcelable {

    public static final Creator<ResultReceiver> CREATOR = new i_2(9);

    /**
     * Null until writeToParcel runs, or when the parcel held no binder; send does nothing while it
     * is null.
     */
    public ResultReceiverInterface receiver;

    /**
     * Does nothing here; subclasses override it. ResultReceiverStub calls it for each result
     * delivered to this instance.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    /**
     * After writeToParcel on this object, receiver is its own stub, so send calls onReceiveResult
     * directly on the calling thread. A RemoteException from a remote receiver is caught here and
     * not rethrown.
     */
    public final void send(int resultCode, Bundle resultData) {
        if (receiver != null) {
            try {
                receiver.sendResult(resultCode, resultData);
            } catch (RemoteException remoteException) {
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The lock stops two threads that parcel at once from creating two stubs; the same stub is
        // reused for every later write.
        synchronized (this) {
            if (receiver == null) {
                receiver = new ResultReceiverStub(this);
            }
            parcel.writeStrongBinder(receiver.asBinder());
        }
    }

    public ResultReceiver(Parcel parcel) {
        IBinder reference = parcel.readStrongBinder();
        ResultReceiverInterface resolved;
        // A null binder leaves receiver null. queryLocalInterface returns the stub itself when the
        // binder lives in this process, so results skip IPC.
        if (reference == null) {
            resolved = null;
        } else {
            IInterface local = reference.queryLocalInterface(ResultReceiverInterface.descriptor);
            if (local != null && local instanceof ResultReceiverInterface) {
                resolved = (ResultReceiverInterface) local;
            } else {
                // Remote binder: wrap it in a proxy that forwards results over IPC
                ResultReceiverProxy proxy = new ResultReceiverProxy();
                proxy.remote = reference;
                resolved = proxy;
            }
        }
        receiver = resolved;
    }

}
