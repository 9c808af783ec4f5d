/*
 * Sends a SafetyNet attestation request. The constructor stores the nonce and the optional API key
 * and creates the callback binder. Given a connected SafetyNetClient, doExecute writes the request
 * parcel and makes a synchronous binder call on the service proxy. The reply carries only a
 * possible remote exception; the attestation result arrives later as transaction 1 on
 * SafetyNetCallback, which hands a SafetyNetResult to this call's setResult.
 */
package safetynet;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import gmsapi.RemoteClient;

import gmsimpl.ConnectedApiClient;

import safetynetdata.SafetyNetApis;

public final class AttestRequestCall extends SafetyNetApiCall {
    public final byte[] nonce;
    public final String apiKey;

    @Override
    public final void doExecute(RemoteClient client) throws RemoteException {
        SafetyNetClient safetyNetClient = (SafetyNetClient)client;
        SafetyNetCallback callback = this.callback;
        String apiKey = this.apiKey;
        // An empty or null key is replaced from the manifest meta-data, and the field keeps its
        // original value, so the lookup repeats on every execution. A missing package manager,
        // application info or bundle, an unknown package, or a missing entry leaves the key null,
        // and that null is still written.
        if (TextUtils.isEmpty(apiKey)) {
            // fall back to the key declared in the manifest meta-data
            Context context = safetyNetClient.context;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    apiKey = null;
                } else {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo == null) {
                        apiKey = null;
                    } else {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData == null) {
                            apiKey = null;
                        } else {
                            apiKey = (String)metaData.get("com.google.android.safetynet.ATTEST_API_KEY");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                apiKey = null;
            }
        }

        SafetyNetServiceProxy proxy = (SafetyNetServiceProxy)safetyNetClient.getService();
        Parcel request = Parcel.obtain();
        // The parcel order is the contract with the service: interface token, callback binder,
        // nonce bytes, then key.
        request.writeInterfaceToken("com.google.android.gms.safetynet.internal.ISafetyNetService");
        if (callback == null) {
            request.writeStrongBinder(null);
        } else {
            request.writeStrongBinder(callback);
        }
        request.writeByteArray(this.nonce);
        request.writeString(apiKey);
        Parcel reply = Parcel.obtain();

        try {
            proxy.remote.transact(7, request, reply, 0);
            // Rethrows any exception the service wrote into the reply; the finally block recycles
            // both parcels even then.
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }

    }

    public AttestRequestCall(ConnectedApiClient googleApiClient, byte[] nonce, String apiKey) {
        super(SafetyNetApis.API, googleApiClient);
        this.nonce = nonce;
        this.apiKey = apiKey;
        this.callback = new SafetyNetCallback(this);
    }
}
