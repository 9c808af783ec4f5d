/*
 * Binder callback bound to one API call; attaching the descriptor lets the stub's interface check
 * accept the service's incoming calls.
 */
package safetynet;

public final class SafetyNetCallback extends SafetyNetCallbackStub {
    public final SafetyNetApiCall apiCall;

    public SafetyNetCallback(SafetyNetApiCall apiCall) {
        super();
        this.apiCall = apiCall;
        this.attachInterface(this, "com.google.android.gms.safetynet.internal.ISafetyNetCallbacks");
    }
}
