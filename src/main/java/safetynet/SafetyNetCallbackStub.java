/*
 * Receives SafetyNet service callbacks over binder and routes them by transaction code. onTransact
 * delegates to dispatchTransaction, which checks the interface token. For code 1 it reads a Status
 * and AttestationData and delivers them as a SafetyNetResult to the owning call; each other listed
 * code reads its arguments and then throws UnsupportedOperationException. The cast in case 1 means
 * only a SafetyNetCallback can serve as this stub.
 */
package safetynet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import safetynetdata.AttestationData;
import safetynetdata.CallbackEightData;
import safetynetdata.CallbackFifteenData;
import safetynetdata.CallbackSixData;
import safetynetdata.CallbackThreeData;

public abstract class SafetyNetCallbackStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return this.dispatchTransaction(code, data, reply, flags);
    }

    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 are first offered to Binder's own onTransact; if it declines, the
        // switch finds no case and false is returned. Lower codes must carry the descriptor
        // attached by the subclass, or enforceInterface throws before any argument is read.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        boolean handled;
        switch (code) {
            case 1:
                // only the attestation callback is supported
                Status status = (Status)ParcelCodec.readParcelable(data, Status.CREATOR);
                // Reads must follow the parcel's field order, Status first and then the
                // attestation data; swapping them would misparse the data.
                AttestationData attestationData = (AttestationData)ParcelCodec.readParcelable(data, AttestationData.CREATOR);
                SafetyNetResult result = new SafetyNetResult(status, attestationData);
                ((SafetyNetCallback)this).apiCall.setResult(result);
                handled = true;
                break;
            case 2:
                data.readString();
                throw new UnsupportedOperationException();
            case 3:
                ParcelCodec.readParcelable(data, Status.CREATOR);
                ParcelCodec.readParcelable(data, CallbackThreeData.CREATOR);
                throw new UnsupportedOperationException();
            case 4:
                ParcelCodec.readParcelable(data, Status.CREATOR);
                data.readInt();
                throw new UnsupportedOperationException();
            case 6:
                ParcelCodec.readParcelable(data, Status.CREATOR);
                ParcelCodec.readParcelable(data, CallbackSixData.CREATOR);
                throw new UnsupportedOperationException();
            case 8:
                ParcelCodec.readParcelable(data, Status.CREATOR);
                ParcelCodec.readParcelable(data, CallbackEightData.CREATOR);
                throw new UnsupportedOperationException();
            case 10:
                ParcelCodec.readParcelable(data, Status.CREATOR);
                data.readInt();
                throw new UnsupportedOperationException();
            case 11:
                ParcelCodec.readParcelable(data, Status.CREATOR);
                throw new UnsupportedOperationException();
            case 15:
                ParcelCodec.readParcelable(data, Status.CREATOR);
                ParcelCodec.readParcelable(data, CallbackFifteenData.CREATOR);
                throw new UnsupportedOperationException();
            // Unknown codes such as 5, 7 or 9 return false so the binder layer treats the call as
            // unhandled.
            default:
                handled = false;
                break;
        }

        return handled;
    }
}
